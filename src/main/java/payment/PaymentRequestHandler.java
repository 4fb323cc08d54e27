/*
 * Pairs a PaymentResultPage with a client object built from the current activity and
 * ChargeService.WEBSERVICE_ID, and supplies the error dialog that its reply handlers share.
 */
package payment;

import app.recharge.PaymentResultPage;

import app.ui.widgets.MessageDialog;

import b.d.a.a.a;

import core.GBase;

import java.util.Objects;

public class PaymentRequestHandler {
    /**
     * Built during construction, so GBase.currentActivity must already be set when a handler is
     * created.
     */
    public a apiClient = new a(GBase.currentActivity, ChargeService.WEBSERVICE_ID);
    public PaymentResultPage view;

    public PaymentRequestHandler(PaymentResultPage view) {
        this.view = view;
    }

    public static void showError(PaymentRequestHandler owner, String errorMessage) {
        // A null owner throws NullPointerException before any dialog is created.
        Objects.requireNonNull(owner);
        MessageDialog errorDialog = new MessageDialog();
        errorDialog.title = "عملیات انجام نشد";
        errorDialog.addMessage(errorMessage);
        errorDialog.positiveText = "بستن";
        errorDialog.show();
    }
}
