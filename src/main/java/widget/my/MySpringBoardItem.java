/*
 * Shows an icon and a title from an inflated layout. Callers set the icon through setIconResource,
 * which also makes the icon visible and picks its alpha. The four constants hold drawable ids that
 * callers pass in, so the alpha rule can recognise them by plain int equality. In edit mode the
 * constructor returns early and leaves iconView and titleView null, so setIconResource needs a
 * normally built item.
 */
package widget.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.GBase;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class MySpringBoardItem extends LinearLayout {

    public static final int iconSuccess = DrawableResources.ic_gray_56dp_success;
    public static final int iconWarning = DrawableResources.ic_gray_56dp_warning;
    public static final int iconError = DrawableResources.ic_gray_56dp_error;
    public static final int iconNoInternet = DrawableResources.ic_gray_56dp_no_internet;

    public View rootView;
    public ImageView iconView;
    public MyTextView titleView;

    public MySpringBoardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }

        rootView = GBase.layoutInflater.inflate(LayoutRes.widget_my_springboard_item, this, true);
        iconView = rootView.findViewById(ViewIds.imgIcon);
        titleView = rootView.findViewById(ViewIds.txtTitle);
    }

    /**
     * Returns this so calls can be chained on the same item.
     */
    public MySpringBoardItem setIconResource(int resId) {
        iconView.setImageResource(resId);
        // Visibility is set on every call, so an icon hidden elsewhere shows again once any
        // resource is set.
        iconView.setVisibility(View.VISIBLE);
        // Only the four status icons get 0.63 alpha; any other id gets full alpha back.
        if(resId == iconSuccess || resId == iconWarning || resId == iconError || resId == iconNoInternet)
            iconView.setAlpha(0.63f);
        else
            iconView.setAlpha(1f);
        return this;
    }
}
