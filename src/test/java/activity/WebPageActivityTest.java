/*
 * Drives WebPageActivity through its intent extras. The tests cover a shipped asset page with a
 * title and an info dialog, a remote URL that times out and offers a retry, and full-screen mode
 * with no action bar. Each test builds the activity through open, then checks its views, the
 * shadow WebView's last loaded URL and the intents it starts.
 */
package activity;

import static activity.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.ui.widgets.MessageDialog;

import helper.tools.AppPreferences;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {

    /**
     * AppPreferences.initialize runs before buildActivity, so preferences are ready before setup()
     * takes the activity through create, start and resume.
     */
    private WebPageActivity open(Intent intent) {
        AppPreferences.initialize();
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheShippedPageWithTitleAndInfo() {
        WebPageActivity activity = open(new Intent().putExtra("TITLE", "راهنما")
                .putExtra("ASSET_FILE", "install-help.html").putExtra("INFO_TEXT", "درباره این صفحه"));
        assertEquals("file:///android_asset/install-help.html", shadowOf(activity.views.webView).getLastLoadedUrl());
        assertEquals("راهنما", activity.actionBar.titleText.getText().toString());

        // The first child of moreButtonsLayout opens a MessageDialog whose message is the
        // INFO_TEXT extra.
        activity.actionBar.moreButtonsLayout.getChildAt(0).performClick();
        assertEquals("درباره این صفحه", ((MessageDialog) ShadowDialog.getLatestDialog()).messageText);
    }

    @Test
    public void aPageThatNeverLoadsTimesOutAfterAMinuteWithRetry() {
        Intent intent = new Intent().putExtra("URL", "http://127.0.0.1:1/never");
        WebPageActivity activity = open(intent);
        assertEquals("http://127.0.0.1:1/never", shadowOf(activity.views.webView).getLastLoadedUrl());

        // The timeout runs on the main looper's clock, so advancing that clock replaces real
        // waiting. At 59 seconds the WebView is still GONE and timedOut is false. One more second
        // reaches the minute, and the info box then shows the connection-error text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(View.GONE, activity.views.webView.getVisibility());
        assertTrue(!activity.timedOut);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        withText(activity.views.infoBox, "خطا در اتصال");

        // Retry does not reload in place: it finishes this activity and starts a new one that
        // carries the same URL extra.
        withText(activity.views.infoBox, "تلاش دوباره").performClick();
        assertTrue(activity.isFinishing());
        Intent again = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/never", again.getStringExtra("URL"));
    }

    @Test
    public void fullScreenHasNoActionBar() {
        // FULL_SCREEN is passed as the string "true", not as a boolean extra.
        WebPageActivity activity = open(new Intent().putExtra("FULL_SCREEN", "true").putExtra("ASSET_FILE", "install-help.html"));
        assertEquals(null, activity.findViewById(ir.imapay.irmci_internet_pack.R.id.actionbar));
    }
}
