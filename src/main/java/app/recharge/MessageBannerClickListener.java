/*
 * Handles a click on an important-message banner: it closes the banner's bottom sheet, then runs
 * the message's action by opening a link or the package in a store app.
 */
package app.recharge;

import android.view.View;

import core.GBase;
import helper.tools.AppPreferences;
import model.ImportantMessage;
import app.ui.widgets.BottomSheet;

public class MessageBannerClickListener implements View.OnClickListener {

    public final BottomSheet dialog;
    public final ImportantMessage message;

    public MessageBannerClickListener(BaseActivity activity, BottomSheet dialog, ImportantMessage message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The sheet is dismissed before the action is looked at, so it closes even when the action
        // matches nothing.
        dialog.dismiss();
        final String action = message.getAction();
        // Unknown action strings only close the sheet. As in MessageActionHandler, a null action
        // would throw on equals.
        if (action.equals("open-link")) {
            GBase.openUrl(message.getActionUrl());
        } else if (action.equals("app-in-bazaar")) {
            AppPreferences.openInBazaar(message.getActionPackageName());
        } else if (action.equals("app-in-google-play")) {
            AppPreferences.openInGooglePlay(message.getActionPackageName());
        }
        dialog.dismiss();
    }
}
