package app.payment;

import android.app.Dialog;

import app.network.request.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseResultCallback extends ResponseCallback {

    public final PurchaseStateListener manager;
    public final Dialog dialog;

    public PurchaseResultCallback(PurchaseStateListener manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onError(int responseCode, String message) {
        dialog.dismiss();
        // Every report goes through the manager's callback and is skipped when no callback is set.
        if (manager.manager.callback != null) manager.manager.callback.a(message);
    }

    @Override
    public void onSuccess(JSONObject info, String message) {
        dialog.dismiss();
        try {
            // If status, or errorMessage on the failure branch, is missing, getString throws, and
            // the catch below reports a generic error instead.
            String status = info.getString("status");
            // Only the exact text "Success" counts as success, and the whole response object is
            // handed to onSuccess.
            if (status.equals("Success")) {
                if (manager.manager.callback != null) manager.manager.callback.b(info);
            }
            else {
                String errorMessage = info.getString("errorMessage");
                if (manager.manager.callback != null) manager.manager.callback.a(errorMessage);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
            if (manager.manager.callback != null) {
                manager.manager.callback.a("اطلاعات دریافت شده معتبر نیست.تایید پرداخت: ");
            }
        }
    }

}
