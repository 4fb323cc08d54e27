/*
 * Runs on the primary button of a bottom sheet and sends the user to get a package. It checks
 * which of three store apps are installed. With none, it opens a web download page. With exactly
 * one, it opens the package straight in that store. With two or three, it shows a bottom-anchored
 * dialog listing the stores for the user to pick. The secondary button only shows an info toast
 * urging the user to install soon.
 */
package app.recharge;

import activity.MainActivity;

import android.view.Gravity;

import core.GBase;
import helper.tools.AppPreferences;
import ir.imapay.irmci_internet_pack.R;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;
import app.ui.widgets.ToastHelper;

import java.util.ArrayList;

public class InstallAppHandler implements BottomSheet.ActionListener {

    public final MainActivity activity;
    public final String packageName;

    public InstallAppHandler(MainActivity activity, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public void onPrimaryClick() {
        // collect the installed stores the package can be fetched from
        ArrayList<String> stores = new ArrayList<>();
        OptionsPanel panel = new OptionsPanel();
        // stores and panel options are added in the same order, so their indexes line up for
        // StoreChooserListener.
        if (AppPreferences.isPackageInstalled("com.android.vending")) {
            stores.add("google");
            panel.addOption(R.drawable.ic_mc_56dp_play_store, "گوگل پلی استور", "");
        }
        if (AppPreferences.isPackageInstalled("com.farsitel.bazaar")) {
            stores.add("bazaar");
            panel.addOption(R.drawable.ic_mc_56dp_bazaar, "کافه بازار", "");
        }
        if (AppPreferences.isPackageInstalled("ir.mservices.market")) {
            stores.add("myket");
            panel.addOption(R.drawable.ic_mc_56dp_myket, "مایکت", "");
        }
        // None of the three stores is installed, so the package's web download page is the
        // fallback.
        if (stores.size() == 0) {
            GBase.openUrl("https://apps.example/app/download/" + packageName);
        } else if (stores.size() == 1) {
            if (stores.get(0).equals("bazaar")) {
                AppPreferences.openInBazaar(packageName);
            } else if (stores.get(0).equals("myket")) {
                AppPreferences.openInMyket(packageName);
            } else if (stores.get(0).equals("google")) {
                AppPreferences.openInGooglePlay(packageName);
            }
        } else {
            // Two or three stores: StoreChooserListener gets the stores list together with the
            // dialog and package name, so it can act on the option the user taps.
            MessageDialog dialog = new MessageDialog();
            panel.listener = new StoreChooserListener(activity, dialog, stores, packageName);
            panel.build();
            dialog.title = "انتخاب روش دریافت";
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.customView = panel;
            dialog.show();
        }
    }

    @Override
    public void onSecondaryClick() {
        ToastHelper.showInfo("سعی کنید هر چه زودتر پکیج جدید را نصب کنید.");
    }
}
