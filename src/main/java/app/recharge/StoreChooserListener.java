/*
 * Dismisses the store chooser dialog, then opens payload in the app store named at the chosen
 * index of stores, matched against "bazaar", "myket" or "google".
 */
package app.recharge;

import activity.MainActivity;

import helper.tools.AppPreferences;

import java.util.List;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

public class StoreChooserListener implements OptionsPanel.OptionSelectListener {

    public final MessageDialog dialog;
    public final List stores;
    public final String payload;

    public StoreChooserListener(MainActivity activity, MessageDialog dialog, List stores, String payload) {
        this.dialog = dialog;
        this.stores = stores;
        this.payload = payload;
    }

    @Override
    public void onOptionSelected(int i) {
        dialog.dismiss();
        // Any other store name only dismisses the dialog; an index outside stores throws after the
        // dismissal.
        if (stores.get(i).equals("bazaar")) AppPreferences.openInBazaar(payload);
        else if (stores.get(i).equals("myket")) AppPreferences.openInMyket(payload);
        else if (stores.get(i).equals("google")) AppPreferences.openInGooglePlay(payload);


    }
}
