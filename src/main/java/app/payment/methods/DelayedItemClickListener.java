/*
 * Row click listener that keeps the adapter, item, holder and position from bind time, and on a
 * tap posts an ItemClickRunnable to the view after 200 ms.
 */
package app.payment.methods;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.util.PaymentUtils;

public final class DelayedItemClickListener implements app.ui.ItemClickListener {

    public final BaseItemAdapter adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public DelayedItemClickListener(BaseItemAdapter adapter, Object item, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;

        this.item = item;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onItemClick(final View view, int position) {
        // The position argument is ignored; the runnable reports the position stored at bind time.
        view.postDelayed(new ItemClickRunnable(this), 200L);
    }

    @Override
    public void onClick(View view) {
        PaymentUtils.dispatchClick(this, view);
    }
}
