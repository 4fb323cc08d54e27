/*
 * Robolectric tests of AppViewActivity. Each test opens it with one app from the stub server's
 * state as the "data" extra. Where a test needs installed packages, it fakes them through the
 * shadow package manager before opening. The tests cover the shown info, the screenshot pager
 * launch, and the install button's label and action in each case: launch, store chooser, browser
 * link, and download-and-install on old Android. The last test covers the cap on the install note.
 */
package activity;

import static activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;

import app.recharge.StoreSelectionListener;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import core.GBase;

import helper.tools.AppPreferences;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.InfoEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AppViewActivityTest {
    /**
     * Supplies the stub server whose state and URL the tests read.
     */
    @Rule
    public final Screens.Server server = new Screens.Server();
    private Application application;

    @Before
    public void start() {
        application = RuntimeEnvironment.getApplication();
    }

    /**
     * Passes that app's JSON text from the server state as the data extra. Index 0 is the app
     * without installed stores and index 1 is example.app2.
     */
    private AppViewActivity open(int appIndex) {
        String data = server.get(InfoEndpoints.State.class).apps.get(appIndex).toString();
        return Robolectric.buildActivity(AppViewActivity.class, new Intent().putExtra("data", data)).setup().get();
    }

    /**
     * Registers a package at the given version code. The tests call it before open, because the
     * button label is read right after opening.
     */
    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(application.getPackageManager()).installPackage(info);
    }

    @Test
    public void showsTheAppAndItsScreenshotsOpenThePager() {
        AppViewActivity activity = open(1);
        assertEquals("اپلیکیشن 2", activity.viewHolder.info.titleView.getText().toString());
        assertEquals("1.2", activity.viewHolder.versionView.getText().toString());
        assertEquals("دریافت برنامه", activity.viewHolder.installButton.getText().toString());
        // One thumbnail per screenshot of the app.
        assertEquals(3, activity.viewHolder.imagesLayout.getChildCount());

        // thumbnails are laid out last first; the one on the right is screenshot 1
        activity.viewHolder.imagesLayout.getChildAt(2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppScreenshotsActivity.class.getName(), next.getComponent().getClassName());
        String base = server.url() + "/apps/screenshots/example.app2/";
        // The big-image URLs are joined last first, each with a trailing comma, which is the
        // format AppScreenshotsActivity splits.
        assertEquals(base + "3-big.jpg," + base + "2-big.jpg," + base + "1-big.jpg,", next.getStringExtra("SCREENSHOTS_URL"));
        // The rightmost thumbnail is sent as index "0", the start index AppScreenshotsActivityTest
        // shows landing on the last pager item.
        assertEquals("0", next.getStringExtra("CURRENT_INDEX"));
    }

    @Test
    public void installedAndCurrentLaunchesTheApp() {
        // With version code 2 installed the app counts as current. In the store test, version 1
        // counts as outdated.
        install("example.app2", 2);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("example.app2");
        // A launcher activity must resolve for the package. Otherwise getLaunchIntentForPackage
        // returns null and AppPreferences.launchApp starts nothing.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(launch, new android.content.pm.ResolveInfo() {{
            activityInfo = new android.content.pm.ActivityInfo();
            activityInfo.packageName = "example.app2";
            activityInfo.name = "example.app2.Main";
        }});
        AppViewActivity activity = open(1);
        assertEquals("اجرای برنامه", activity.viewHolder.installButton.getText().toString());
        activity.viewHolder.installButton.performClick();
        assertEquals("example.app2", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void withStoresInstalledTheChooserOpensThePickedStore() {
        // Bazaar and Myket are installed next to an older example.app2, which gives the update
        // label and a store chooser.
        install("com.farsitel.bazaar", 1);
        install("ir.mservices.market", 1);
        install("example.app2", 1);
        AppViewActivity activity = open(1);
        assertEquals("دریافت نسخه جدید", activity.viewHolder.installButton.getText().toString());
        activity.viewHolder.installButton.performClick();

        MessageDialog chooser = (MessageDialog) ShadowDialog.getLatestDialog();
        OptionsPanel options = (OptionsPanel) chooser.customView;
        assertEquals(3, options.options.size());
        // Option 1 of the three opens Myket's details link for the app's package.
        options.listener.onOptionSelected(1);
        assertEquals("myket://details?id=example.app2", shadowOf(activity).getNextStartedActivity().getData().toString());

        // store names built at runtime, as read from settings, open their store too
        new StoreSelectionListener(activity, chooser, Arrays.asList("google,bazaar".split(","))).onOptionSelected(1);
        // With the list google,bazaar, option 1 is bazaar: the chosen index maps straight onto the
        // passed names.
        assertEquals("bazaar://details?id=example.app2", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void withoutStoresTheDirectLinkOpensInTheBrowser() {
        // With no store installed, the button shows a bottom sheet whose primary button opens the
        // server's APK link as a view intent.
        AppViewActivity activity = open(0);
        activity.viewHolder.installButton.performClick();
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        sheet.primaryButton.performClick();
        assertEquals(server.url() + "/apps/apk/example.app1.apk", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void belowAndroid8TheDirectLinkDownloadsAndInstalls() {
        // SDK_INT is faked to 25 and reset in finally, so later tests don't run at the old level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            // Storage permission is granted up front so the download can write without asking.
            shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            AppViewActivity activity = open(0);
            activity.viewHolder.installButton.performClick();
            // The download finishes asynchronously, so the test polls until the activity reports
            // DOWNLOADED_ALL.
            waitUntil(() -> activity.installState == AppViewActivity.DOWNLOADED_ALL);

            assertEquals("نصب برنامه", activity.viewHolder.installButton.getText().toString());
            // The file name is the app title plus its version in parentheses. The stub serves 9 *
            // 1024 = 9216 bytes.
            File apk = new File(activity.downloader.downloadDirectory, "App 1 (1.1).apk");
            assertEquals(9 * 1024, apk.length());
            Intent install = shadowOf(activity).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // Spaces in the file name appear as %20 in the install URI.
            assertTrue(install.getData().toString().endsWith("App%201%20(1.1).apk"));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void theInstallNoteShowsAtMostThreeTimes() {
        // Five calls, but the stored counter stops at 3, so the note shows no more than three
        // times.
        AppViewActivity activity = open(0);
        for (int i = 0; i < 5; i++) {
            activity.showInstallNoteDialog();
        }
        assertEquals(3, AppPreferences.getInt("INSTLL_NTE_VW_CNT", 0));
    }
}
