/*
 * Binds MyListItem rows into MyListItemView with optional shared styling. onBindViewHolder applies
 * each part (icon, title, meta, second line, meta icon, action icon) only when the item has it,
 * and each style field only when it is non-zero. It then adjusts the row's
 * RecyclerView.LayoutParams for height and margins. The style fields are read on every bind, so
 * changes reach only rows that are bound afterwards.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import model.MyListItem;
import widget.my.MyListItemView;

/**
 * Rows of MyListItem shown as MyListItemView. Style fields hold dimension or drawable resource
 * ids (0 = not set) and colors (0 = not set); in margins and padding -1 keeps that side.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public ArrayList<MyListItem> items;
    /**
     * Read as left, top, right, bottom; at least four entries are needed when the array is set.
     */
    public int[] margins;
    /**
     * Same order as margins; the four values go to setContentPadding exactly as stored.
     */
    public int[] padding;
    public int iconSizeRes;
    public int itemHeightRes;
    public int titleTextSizeRes;
    public int subtitleTextSizeRes;
    public int metaSize;
    /**
     * A dimension resource id, turned into pixels and applied to the title's left and right sides
     * only.
     */
    public int textPadding;
    public int actionBackgroundRes;
    /**
     * Applied to the icon only, and only for items that have an icon.
     */
    public float alpha = 1f;
    public int titleTextColor;
    public int subtitleTextColor;
    public int metaColor;
    public int iconsBackground;
    public boolean roundIcon;
    public int gravity;

    public ItemAdapter(ArrayList<MyListItem> items) {
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyListItemView view = new MyListItemView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MyListItem item = items.get(position);
        MyListItemView view = holder.view;

        // The icon style is applied only for items that have an icon, so rows without one ignore
        // alpha, roundIcon and the size.
        if (item.getIcon() != 0) {
            view.setIconResource(item.getIcon());
            view.iconImage.setAlpha(alpha);
            view.iconImage.setOval(roundIcon);
            if (iconsBackground != 0) view.iconImage.setBackgroundColor(iconsBackground);
            if (iconSizeRes != 0) view.setIconSize(iconSizeRes);
        }
        if (item.getTitle() != null) {
            view.setTitle(item.getTitle());
            if (titleTextSizeRes != 0) view.titleView.setTextSizeFromDimen(titleTextSizeRes);
            if (titleTextColor != 0) view.titleView.setTextColor(titleTextColor);
            if (gravity != 0) view.titleView.setGravity(gravity);
            if (textPadding != 0) {
                // The title's top and bottom padding are set to 0 here.
                int p = view.getResources().getDimensionPixelSize(textPadding);
                view.titleView.setPadding(p, 0, p, 0);
            }
        }
        if (item.getMetaText() != null) {
            view.setMeta(item.getMetaText());
            if (metaSize != 0) view.metaView.setTextSizeFromDimen(metaSize);
            if (metaColor != 0) view.metaView.setTextColor(metaColor);
        }
        if (item.getSecondText() != null) {
            view.setSecondLine(item.getSecondText());
            if (subtitleTextSizeRes != 0) view.secondLineView.setTextSizeFromDimen(subtitleTextSizeRes);
            if (subtitleTextColor != 0) view.secondLineView.setTextColor(subtitleTextColor);
        }
        if (item.getMetaIcon() != 0) view.setMetaIconResource(item.getMetaIcon());
        if (item.getActionIcon() != 0) {
            view.actionIcon.setImageResource(item.getActionIcon());
            view.actionIcon.setVisibility(MyListItemView.VISIBLE);
            if (actionBackgroundRes != 0) view.actionIcon.setBackgroundResource(actionBackgroundRes);
        }
        if (padding != null) view.setContentPadding(padding[0], padding[1], padding[2], padding[3]);

        // The cast depends on onCreateViewHolder having given every row RecyclerView.LayoutParams.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (itemHeightRes != 0) lp.height = view.getResources().getDimensionPixelSize(itemHeightRes);
        if (margins != null) {
            // Example: margins {-1, R.dimen.x, 0, -1} keeps the current left margin, sets top to
            // R.dimen.x in pixels, sets right to 0 and keeps the current bottom.
            lp.setMargins(margin(view, margins[0], lp.leftMargin), margin(view, margins[1], lp.topMargin),
                    margin(view, margins[2], lp.rightMargin), margin(view, margins[3], lp.bottomMargin));
        }
        // Setting the params again makes the view pick up the changed height and margins.
        view.setLayoutParams(lp);
    }

    /**
     * -1 keeps the current value, 0 gives 0, and any other value is read as a dimension resource
     * in pixels.
     */
    private static int margin(MyListItemView view, int res, int current) {
        if (res == -1) return current;
        return res == 0 ? 0 : view.getResources().getDimensionPixelSize(res);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final MyListItemView view;

        public ItemViewHolder(MyListItemView view) {
            super(view);
            this.view = view;
        }
    }
}
