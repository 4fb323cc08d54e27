/*
 * Defines the Binder interface behind ResultReceiver, identified on the wire by a descriptor
 * string. The stub answers an interface query with that descriptor. For the first call code it
 * reads a result code and an optional Bundle, then passes them to the owning ResultReceiver's
 * deliverResult. The proxy only wraps a remote IBinder.
 */
package support.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    abstract class ResultReceiverStub extends Binder implements IResultReceiver {

        public static final int NO_OP = 0;

        /** Construct the stub and attach it to the interface. */
        public ResultReceiverStub() {

            // Registers the stub under the descriptor, so queryLocalInterface in the same process
            // returns the stub itself. ResultReceiver(Parcel) relies on that lookup.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public IBinder asBinder() {

            return this;
        }

        @Override
        public boolean onTransact(int code,
                                  Parcel data,
                                  Parcel reply,
                                  int flags)
                throws RemoteException
        {
            switch (code) {

                case INTERFACE_TRANSACTION: {
                    reply.writeString("android.support.v4.os.IResultReceiver");

                    return true;
                }
                case FIRST_CALL_TRANSACTION: {
                    data.enforceInterface("android.support.v4.os.IResultReceiver");
                    int _arg0 = data.readInt();
                    Bundle _arg1;
                    // A non-zero int flag means a Bundle follows in the parcel; zero means the
                    // result data is null.
                    if ((0 != data.readInt())) {
                        _arg1 = Bundle.CREATOR.createFromParcel(data);
                    }
                    else {
                        _arg1 = null;
                    }
                    // The stub is always the local receiver of a ResultReceiver
                    ((ResultReceiver.LocalResultReceiver) this).getOwner().deliverResult(_arg0, _arg1);

                    return true;
                }

                // Any other code is handled by Binder's default processing.
                default: return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Stands in for a receiver whose binder has no local interface, typically one from another
         * process. asBinder returns the wrapped binder.
         */
        public static class ResultReceiverProxy implements IResultReceiver {

            public IBinder remote;

            public ResultReceiverProxy(IBinder remote) {

                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {

                return remote;
            }
        }
    }
}
