/*
 * An icon with a count badge, inflated from a layout. The count is kept in a field and shown only
 * when positive. The setters for badge background, text colour and icon act directly on the
 * inflated views, which exist only outside edit mode.
 */
package app.ui.widgets;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import widget.my.MyTextView;

public class ItemCountView extends LinearLayout {

    public View itemView;
    public int count = 0;
    public ImageView iconView;
    public MyTextView countView;

    public ItemCountView() {
        super(GBase.getContext());
        if (!isInEditMode()) {
            itemView = GBase.layoutInflater.inflate(LayoutRes.widget_my_item_count_image_view, this, true);
            iconView = itemView.findViewById(ViewIds.imgIcon);
            countView = itemView.findViewById(ViewIds.txtCount);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Stores any value, but shows only counts above 0. setCount(3) shows "3". setCount(0) or
     * setCount(-2) hides the badge, while getCount still returns the stored value.
     */
    public void setCount(int count) {
        this.count = count;
        if (count > 0) {
            countView.setText("" + count);
            countView.setVisibility(VISIBLE);
        } else {
            countView.setVisibility(GONE);
        }
    }

    public void setCountBackgroundDrawable(int drawableId) {
        countView.setBackgroundResource(drawableId);
    }

    public void setCountTextColor(int color) {
        countView.setTextColor(color);
    }

    /**
     * Color.parseColor accepts strings such as "#ff0000" and throws IllegalArgumentException for
     * unknown formats.
     */
    public void setCountTextColor(String color) {
        countView.setTextColor(Color.parseColor(color));
    }

    public void setIcon(int drawableID) {
        iconView.setImageResource(drawableID);
    }

}
