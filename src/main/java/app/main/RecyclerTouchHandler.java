/*
 * Turns touches on a RecyclerView's items into click and long-click callbacks.
 * onInterceptTouchEvent passes events to a GestureDetector whose onSingleTapUp returns true, so a
 * completed tap reports the child under the finger. It can also grey that child and post a
 * HighlightResetTask to clear it. Long presses are reported from the detector's own callback,
 * which finds the child in the RecyclerView given to the constructor and vibrates briefly.
 */
package app.main;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import core.GBase;

public class RecyclerTouchHandler implements RecyclerView.OnItemTouchListener {
    public boolean highlightOnTap;
    public GestureDetector gestureDetector;
    public ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The detector sees an event only when a child lies under it and a listener is set; it
        // returns true for the up event that ends a single tap, and that event fires the click.
        if (child == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent)) {
            return false;
        }
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        // The position is -1 when no holder is found; getAdapterPosition can also return -1 while
        // the adapter is updating.
        this.listener.onItemClick(child, holder != null ? holder.getAdapterPosition() : -1);
        if (this.highlightOnTap) {
            child.setBackgroundColor(Color.parseColor("#e9e9e9"));
            new Handler().postDelayed(new HighlightResetTask(this, child), 300L);
        }
        // Returning true intercepts the gesture, so the child view itself does not handle this
        // tap.
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * The flag highlightOnTap enables the tap highlight. The listener may be null, in which case no
     * callback fires.
     */
    public RecyclerTouchHandler(RecyclerView recyclerView, boolean highlightOnTap, ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
        this.highlightOnTap = highlightOnTap;
        this.gestureDetector = new GestureDetector(GBase.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child == null || RecyclerTouchHandler.this.listener == null) {
                    return;
                }
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                // GestureDetector does not also report a tap for the up event after a long press,
                // so no click follows this callback.
                RecyclerTouchHandler.this.listener.onItemLongClick(child, holder != null ? holder.getAdapterPosition() : -1);
                ((Vibrator) GBase.appContext.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(20L);
            }
        });
    }
}
