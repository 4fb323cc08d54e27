package app.recharge;

import activity.RateToAppActivity;

import app.main.HttpRequest;

import app.ui.widgets.MessageDialog;

public class RateDialogListener implements MessageDialog.DialogCallback {

    public final RateToAppActivity activity;
    public final HttpRequest request;

    public RateDialogListener(RateToAppActivity activity, HttpRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onPositiveClick() {
        // The dialog is closed and the request cancelled. The negative and neutral clicks do
        // nothing.
        activity.alertDialog.dismiss();
        request.cancel();
    }

    @Override
    public void onNegativeClick() {

    }

    @Override
    public void onNeutralClick() {

    }

}
