/*
 * A Parcelable holder for a result callback that travels between processes as a Binder. Writing it
 * to a parcel lazily creates a LocalResultReceiver stub and writes that stub's binder. Reading it
 * back resolves the binder to the in-process interface when one is registered, and wraps it in a
 * proxy otherwise. Calls arriving on the stub end in deliverResult.
 */
package support.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class ResultReceiver implements Parcelable {

    public IResultReceiver receiver;

    public static final Creator<ResultReceiver> CREATOR = new Creator<ResultReceiver>() {

        @Override
        public ResultReceiver createFromParcel(final Parcel parcel) {

            return new ResultReceiver(parcel);
        }

        @Override
        public ResultReceiver[] newArray(final int size) {

            return new ResultReceiver[size];
        }
    };

    /**
     * A null binder in the parcel yields a null receiver.
     */
    public ResultReceiver(final Parcel parcel) {

        final IBinder binder = parcel.readStrongBinder();
        IResultReceiver result;
        if (binder == null) {
            result = null;
        } else {
            final IInterface local = binder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            result = local != null && local instanceof IResultReceiver
                    ? (IResultReceiver) local
                    : new IResultReceiver.ResultReceiverStub.ResultReceiverProxy(binder);
        }
        receiver = result;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {

        // The lock keeps concurrent writers from each creating their own stub; all of them write
        // the same binder.
        synchronized (this) {

            if (null == this.receiver)
                this.receiver = new LocalResultReceiver();
            parcel.writeStrongBinder(this.receiver.asBinder());
        }
    }

    /**
     * The stub calls this for each incoming result. Here it does nothing.
     */
    public void deliverResult(int resultCode, Bundle resultData) {
    }

    public class LocalResultReceiver extends IResultReceiver.ResultReceiverStub {

        /**
         * Lets the stub route incoming calls to the enclosing ResultReceiver.
         */
        ResultReceiver getOwner() {

            return ResultReceiver.this;
        }
    }
}
