/*
 * Exercises the app-data sync against a StandInServer rule that answers the sync endpoint. The
 * tests cover what a sync sends as headers, what it stores through AppConfigLoader and
 * AppPreferences, which notifications it posts, and how the main screen shows the stored important
 * message when it resumes. Sync runs off the test thread, so each test polls a stored value with
 * waitFor before asserting. A fresh activity goes into GBase.currentActivity, and its shadow
 * notification manager is kept to count posted notifications.
 */
package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.StandInServer.waitFor;

import android.app.NotificationManager;
import android.content.Context;

import activity.MainActivity;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.widgets.BottomSheet;

import core.GBase;

import helper.tools.AppPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.server.AppSyncEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class AppDataSyncerTest {
    @Rule
    public final StandInServer server = new StandInServer();
    private AppCompatActivity activity;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GBase.currentActivity = activity;
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void theMainScreenSyncsAndShowsTheImportantMessageWhenItResumes() throws Exception {
        // Setting up MainActivity starts a sync by itself. The two notifications are the update
        // and news ones that the next test checks by id.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AppConfigLoader.readStored("ImportantMessage") != null);
        assertEquals(2, notifications.size());

        // The message sheet appears on a resume, not on the first setup. Its primary button opens
        // the notice link.
        main.pause().resume();
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        assertEquals("پیام مهم", sheet.titleView.titleView.getText().toString());
        assertEquals("سرویس خرید شارژ امشب از ساعت ۲ تا ۴ در دسترس نیست.", sheet.messageView.getText().toString());
        sheet.primaryButton.performClick();
        assertEquals("http://appsync.example/notice", shadowOf(main.get()).getNextStartedActivity().getDataString());

        // A second resume leaves the same sheet as the latest dialog, so the message is not shown
        // a second time.
        main.pause().resume();
        assertSame(sheet, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aSyncStoresTheAnswerAndPostsTheUpdateAndNewsNotifications() throws Exception {
        new AppDataSyncer().sync(activity);
        waitFor(() -> AppConfigLoader.getConfig().optInt("version") == 1);

        StandInServer.Request sent = server.received("/app/sync-data/").get(0);
        assertEquals("/app/sync-data/ir.imapay.irmci_internet_pack/", sent.path);
        // On a first sync the 24-hour header is yes, and config-values-version is 0 because
        // nothing is stored yet.
        assertEquals("yes", sent.header("app-24h-connected"));
        assertEquals("0", sent.header("config-values-version"));

        assertEquals(1, AppConfigLoader.getConfig().getInt("mpgId"));
        assertEquals(3, AppConfigLoader.getNewestApp().getVersionCode());
        // With the newest version code at 3, the app is reported as not up to date. Notification
        // 3719211 opens AppViewActivity and 4478181 opens NewsActivity.
        assertFalse(AppConfigLoader.isAppUpToDate());
        assertEquals(1, AppConfigLoader.getUnreadNewsCount());
        assertEquals("پیام مهم", AppConfigLoader.readStored("ImportantMessage").getString("title"));

        assertEquals(2, notifications.size());
        assertEquals("activity.AppViewActivity",
                shadowOf(notifications.getNotification(3719211).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals("activity.NewsActivity",
                shadowOf(notifications.getNotification(4478181).contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theNextSyncSaysWhatTheAppHasAndRepeatsNothing() throws Exception {
        new AppDataSyncer().sync(activity);
        waitFor(() -> AppConfigLoader.getConfig().optInt("version") == 1);
        ((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // Clearing the notifications and setting the use count to 5 lets the second sync show what
        // it reports, and that it posts nothing again.
        AppPreferences.putInt("RC_APP_UT", 5);

        new AppDataSyncer().sync(activity);
        // The second sync resets the use counter to 0 when it finishes, and the wait watches for
        // that.
        waitFor(() -> AppPreferences.getInt("RC_APP_UT", -1) == 0);

        StandInServer.Request sent = server.received("/app/sync-data/").get(1);
        // The second request sends no for the 24-hour header and the use count of 5. It also sends
        // back 1 for both stored versions.
        assertEquals("no", sent.header("app-24h-connected"));
        assertEquals("5", sent.header("app-use-times"));
        assertEquals("1", sent.header("config-values-version"));
        assertEquals("1", sent.header("important-message-version"));
        assertEquals(0, notifications.size());
    }

    @Test
    public void anAnswerWithoutSuccessStoresNothing() throws Exception {
        // An answer whose status is not success still sets APP_SYNC_TIME, so the wait ends, but no
        // app is stored and no notification is posted.
        server.get(AppSyncEndpoints.State.class).status = "error";
        new AppDataSyncer().sync(activity);
        waitFor(() -> !AppPreferences.isExpired("APP_SYNC_TIME"));

        assertNull(AppConfigLoader.getNewestApp());
        assertEquals(0, notifications.size());
    }

    @Test
    public void anErrorPageOrAnEmptyAnswerIsDropped() throws Exception {
        for (String answer : new String[]{"<html><body>502 Bad Gateway</body></html>", ""}) {
            server.route("POST", "/app/sync-data/*", request -> StandInServer.text(200, answer));
            // Expiring APP_SYNC_TIME before each round means the wait only ends after that round's
            // sync sets it again. The count of two requests shows both answers arrived, and
            // neither one stored an app.
            AppPreferences.setExpireTime("APP_SYNC_TIME", -1L);
            new AppDataSyncer().sync(activity);
            waitFor(() -> !AppPreferences.isExpired("APP_SYNC_TIME"));
        }
        assertEquals(2, server.received("/app/sync-data/").size());
        assertNull(AppConfigLoader.getNewestApp());
    }
}
