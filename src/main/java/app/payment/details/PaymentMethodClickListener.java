/*
 * Turns a click on a payment method item into an ACTION_PAYMENT_INVOKE intent carrying that
 * method.
 */
package app.payment.details;

import android.content.Intent;
import android.view.View;

import app.payment.model.PaymentInfo;
import app.payment.methods.ItemClickCallback;

/**
 * Sends the chosen payment method to the owning fragment as an invoke intent.
 */
public final class PaymentMethodClickListener implements ItemClickCallback {

    public final PaymentMethodsFragment owner;

    public PaymentMethodClickListener(PaymentMethodsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object item, View v, int position) {
        // Items must be PaymentInfo.PaymentMethod or the cast throws.
        PaymentInfo.PaymentMethod method = (PaymentInfo.PaymentMethod)item;
        Intent intent = new Intent();
        intent.setAction("ACTION_PAYMENT_INVOKE");
        intent.putExtra("EXTRA_PAYMENT_METHOD", method);
        // Needs the listener set by the owner's onCreateView; a LauncherActivity host then
        // receives the intent as an OK result.
        owner.intentResult.listener.onChanged(intent);
    }
}
