package helper.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import app.main.IntentBuilder;

import core.GBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import service.DownloadAttachmentsService;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class AppPreferencesTest {

    /**
     * The opened activity's intent extras win over stored values: "TITLE" was stored as "stored
     * title" but reads back as the extra "page title". A key with no extra, like
     * "UNREAD_NEWS_COUNT", falls back to the stored 4.
     */
    @Test
    public void theOpenedActivityReadsItsIntentBuilderExtrasBeforeStoredPrefs() {
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        GBase.currentActivity = opener;
        AppPreferences.putString("TITLE", "stored title");
        AppPreferences.putInt("UNREAD_NEWS_COUNT", 4);

        new IntentBuilder(Activity.class).addStringExtra("TITLE", "page title").addBooleanExtra("CLEAN_TITLE", true)
                .addStringExtra("ASSET_FILE", "").start();
        Intent started = shadowOf(opener).getNextStartedActivity();
        // AppPreferences reads extras from GBase.currentActivity, so it must point at the started
        // activity and not the opener.
        GBase.currentActivity = Robolectric.buildActivity(Activity.class, started).setup().get();

        assertEquals("page title", AppPreferences.getString("TITLE", null));
        // An empty string extra is returned as "", not replaced by the default null.
        assertEquals("", AppPreferences.getString("ASSET_FILE", null));
        assertTrue(AppPreferences.getBoolean("CLEAN_TITLE", false));
        assertTrue(AppPreferences.getExtraBoolean("CLEAN_TITLE", false));
        assertFalse(AppPreferences.getExtraBoolean("IS_MOBILE_BILL", false));
        assertEquals(4, AppPreferences.getInt("UNREAD_NEWS_COUNT", 0));
    }

    @Test
    public void aScheduledServiceStartsOncePerInterval() {
        Application app = RuntimeEnvironment.getApplication();
        // The same arguments a second time start nothing. Other arguments start the service again.
        AppPreferences.scheduleService(app, 630526, 10800, DownloadAttachmentsService.class);
        assertEquals(DownloadAttachmentsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        AppPreferences.scheduleService(app, 630526, 10800, DownloadAttachmentsService.class);
        assertNull(shadowOf(app).getNextStartedService());

        AppPreferences.scheduleService(app, 741010, 7200, DownloadAttachmentsService.class);
        assertEquals(DownloadAttachmentsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void anExpiryTimePassesAfterItsSeconds() {
        // A key that was never set counts as expired. 43200 seconds ahead is not expired, and -1
        // puts the expiry in the past.
        assertTrue(AppPreferences.isExpired("APP_SYNC_TIME"));
        AppPreferences.setExpireTime("APP_SYNC_TIME", 43200L);
        assertFalse(AppPreferences.isExpired("APP_SYNC_TIME"));
        AppPreferences.setExpireTime("APP_SYNC_TIME", -1L);
        assertTrue(AppPreferences.isExpired("APP_SYNC_TIME"));
    }
}
