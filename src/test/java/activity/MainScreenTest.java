/*
 * Covers the splash screen and the main screen it leads to. The tests check that tiles and drawer
 * items open their screens, that a first start sends the user to enter the primary number, and how
 * the back key's exit and rate sheets behave. They also check drawer closing and the what's-new
 * dialog. startMain saves a primary number first, so the main screen does not redirect, then idles
 * the main looper. settle advances time and calls computeScroll so the drawer's slide ends without
 * frames being drawn. Some tests set preference keys between starts or before pressing back, and
 * those keys change what comes next.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;

import android.widget.LinearLayout;

import app.main.PhoneConstants;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.AppSyncEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public final StandInServer server = new StandInServer();

    private MainActivity startMain() {
        // With number 1 saved the main screen stays put. theFirstStartAsksForThePrimaryNumber
        // shows that it redirects otherwise.
        PhoneConstants.setMobileNumber("09121234567", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the drawer's slide to its end, as drawing frames would. */
    private static void settle(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Nothing draws frames here, so computeScroll is called by hand to move the drawer to the
        // position its settle has reached.
        main.drawerHelper.drawerLayout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void splashFillsItsBarThenHandsOverToTheMainScreen() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Three seconds of looper time let the splash fill its bar to 100 and start the main
        // screen, and then the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(100, splash.get().progressBar.getProgress());
    }

    @Test
    public void tilesAndDrawerItemsOpenTheirScreens() {
        MainActivity main = startMain();
        main.findViewById(R.id.tileCharge).performClick();
        Intent charge = shadowOf(main).getNextStartedActivity();
        assertEquals(ReChargeActivity.class.getName(), charge.getComponent().getClassName());
        // The charge tile's intent carries the buy type and the default operator as extras.
        assertEquals("Charge", charge.getStringExtra("BUY_TYPE"));
        assertEquals("mci", charge.getStringExtra("DEFAULT_OPERATOR"));

        LinearLayout items = main.drawerHelper.itemsLayout;
        // Counting from the end, the second-to-last drawer item opens About and the last one is
        // exit (see theDrawersExitItemShowsTheExitSheet).
        items.getChildAt(items.getChildCount() - 2).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFirstStartAsksForThePrimaryNumber() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no saved number, the first start opens the primary-number screen. A later start
        // after startMain saved a number starts nothing.
        assertEquals(SetPrimaryMobileNumberActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(startMain()).getNextStartedActivity());
    }

    @Test
    public void backShowsTheExitSheetAndNotNowKeepsTheMainScreen() {
        MainActivity main = startMain();
        // onKeyDown returns true, so back is consumed and the exit sheet is shown instead of the
        // activity finishing.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The secondary button only dismisses the sheet. The primary button on the next sheet
        // finishes the activity.
        sheet.secondaryButton.performClick();
        assertFalse(sheet.isShowing());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((BottomSheet) ShadowDialog.getLatestDialog()).primaryButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithTheDrawerOpenClosesTheDrawerOnly() {
        MainActivity main = startMain();
        // The action bar's right button opens the drawer, which slides in from the right edge.
        main.actionBar.rightButtonImage.performClick();
        settle(main);
        assertTrue(main.drawerHelper.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        settle(main);
        assertFalse(main.drawerHelper.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        // Back with the drawer open closes it and shows no dialog at all.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theDrawersExitItemShowsTheExitSheet() {
        MainActivity main = startMain();
        main.actionBar.rightButtonImage.performClick();
        settle(main);
        LinearLayout items = main.drawerHelper.itemsLayout;
        // Right after the exit item is tapped, the drawer already reports closed without a settle,
        // and the exit sheet is showing.
        items.getChildAt(items.getChildCount() - 1).performClick();
        assertFalse(main.drawerHelper.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BottomSheet);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theRateSheetReplacesTheExitSheetOnceEligible() {
        // With the app up to date and RC_EXP_SHOW_RATE_ON_EXIT_V2 set to 1 after start, back shows
        // the rating sheet. Its primary button opens the rate screen, named here by its class-name
        // string.
        server.get(AppSyncEndpoints.State.class).newestApp.addProperty("versionCode", 2);
        MainActivity main = startMain();
        AppPreferences.putLong("RC_EXP_SHOW_RATE_ON_EXIT_V2", 1);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        BottomSheet sheet = (BottomSheet) ShadowDialog.getLatestDialog();
        assertEquals("امتیاز می‌دهم", sheet.primaryButton.getText().toString());
        sheet.primaryButton.performClick();
        assertEquals("activity.RateToAppActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void whatsNewShowsOnlyAfterAnUpgrade() {
        startMain();
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MessageDialog));
        // The first start shows no MessageDialog. Storing 1 under RC_SEEN_NF_VC makes the next
        // start show one, and getShownDialogs keeps every dialog shown since the test began.
        AppPreferences.putInt("RC_SEEN_NF_VC", 1);
        startMain();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof MessageDialog));
    }
}
