/*
 * On each scroll change of the chip group's scroll view, recomputes the scroll range and shows or
 * hides the side arrows. The maximum is the first child's measured width minus the scroll view's
 * width. For example, 900 and 600 give 300, so the left arrow hides only at offset 0 and the right
 * arrow only at offset 300.
 */
package app.ui.widgets;

import android.view.View;
import android.view.ViewTreeObserver;

import widget.my.MyChipGroup;

public class ChipScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final MyChipGroup group;

    public ChipScrollListener(MyChipGroup group) {
        this.group = group;
    }

    @Override
    public void onScrollChanged() {
        group.maxScrollOffset = (group.scrollView.getChildAt(0).getMeasuredWidth() - group.scrollView.getMeasuredWidth());
        group.scrollOffset = group.scrollView.getScrollX();
        if (group.scrollOffset == 0) {
            group.arrowLeft.setVisibility(View.GONE);
        } else {
            group.arrowLeft.setVisibility(View.VISIBLE);
        }
        if (group.scrollOffset == group.maxScrollOffset) {
            group.arrowRight.setVisibility(View.GONE);
        } else {
            group.arrowRight.setVisibility(View.VISIBLE);
        }
    }
}
