/*
 * Drives the splash progress bar. It reposts itself on a Handler and raises the shared
 * progressValue by one each tick. At 100 or more it stops, finishes the splash activity and starts
 * MainActivity.
 */
package app.recharge;

import activity.MainActivity;
import activity.SplashActivity;

import android.content.Intent;
import android.os.Handler;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class SplashProgressTask implements Runnable {

    public final SplashScreen splash;
    public final Handler handler;

    public SplashProgressTask(SplashScreen splash, Handler handler) {
        this.splash = splash;
        this.handler = handler;
    }

    @Override
    public void run() {
        // The next run is posted first; with durationMillis 1700 that is every 17 ms, about 1.7 s
        // for 100 ticks.
        handler.postDelayed(this, splash.durationMillis / 100);

        splash.progressBar.setProgress(splash.progressValue);

        // The check uses >= because taps add 35 to progressValue, which can then jump past 100.
        if (splash.progressValue >= 100) {
            // This removes the post made at the top of this run, so no further ticks happen.
            handler.removeCallbacks(this);

            ((SplashActivity.FinishCallback) splash.splashCallback).splashActivity.finish();

            List<String> stringList = new ArrayList<String>();

            Intent intent = new Intent(GBase.currentActivity, MainActivity.class);
            for (int i = 0; i < stringList.size(); i++) {
                String[] input = stringList.get(i).split(":is:");
                intent.putExtra(input[0], input[1]);
            }
            GBase.currentActivity.startActivity(intent);
        }
        // The increment comes after the check, so the bar shows value n on the tick before it
        // reaches n + 1.
        splash.progressValue++;
    }
}
