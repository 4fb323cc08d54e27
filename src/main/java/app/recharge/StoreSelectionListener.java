/*
 * Acts on the store option chosen in an options panel. It closes the dialog, then opens the app's
 * package page in the selected store or shows the direct download dialog.
 */
package app.recharge;

import activity.AppViewActivity;

import helper.tools.AppPreferences;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import java.util.List;

public class StoreSelectionListener implements OptionsPanel.OptionSelectListener {
    public final AppViewActivity activity;
    public final MessageDialog dialog;
    /**
     * Holds string keys indexed by panel position. The position must be within the list's range.
     */
    public final List storeOptions;

    public StoreSelectionListener(AppViewActivity activity, MessageDialog dialog, List storeOptions) {
        this.activity = activity;
        this.dialog = dialog;
        this.storeOptions = storeOptions;
    }

    @Override
    public void onOptionSelected(int position) {
        // The dialog closes before any action, even when the key matches none of the choices.
        dialog.dismiss();
        // Keys are compared with equals, and a key that matches none of the four cases does
        // nothing beyond closing the dialog.
        if (storeOptions.get(position).equals("bazaar")) AppPreferences.openInBazaar(activity.app.getPackageName());
        else if (storeOptions.get(position).equals("myket")) AppPreferences.openInMyket(activity.app.getPackageName());
        else if (storeOptions.get(position).equals("google")) AppPreferences.openInGooglePlay(activity.app.getPackageName());
        else if (storeOptions.get(position).equals("direct")) activity.showDirectDownloadDialog();
    }

}
