/*
 * Reports the outcome of a direct charge request. Both outcomes dismiss the loading dialog first.
 * An error passes a fixed message to errorCallback, and a success hands the reply to
 * PaymentManager.handleResponse.
 */
package app.payment;

import android.app.Dialog;

import app.network.request.ResponseCallback;

import org.json.JSONObject;

public class DirectChargeCallback extends ResponseCallback {

    public final PaymentManager manager;
    public final Dialog dialog;

    public DirectChargeCallback(PaymentManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onError(int responseCode, String message) {
        dialog.dismiss();
        // The label is fixed, and the error code and server message are not included.
        if (PaymentManager.errorCallback != null) PaymentManager.errorCallback.a(
                "در هنگام ارسال درخواست خطایی به وجود آمده است.شارژ مستقیم: "
        );
    }

    @Override
    public void onSuccess(JSONObject response, String message) {
        dialog.dismiss();
        // handleResponse parses this message string, not the JSONObject.
        PaymentManager.handleResponse(manager, message);
    }

}
