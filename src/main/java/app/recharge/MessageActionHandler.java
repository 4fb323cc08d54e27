/*
 * Handles the two buttons of a message bottom sheet. The primary button runs the
 * ImportantMessage's action: it opens the message's URL, or opens its package in the Bazaar or
 * Google Play store. The secondary button closes the sheet.
 */
package app.recharge;

import core.GBase;
import helper.tools.AppPreferences;
import model.ImportantMessage;
import app.ui.widgets.BottomSheet;

public class MessageActionHandler implements BottomSheet.ActionListener {

    public final ImportantMessage message;
    public final BottomSheet dialog;

    public MessageActionHandler(BaseActivity activity, ImportantMessage message, BottomSheet dialog) {
        this.message = message;
        this.dialog = dialog;
    }

    @Override
    public void onPrimaryClick() {
        final String action = message.getAction();
        // Action strings other than these three do nothing. The primary button never dismisses the
        // sheet. getAction() must not return null, because equals is called on it.
        if (action.equals("open-link")) {
            GBase.openUrl(message.getActionUrl());
        } else if (action.equals("app-in-bazaar")) {
            AppPreferences.openInBazaar(message.getActionPackageName());
        } else if (action.equals("app-in-google-play")) {
            AppPreferences.openInGooglePlay(message.getActionPackageName());
        }
    }

    @Override
    public void onSecondaryClick() {
        dialog.dismiss();
    }
}
