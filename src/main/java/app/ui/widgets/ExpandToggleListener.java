/*
 * Toggles an ExpandableTextView when its title row is clicked, choosing by the view's expanded
 * flag. Collapsing is done here: content height set to 0 as in the view's constructor, a plain
 * background, a down arrow and a hidden separator. Expanding is handed to expand, which also sets
 * the flag.
 */
package app.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;

import app.resources.DrawableResources;

public class ExpandToggleListener implements View.OnClickListener {

    public final ExpandableTextView expandableView;

    public ExpandToggleListener(ExpandableTextView expandableTextView) {
        this.expandableView = expandableTextView;
    }

    @Override
    public void onClick(View v) {
        if (expandableView.expanded) {
            expandableView.expanded = false;
            expandableView.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            expandableView.titleRow.setBackgroundResource(DrawableResources.dr_budget_light_1);
            expandableView.statusIcon.setImageResource(DrawableResources.ic_gray_56dp_arrow_bottom);
            expandableView.separatorView.setVisibility(View.GONE);
        } else {
            expandableView.expand();
        }
    }
}
