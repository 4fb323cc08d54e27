/*
 * LiveData that delivers each set value at most once: setValue raises a shared pending flag, and
 * each wrapping observer forwards a change only if it atomically clears that flag first.
 */
package app.livedata;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableData<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        // All wrappers share one flag, so with several observers whichever runs first takes each
        // value and the rest stay silent.
        if (hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }

        // Only the first observer notified after a new value consumes it
        super.observe(owner, new Observer<T>() {

            public final void onChanged(T value) {
                if (pending.compareAndSet(true, false))
                    observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before dispatch because super.setValue notifies active observers
        // synchronously.
        pending.set(true);
        super.setValue(value);
    }

}
