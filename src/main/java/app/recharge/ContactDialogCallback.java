package app.recharge;

import activity.ContactActivity;

import app.main.HttpRequest;
import app.ui.widgets.MessageDialog;

/**
 * Sending dialog callback: its only button ("cancel") dismisses the dialog and cancels the held
 * request. Neutral and negative do nothing.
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
        activity.dialog.dismiss();
        parentCallback.cancel();
    }

    @Override
    public void onNeutralClick() {

    }

    @Override
    public void onNegativeClick() {

    }
}
