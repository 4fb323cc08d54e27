/*
 * A collapsible section: a clickable title row with an icon and a status arrow, above a content
 * layout that starts at height 0. Clicking the row runs ExpandToggleListener, which reads expanded
 * to decide whether to collapse or call expand. That flag must therefore match the layout's state.
 * Outside edit mode all child views are found in the constructor; in edit mode they stay null.
 */
package app.ui.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import widget.my.MyTextView;

public class ExpandableTextView extends LinearLayout {

    public Context context;
    public LinearLayout contentLayout;
    public MyTextView titleView;
    public ImageView iconView, statusIcon;
    public LinearLayout titleRow;
    public ImageView separatorView;
    /**
     * Icon resources. Only helpIconRes is applied, once in the constructor, so changing either
     * field later does not update the icon.
     */
    public int helpIconRes = DrawableResources.ic_gray_56dp_help, infoIconRes = DrawableResources.ic_gray_56dp_info;
    public boolean expanded = false;

    public ExpandableTextView() {
        super(GBase.getContext());
        if (!isInEditMode()) {
            View root = GBase.layoutInflater.inflate(LayoutRes.widget_my_expandable_text, this, true);
            context = GBase.getContext();
            titleRow = root.findViewById(ViewIds.llTitle);
            titleRow.setOnClickListener(new ExpandToggleListener(this));
            iconView = root.findViewById(ViewIds.imgIcon);
            iconView.setImageResource(helpIconRes);
            titleView = root.findViewById(ViewIds.txtTitle);
            statusIcon = root.findViewById(ViewIds.imgStatus);
            separatorView = root.findViewById(ViewIds.imgTitleSeperator);
            contentLayout = root.findViewById(ViewIds.llContent);
            // Zero height hides the content while keeping it in the layout, so expanding only has
            // to restore the height.
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
    }

    /**
     * Sets the flag and gives the content wrap-content height. It then plays a 500 ms fade-in-up
     * animation, switches the title row to a top-rounded background, and shows the up arrow and
     * separator. Calling it while already expanded replays the animation. Returns this.
     */
    public final ExpandableTextView expand() {
        expanded = true;
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        com.daimajia.androidanimations.library.YoYo.AnimationComposer builder = com.daimajia.androidanimations.library.YoYo.with(com.daimajia.androidanimations.library.Techniques.FadeInUp);
        builder.duration(500L);
        builder.playOn(contentLayout);
        titleRow.setBackgroundResource(DrawableResources.dr_budget_light_1_top_rounded);
        statusIcon.setImageResource(DrawableResources.ic_gray_56dp_arrow_top);
        separatorView.setVisibility(View.VISIBLE);
        return this;
    }

}
