/*
 * Runnable that shows one image, then reposts itself on the given Handler every 2400 ms, cycling
 * through imageIds until its callbacks are removed.
 */
package app.recharge;

import activity.MainActivity;

import android.os.Handler;

public class RotatingImageTask implements Runnable {
    public final MainActivity activity;
    public final int[] imageIds;
    public final Handler handler;
    public int index;

    @Override
    public void run() {
        activity.bannerHolder.bannerView.imageSwitcher.showImage(imageIds[index]);

        handler.postDelayed(this, 2400L);

        // Advances after showing and wraps: three images show 0, 1, 2, 0; an empty array fails on
        // the first run.
        index++;

        if (index > imageIds.length - 1) {
            index = 0;
        }
    }

    public RotatingImageTask(MainActivity activity, int[] imageIds, Handler handler) {
        this.activity = activity;
        this.imageIds = imageIds;
        this.handler = handler;
        index = 0;
    }
}
