/*
 * Handles the charge service's answer to the payment result request sent by PurchaseStateListener.
 * It dismisses the loading dialog, then reports through the manager's callback, which
 * handleResponse copied from errorCallback: callback.b for a Success status, callback.a otherwise.
 */
package app.payment;

import android.app.Dialog;

import app.network.request.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResultCallback extends ResponseCallback {

    public final PurchaseStateListener listener;
    public final Dialog dialog;

    public PurchaseResultCallback(PurchaseStateListener listener, Dialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onError(int responseCode, String message) {
        dialog.dismiss();
        // Unlike the request callbacks, the server's message is passed through here.
        if (listener.manager.callback != null) listener.manager.callback.a(message);
    }

    @Override
    public void onSuccess(JSONObject info, String message) {
        dialog.dismiss();
        try {
            // A missing status throws a JSONException and gets the fixed message from the catch.
            String status = info.getString("status");
            if (status.equals("Success")) {
                // The whole reply JSON is handed on, not just its receipt fields.
                if (listener.manager.callback != null) listener.manager.callback.b(info);
            }
            else {
                String errorMessage = info.getString("errorMessage");
                if (listener.manager.callback != null) listener.manager.callback.a(errorMessage);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            if (listener.manager.callback != null) {
                listener.manager.callback.a("اطلاعات دریافت شده معتبر نیست.تایید پرداخت: ");
            }
        }
    }

}
