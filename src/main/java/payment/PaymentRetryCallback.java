/*
 * Reply handler for a PaymentRequestHandler that forwards b(data) to the owner's PaymentResultPage
 * and shows a(message) as an error. When the message contains the fixed Persian phrase, it
 * activates and refreshes a new ChrDataManager instead.
 */
package payment;

import app.main.ChrDataManager;

import b.d.a.a.b_2;

import org.json.JSONObject;

public class PaymentRetryCallback implements b_2 {
    public final PaymentRequestHandler owner;

    public PaymentRetryCallback(PaymentRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(String message) {
        // Sets active before fetchData and returns early, so this message never reaches the error
        // dialog.
        if (message.contains("مورد نظر موجود نمی")) {
            ChrDataManager dataManager = new ChrDataManager();
            dataManager.active = true;
            dataManager.fetchData();
            return;
        }
        PaymentRequestHandler.showError(this.owner, message);
    }

    @Override
    public void b(JSONObject data) {
        this.owner.view.handlePaymentResponse(data);
    }
}
