/*
 * Reply handler for a PaymentRequestHandler: a(message) shows the message in the shared error
 * dialog, and b(data) passes the JSON to the owner's PaymentResultPage through
 * handlePaymentResponse.
 */
package payment;

import b.d.a.a.b_2;

import org.json.JSONObject;

public class PaymentCallback implements b_2 {
    public final PaymentRequestHandler owner;

    public PaymentCallback(PaymentRequestHandler owner) {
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
