package service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.StandInServer.waitFor;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import activity.MainActivity;
import activity.OnlinePaymentActivity;

import app.support.AppConfigLoader;

import core.GBase;

import helper.tools.AppPreferences;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import stubs.server.AppSyncEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class ServicesTest {
    @Rule
    public final StandInServer server = new StandInServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void theMainScreenSchedulesTheThreeServices() {
        Robolectric.buildActivity(MainActivity.class).setup();
        List<String> started = new ArrayList<>();
        // Drains every started service in start order, since the assertion checks the order as
        // well as the names.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started.add(i.getComponent().getClassName());
        }
        assertEquals(Arrays.asList("service.AppSyncDataService", "service.AppNotificationsService",
                "service.DownloadAttachmentsService"), started);
    }

    @Test
    public void theSyncServiceSyncsOnlyWhenTheLastSyncIsOld() throws Exception {
        // The first start syncs. waitFor holds until the answer is stored, so the second start
        // sees a recent sync.
        ServiceController<AppSyncDataService> sync = Robolectric.buildService(AppSyncDataService.class).create().startCommand(0, 1);
        waitFor(() -> AppConfigLoader.getNewestApp() != null);
        sync.startCommand(0, 2);
        // Gives a second sync request time to arrive, if one were sent, before the count is
        // checked.
        Thread.sleep(200);
        // Exactly one request: the second start found the last sync recent and only stopped
        // itself.
        assertEquals(1, server.received("/app/sync-data/").size());
        assertTrue(shadowOf(sync.get()).isStoppedBySelf());
    }

    @Test
    public void theNotificationsServiceRemindsOfTheStoredUpdateEvery48Hours() throws Exception {
        Robolectric.buildService(AppSyncDataService.class).create().startCommand(0, 1);
        waitFor(() -> AppConfigLoader.getNewestApp() != null);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears whatever the sync posted, so the counts below start from zero.
        manager.cancelAll();

        Robolectric.buildService(AppNotificationsService.class).create().startCommand(0, 1);
        // While the reminder's expiry lies ahead, the service posts nothing.
        assertEquals(0, shadowOf(manager).size());
        AppPreferences.setExpireTime("APP_UPDATE_EXIST_NOTIFICATION", -1L);
        Robolectric.buildService(AppNotificationsService.class).create().startCommand(0, 2);
        assertEquals(1, shadowOf(manager).size());
    }

    @Test
    public void theAttachmentsServiceDownloadsTheScriptThatThePaymentPageGets() throws Exception {
        DownloadAttachmentsService first = Robolectric.buildService(DownloadAttachmentsService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(first).isStoppedBySelf());
        File script = new File(app.getFilesDir(), "og.handler.js");
        assertEquals(AppSyncEndpoints.HANDLER_SCRIPT, new String(Files.readAllBytes(script.toPath()), "UTF-8"));
        DownloadAttachmentsService second = Robolectric.buildService(DownloadAttachmentsService.class).create().startCommand(0, 2).get();
        waitFor(() -> shadowOf(second).isStoppedBySelf());
        // The second run downloads nothing more, so only one GET of the file reached the server.
        assertEquals(1, server.received("/app/files/").size());

        OnlinePaymentActivity page = Robolectric.buildActivity(OnlinePaymentActivity.class).setup().get();
        android.webkit.WebView web = page.views.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The page gets "javascript:", the trimmed script, then " passResultData(); ".
        assertEquals("javascript:" + AppSyncEndpoints.HANDLER_SCRIPT.trim() + " passResultData(); ", shadowOf(web).getLastEvaluatedJavascript());

        // an empty script file still opens the page
        Files.write(script.toPath(), new byte[0]);
        page = Robolectric.buildActivity(OnlinePaymentActivity.class).setup().get();
        web = page.views.webView;
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // With an empty file only the call remains, and its leading space is kept.
        assertEquals("javascript: passResultData(); ", shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void anAttachmentsAnswerThatIsNoListDownloadsNothing() throws Exception {
        // An HTML body instead of a JSON list must leave the service stopping itself without
        // fetching any file.
        server.route("POST", "/app/attachments/*", request -> StandInServer.text(200, "<html><body>502 Bad Gateway</body></html>"));
        DownloadAttachmentsService service = Robolectric.buildService(DownloadAttachmentsService.class).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(0, server.received("/app/files/").size());
    }
}
