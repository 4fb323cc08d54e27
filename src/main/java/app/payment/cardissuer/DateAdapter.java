/*
 * A RecyclerView adapter for one snapping list of date names, with the selected entry in bold.
 * When it is attached, it hooks the snap helper to the list and scrolls to the starting selection.
 * A tap moves selectedIndex to that row, redraws every row so only that one is bold, and passes
 * the row's index and text to onPick.
 */
package app.payment.cardissuer;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.mpg.AppLayouts;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One of the expiry sheet's lists (months or years): the picked entry is bold and reported as
 * (index, name).
 */
public final class DateAdapter extends RecyclerView.Adapter<DateAdapter.Holder> {
    public final List<String> items;
    public final LinearSnapHelper snapHelper;
    /**
     * Starts at the constructor value and changes on each tap; only the row at this position is
     * drawn bold.
     */
    public int selectedIndex;
    public final Function2<Integer, String, Unit> onPick;

    public DateAdapter(List<String> items, LinearSnapHelper snapHelper, int selectedIndex, Function2<Integer, String, Unit> onPick) {
        this.items = items;
        this.snapHelper = snapHelper;
        this.selectedIndex = selectedIndex;
        this.onPick = onPick;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // This runs when the adapter is set on a list, so snapping and the first scroll apply to
        // whichever list takes this adapter.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.scrollToPosition(selectedIndex);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(AppLayouts.item_date, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(items.get(position));
        text.setTypeface(null, position == selectedIndex ? Typeface.BOLD : Typeface.NORMAL);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current position rather than the position at bind time,
                // because the row may have moved since its listener was set.
                int picked = holder.getAdapterPosition();
                selectedIndex = picked;
                // Rebinding every row clears the bold from the old pick and sets it on the new
                // one; onPick runs after that.
                notifyDataSetChanged();
                onPick.invoke(picked, items.get(picked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
