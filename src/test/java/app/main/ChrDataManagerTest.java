/*
 * Runs ChrDataManager against a StandInServer rule that serves the product catalog. The cases are
 * an explicit refresh that saves the server's catalog and asks to reopen the app, a scheduled
 * refresh that stays silent and fetches once, a server error with a retry, and an empty saved file
 * that falls back to the bundled asset. The fetch runs off the main thread, so tests poll with
 * waitFor. setUp sets GBase.currentActivity, which the dialogs and the relaunch intent use.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static stubs.server.StandInServer.waitFor;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import core.GBase;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import model.NewInternetPack;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.CatalogEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class ChrDataManagerTest {
    @Rule
    public final StandInServer server = new StandInServer();
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GBase.currentActivity = activity;
    }

    private static List<NewInternetPack> mciDailyPacks() {
        // Reads one category of internet packs through InternetPackInfo: one pack comes from the
        // bundled data, and two come from the server's catalog.
        return new ChrDataManager.InternetPackInfo().getInternetPacks("mci", "اعتباری", "روزانه");
    }

    @Test
    public void aRefreshSavesTheServersCatalogAndAsksToReopenTheApp() throws Exception {
        assertEquals(1, mciDailyPacks().size());

        ChrDataManager manager = new ChrDataManager();
        // setActive(true) starts a fetch, and manager.dialog stays null until its result arrives.
        manager.setActive(true);
        waitFor(() -> manager.dialog != null);

        assertEquals("لیست محصولات به\u200cروز شد", manager.dialog.title);
        assertEquals("1102", mciDailyPacks().get(1).packId);
        // The cached copy is written without the operatorsServices key.
        assertFalse(new JSONObject(manager.readCachedData()).has("operatorsServices"));

        // The dialog's positive button relaunches the app through SplashActivity.
        manager.dialog.callback.onPositiveClick();
        Intent relaunch = shadowOf(activity).getNextStartedActivity();
        assertEquals("activity.SplashActivity", relaunch.getComponent().getClassName());
    }

    @Test
    public void aScheduledRefreshIsSilentAndWaitsForItsTime() throws Exception {
        ChrDataManager manager = new ChrDataManager();
        manager.fetchIfScheduled();
        waitFor(() -> mciDailyPacks().size() == 2);
        // The second call comes right after the first fetch. The 200 ms sleep gives any extra
        // request time to reach the server before the requests are counted; exactly one is
        // expected.
        manager.fetchIfScheduled();
        Thread.sleep(200);

        assertEquals(1, server.received("/services/v3/EasyCharge/initializeDataCategorizedFormat").size());
        assertNull(manager.dialog);
    }

    @Test
    public void aServerErrorOffersARetry() throws Exception {
        // The catalog endpoint's state is shared with the server. Setting its catalog to null
        // makes the request fail, and restoring it lets the retry succeed.
        CatalogEndpoints.State catalog = server.get(CatalogEndpoints.State.class);
        JsonObject newer = catalog.catalog;
        catalog.catalog = null;
        ChrDataManager manager = new ChrDataManager();
        manager.setActive(true);
        waitFor(() -> manager.dialog != null);
        assertEquals("عدم دسترسی به سرور", manager.dialog.title);

        catalog.catalog = newer;
        manager.dialog.callback.onPositiveClick();
        waitFor(() -> manager.dialog.title.startsWith("لیست محصولات"));
        assertEquals(2, mciDailyPacks().size());
    }

    @Test
    public void anEmptySavedFileFallsBackToTheAsset() throws Exception {
        // The saved catalog is data/chr_data.rcjson in the app's data directory. An empty file
        // there gives one pack and the support phone from the bundled asset.
        File saved = new File(activity.getFilesDir().getParent(), "data/chr_data.rcjson");
        saved.getParentFile().mkdirs();
        new FileWriter(saved).close();

        assertEquals(1, mciDailyPacks().size());
        assertEquals("021-00000000", new ChrDataManager.SupportInfo().phone);
    }
}
