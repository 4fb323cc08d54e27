/*
 * Inflates its own layout into itself and looks up six item views by id, exposing them as public
 * fields for callers to fill. In the layout editor the constructor returns before inflating, so
 * rootView and all six items stay null there.
 */
package widget.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import core.GBase;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public class MySpringBoard2x3 extends LinearLayout {

    public View rootView;
    public MySpringBoardItem springBoardItem1, springBoardItem2, springBoardItem3, springBoardItem4, springBoardItem5, springBoardItem6;

    public MySpringBoard2x3(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) {
            return;
        }

        // With attachToRoot true, this view becomes the parent and is returned, so rootView is
        // this view and the lookups below search the inflated children.
        rootView = GBase.layoutInflater.inflate(LayoutRes.widget_my_springboard_2x3, this, true);
        springBoardItem1 = rootView.findViewById(ViewIds.springBoardItem1);
        springBoardItem2 = rootView.findViewById(ViewIds.springBoardItem2);
        springBoardItem3 = rootView.findViewById(ViewIds.springBoardItem3);
        springBoardItem4 = rootView.findViewById(ViewIds.springBoardItem4);
        springBoardItem5 = rootView.findViewById(ViewIds.springBoardItem5);
        springBoardItem6 = rootView.findViewById(ViewIds.springBoardItem6);

    }
}
