package widget.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import core.GBase;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import android.widget.SeekBar;

/**
 * Compound widget that inflates its own layout and wraps a SeekBar fixed to ticks 0 through 2.
 */
public class MyRangeBar extends LinearLayout {
    public View rootView;
    public SeekBar rangeBar;

    public MyRangeBar() {
        super(GBase.getContext());
        initViews();
    }

    public MyRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void initViews() {
        // Skips inflation in the layout editor, so every view field stays null there.
        if (isInEditMode()) {
            return;
        }
        // Attaching to this makes the returned root this view itself, so later lookups search the
        // inflated children.
        rootView = GBase.layoutInflater.inflate(LayoutRes.widget_my_rangebar, this, true);
        rangeBar = findViewById(ViewIds.rangeBar);
        // Three ticks, 0, 1 and 2, so the selected index falls within that span.
        // SeekBar starts at 0 and draws no ticks by default.
        rangeBar.setProgress(0);
        rangeBar.setMax(2);
    }

    public int[] getSelectedRange() {
        return null;
    }

    public int getTicksCount() {
        return rangeBar.getMax() + 1;
    }

    /**
     * Reports the index of the selected tick, which is the seek bar's progress.
     */
    public int getSelectedIndex() {
        return rangeBar.getProgress();
    }

}
