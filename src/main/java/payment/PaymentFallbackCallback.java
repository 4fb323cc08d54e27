/*
 * Reply handler for a PaymentRequestHandler: b(data) goes to the owner's PaymentResultPage via
 * handlePaymentResponse, and a(message) is shown in the shared error dialog.
 */
package payment;

import b.d.a.a.b_2;

import org.json.JSONObject;

public class PaymentFallbackCallback implements b_2 {
    public final PaymentRequestHandler owner;

    public PaymentFallbackCallback(PaymentRequestHandler owner) {
        this.owner = owner;
    }

    @Override
    public void a(String message) {
        PaymentRequestHandler.showError(this.owner, message);
    }

    @Override
    public void b(JSONObject data) {
        this.owner.view.handlePaymentResponse(data);
    }
}
