/*
 * Clears a tapped item's highlight by making its background transparent; RecyclerTouchHandler
 * posts this task 300 ms after the tap.
 */
package app.main;

import android.graphics.Color;
import android.view.View;

public class HighlightResetTask implements Runnable {
    public final View itemView;

    public HighlightResetTask(RecyclerTouchHandler recyclerTouchHandler, View view) {
        this.itemView = view;
    }

    @Override
    public void run() {
        this.itemView.setBackgroundColor(Color.TRANSPARENT);
    }
}
