/*
 * Checks two store flows under Robolectric. Picking the second of four store options in the links
 * dialog starts a share chooser whose wrapped intent carries that store's app page. The install
 * handler opens a download page until a store package is installed, and then opens that store's
 * details link instead.
 */
package app.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.widgets.MessageDialog;

import core.GBase;

import helper.tools.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreLinksDialogActionTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Each test needs a started activity in GBase.currentActivity, because the dialog and the
        // handler start their intents through it. Preferences are initialized before they are
        // read.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GBase.currentActivity = activity;
        AppPreferences.initialize();
    }

    @Test
    public void sharesTheLinkOfTheStorePicked() {
        new StoreLinksDialogAction(null).execute();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(4, dialog.contentView.options.size());

        // Position 1 is the second row. The chooser's EXTRA_INTENT holds the share intent that
        // carries the link.
        dialog.contentView.listener.onOptionSelected(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://cafebazaar.ir/app/ir.imapay.irmci_internet_pack", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void installOpensTheOnlyStoreOrTheDownloadPage() {
        new InstallAppHandler(null, "example.pack").onPrimaryClick();
        assertEquals("https://apps.example/app/download/example.pack", shadowOf(activity).getNextStartedActivity().getData().toString());

        PackageInfo myket = new PackageInfo();
        myket.packageName = "ir.mservices.market";
        // Installing the store's package in the shadow package manager makes the same call switch
        // from the web page to the store scheme.
        shadowOf(activity.getPackageManager()).installPackage(myket);
        new InstallAppHandler(null, "example.pack").onPrimaryClick();
        assertEquals("myket://details?id=example.pack", shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
