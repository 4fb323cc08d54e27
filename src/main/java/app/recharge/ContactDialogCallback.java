package app.recharge;

import activity.ContactActivity;

import app.main.HttpRequest;
import app.ui.widgets.MessageDialog;

/**
 * Confirm dialog callback: a positive click dismisses the dialog and sends the held request.
 * Neutral and negative do nothing.
 */
public class ContactDialogCallback implements MessageDialog.DialogCallback {

    public final ContactActivity activity;
    public final HttpRequest parentCallback;

    public ContactDialogCallback(ContactActivity activity, HttpRequest parentCallback) {
        this.activity = activity;
        this.parentCallback = parentCallback;
    }

    @Override
    public void onPositiveClick() {
        // Dismissed before sending so ContactSendCallback can dismiss or replace the dialog it
        // finds.
        activity.dialog.dismiss();
        parentCallback.send();
    }

    @Override
    public void onNeutralClick() {

    }

    @Override
    public void onNegativeClick() {

    }
}
