/*
 * Delivers a delayed row tap to the adapter's itemClickListener as the listener's stored item, row
 * view and position.
 */
package app.payment.methods;

import android.view.View;

public final class ItemClickRunnable implements Runnable {

    public final DelayedItemClickListener listener;

    @Override
    public final void run() {
        ItemClickCallback callback = listener.adapter.itemClickListener;
        // Reads the callback only when the tap fires, so one set or cleared during the delay takes
        // effect.
        if (callback != null) {
            View itemView = listener.holder.itemView;
            callback.onItemClick(listener.item, itemView, listener.position);
        }
    }

    public ItemClickRunnable(DelayedItemClickListener listener) {
        this.listener = listener;
    }
}
