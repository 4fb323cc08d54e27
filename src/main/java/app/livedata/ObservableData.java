package app.livedata;

import android.util.Log;

import h.p.l_2;
import h.p.q_2;
import h.p.r_2;

import java.util.concurrent.atomic.AtomicBoolean;

import l.k.b.d_2;

/**
 * Single-delivery holder: each value set is delivered at most once, to one observer.
 */
public final class ObservableData<T> extends q_2<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void d(final l_2 owner, final r_2<? super T> observer) {
        d_2.f(owner, "owner");
        d_2.f(observer, "observer");
        if ((d_4 > 0)) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Only the first observer notified after a new value consumes it
        super.d(owner, new r_2<T>() {

            public final void a(T t2) {
                // The compare-and-set lets only one wrapper see the value; later observers and
                // redeliveries find the flag false.
                if (pending.compareAndSet(true, false))
                    observer.a(t2);
            }
        });
    }

    @Override
    public void h(T t2) {
        // Set the flag before dispatching so the wrapper treats this value as unconsumed.
        pending.set(true);
        super.h(t2);
    }

}
