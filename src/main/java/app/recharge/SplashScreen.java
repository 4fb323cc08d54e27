/*
 * Splash activity that binds its views and shows the app version. It starts a SplashProgressTask
 * that fills the progress bar over about durationMillis. A tap anywhere on the root layout adds 35
 * to progressValue and shortens the wait. The task reads progressValue, progressBar and
 * splashCallback, and writes progressValue.
 */
package app.recharge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import helper.tools.AppPreferences;

import widget.my.MyTextView;

public class SplashScreen extends Activity {

    public SplashCallback splashCallback;

    public LinearLayout rootLayout;
    public ImageView logoImage;
    public MyTextView sloganText;
    public MyTextView versionText;
    public MyTextView bottomText;
    public ProgressBar progressBar;

    /**
     * The task divides this by 100 to get its tick interval in milliseconds.
     */
    public int durationMillis = 1700;
    /**
     * Shared with SplashProgressTask, which increments it and ends the splash at 100.
     */
    public int progressValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes.activity_splash_base);
        Log.i("RC:","بسم الله الرحمن الرحیم");
        // Set before the task runs, because the task starts MainActivity from
        // GBase.currentActivity.
        GBase.currentActivity = this;

        rootLayout = findViewById(ViewIds.llSplash);
        logoImage = findViewById(ViewIds.imgLogo);
        ImageView logoTypeImage = findViewById(ViewIds.imgLogoType);
        sloganText = findViewById(ViewIds.txtAppSlogan);
        versionText = findViewById(ViewIds.txtVersion);
        bottomText = findViewById(ViewIds.txtBottomText);
        progressBar = findViewById(ViewIds.pbSplash);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, at value 50 one tap makes it 85, leaving about 15 ticks.
                progressValue+=35;
            }
        });

        versionText.setText("نسخه " + AppPreferences.getPackageInfo().versionName);

        // Reset before the first post, so the bar starts from 0 each time the activity is created.
        progressValue = 0;
        final Handler seekHandler = new Handler();
        seekHandler.post(new SplashProgressTask(this, seekHandler));

    }

    public void showMessage(String message) {
        sloganText.setText("" + message);
        sloganText.setVisibility(View.VISIBLE);
    }

	/**
	 * Declares no methods; the progress task casts the held callback to
	 * SplashActivity.FinishCallback to reach the activity it finishes.
	 */
	public interface SplashCallback {

	}
}
