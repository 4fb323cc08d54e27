/*
 * Configures the base SplashScreen after super.onCreate has run. It sets the mode and duration,
 * colours the background and texts, and fills in the logo, app name, version, progress bar and
 * bottom text. It then picks a slogan from the index that AmountIndexer returns for the mode. The
 * completion callback is installed last.
 */
package activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.recharge.SplashScreen;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import app.operator.AmountIndexer;

public class SplashActivity extends SplashScreen {
    public int mode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // CONFIGURATION
        {
            // mode is the value passed to AmountIndexer.indexOf below to choose the slogan.
            mode = 4;
            durationMillis = 2 * 1000; // 2 seconds
        }

        rootLayout.setBackgroundColor(Color.parseColor("#eaeaea"));

        // One parsed colour is shared by the slogan, version and bottom texts.
        int color = Color.parseColor("#707070");
        sloganText.setTextColor(color);
        versionText.setTextColor(color);
        bottomText.setTextColor(color);

        // COMMON
        {
            logoImage.setImageResource(R.drawable.ic_mc_56dp_splash_icon);
            logoImage.setVisibility(View.VISIBLE);

            showMessage(""+getString(R.string.app_name_persian));
            sloganText.setPadding(GBase.dpToPx(0),GBase.dpToPx(8), GBase.dpToPx(0),GBase.dpToPx(0));
            versionText.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.VISIBLE);

            bottomText.setText("s h o p s i t e . e x a m p l e");
            bottomText.setVisibility(View.VISIBLE);
        }

        // Index 0 and index 1 each add their own slogan. Any other index makes no further
        // showMessage call after the app-name one.
        switch (AmountIndexer.indexOf(mode)) {
            case 0: {
                showMessage("پرداخت آسان با یک اشاره");

                break;
            }

            case 1: {
                showMessage("نت شارژ\nخرید آسان بسته اینترنت و شارژ");

                break;
            }
        }

        // CALLBACK
        {
            // The progress task finishes this activity through the callback when the bar is full.
            splashCallback = new FinishCallback(this);
        }
    }

    /**
     * Keeps a final reference to the splash activity it was built for and adds no methods of its
     * own.
     */
    public static class FinishCallback implements SplashCallback {
        public final SplashActivity splashActivity;

        public FinishCallback(SplashActivity splashActivity) {
            this.splashActivity = splashActivity;
        }
    }
}
