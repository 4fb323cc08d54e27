/*
 * RecyclerView adapter over a fixed array. Each bound row gets a DelayedItemClickListener, so taps
 * reach itemClickListener after a delay. Rows are filled with a payment method's icon, title and
 * description. Binding and view-holder creation cast to PaymentMethodAdapter types, so T and VH
 * must match PaymentMethod and MethodViewHolder.
 */
package app.payment.methods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.payment.ids.ModuleLayouts;
import app.payment.model.PaymentInfo;
import app.payment.util.PaymentUtils;

public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public T[] items;
    /**
     * May stay null, in which case taps on rows are ignored.
     */
    public ItemClickCallback<T> itemClickListener;

    @Override
    public int getItemCount() {
        // The array is fixed at construction and must be non-null.
        return this.items.length;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        T item = this.items[position];
        // A new listener on each bind captures this row's item, holder and position.
        DelayedItemClickListener listener = new DelayedItemClickListener(this, item, holder, position);
        holder.itemView.setOnClickListener(listener);

        PaymentMethodAdapter.MethodViewHolder mvh = (PaymentMethodAdapter.MethodViewHolder) holder;
        PaymentInfo.PaymentMethod pmItem = (PaymentInfo.PaymentMethod) item;

        ImageView iconView = mvh.iconView;
        String icon = pmItem.getIcon();

        PaymentUtils.loadImage(iconView, icon, true);
        TextView titleView = mvh.titleView;
        String title = pmItem.getTitle();

        titleView.setText(title);

        TextView subtitleView = mvh.subtitleView;
        String description = pmItem.getDescription();
        subtitleView.setText(description);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH viewHolder;
        View view =
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(ModuleLayouts.item_payment_method, parent, false);

        PaymentMethodAdapter.MethodViewHolder vh =
                new PaymentMethodAdapter.MethodViewHolder(view);

        viewHolder = (VH) vh;
        return viewHolder;
    }

    public BaseItemAdapter(T[] array) {
        this.items = array;
    }
}
