package app.support;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import core.GBase;

import helper.tools.AppPreferences;

/**
 * Share-link dialog of StoreLinksDialogAction: shares the app's page in the store picked, in the
 * dialog's order Google Play, Bazaar, Myket, direct download.
 */
public class StorePickListener implements OptionsPanel.OptionSelectListener {
    public final MessageDialog dialog;

    public StorePickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(int position) {
        dialog.dismiss();
        // Uses the installed package name, so each build shares its own page.
        String packageName = AppPreferences.getPackageInfo().packageName;
        // This array must stay in the dialog's option order, because position indexes it directly.
        String[] links = {
                "https://play.google.com/store/apps/details?id=" + packageName,
                "https://cafebazaar.ir/app/" + packageName,
                "https://myket.ir/app/" + packageName,
                "https://apps.example/app/download/" + packageName};
        GBase.shareText(links[position], "ارسال لینک برنامه");
    }
}
