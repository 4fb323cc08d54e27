/*
 * A chip view inflated from a layout, with a title and a background that switches between a light
 * and a selected drawable. In edit mode nothing is inflated and the view fields stay null. Clicks
 * are attached to the inner root layout instead of to the chip itself.
 */
package app.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import widget.my.MyTextView;

public class ChipView extends LinearLayout {

    public LinearLayout rootLayout;
    public MyTextView titleView;
    public View view;

    public ChipView() {
        super(GBase.getContext());
        if (!isInEditMode()) {
            view = GBase.layoutInflater.inflate(LayoutRes.widget_my_chip, this, true);
            rootLayout = view.findViewById(ViewIds.llChipRoot);
            titleView = view.findViewById(ViewIds.txtTitle);
            rootLayout.setBackgroundResource(DrawableResources.chip_light);
        }
    }

    /**
     * Selected means white text on the selected background. Unselected means grey text on the
     * light background, which is also the constructor's default. Returns this for chaining.
     */
    public ChipView setChipSelected(boolean isSelected) {
        if (isSelected) {
            titleView.setTextColor("#ffffff");
            rootLayout.setBackgroundResource(DrawableResources.chip_selected);
        } else {
            titleView.setTextColor("#555555");
            rootLayout.setBackgroundResource(DrawableResources.chip_light);
        }
        return this;
    }

    /**
     * Forwards to rootLayout so the inflated chip area receives the click.
     */
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        rootLayout.setOnClickListener(onClickListener);
    }

}
