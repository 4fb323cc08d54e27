/*
 * Reply handler for a PaymentRequestHandler that forwards b(data) to the owner's PaymentResultPage
 * and shows a(message) as an error. A message containing the fixed Persian phrase instead triggers
 * a ChrDataManager refresh.
 */
package payment;

import app.main.ChrDataManager;

import b.d.a.a.b_2;

import org.json.JSONObject;

public class PaymentErrorCallback implements b_2 {
    public final PaymentRequestHandler owner;

    public PaymentErrorCallback(PaymentRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(String message) {
        // Sets active before fetchData and returns early, so no dialog appears in this case.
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
