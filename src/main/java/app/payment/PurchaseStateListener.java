/*
 * Listens for purchase state changes from the payment bridge. It logs every state and acts only on
 * state 1, which starts the POST that fetches the order's payment result, with
 * PurchaseResultCallback handling the reply. All its data comes from the manager that
 * handleResponse filled in.
 */
package app.payment;

import android.app.Dialog;

import app.network.request.HttpRequester;

import com.android.volley.Request;

import client.sdk.payment.bridge.PurchaseListenerBridge;

public class PurchaseStateListener implements PurchaseListenerBridge {

    public final PaymentManager manager;

    public PurchaseStateListener(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onPurchaseState(int state) {
        System.out.println("sdk purchase state: " + state);
        // State 1: the gateway reported the payment's result. The charge service, which checks
        // the order's payment itself, answers with the purchase's receipt or its error.
        if (state == 1) {
            Dialog dialog = PaymentManager.createLoadingDialog();
            dialog.show();
            // Uses the activity copied from the static context in handleResponse.
            HttpRequester request = new HttpRequester(manager.activity);
            request.url = "https://payments.example/services/v3/EasyCharge/paymentResult";
            request.method = Request.Method.POST;
            request.mode = 1;
            // If handleResponse never stored a hash, orderHash is still null here.
            request.params.put("orderHash", manager.orderHash);
            request.params.put("webserviceId", PaymentManager.webserviceId);
            request.params.put("firstOutputType", "json");
            // The callback gets this listener so it can reach the manager's callback, and the
            // dialog so it can dismiss it.
            request.execute(new PurchaseResultCallback(this, dialog));
        }
    }

}
