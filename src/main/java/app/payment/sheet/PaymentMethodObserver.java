/*
 * Shows the card payment form when a payment method is chosen, placing it in the sheet's
 * payment_container through the child fragment manager, with the method converted into the
 * fragment's arguments.
 */
package app.payment.sheet;

import app.payment.provider.R;
import app.payment.model.PaymentInfo;
import app.payment.header.CardPaymentFragment;

import app.payment.util.PaymentUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class PaymentMethodObserver<T> implements Observer {

  public final PaymentSheetFragment host;

  public PaymentMethodObserver(PaymentSheetFragment host) {
    this.host = host;
  }

  @Override
  public void onChanged(Object obj) {
    PaymentInfo.PaymentMethod method = (PaymentInfo.PaymentMethod) obj;
    Fragment fragment;
    String provider = method.getProvider();
    switch (provider) {
      case "shetab":
        fragment = new CardPaymentFragment();
        fragment.setArguments(PaymentUtils.toBundleArguments(method));
        FragmentManager fm = host.getChildFragmentManager();
        // The true flag here differs from the false passed when headers and purchase screens are
        // placed.
        PaymentUtils.replaceFragment(fm, R.id.payment_container, fragment, true);
        return;
      default:
        // Only the shetab provider is handled; any other provider throws, and a null provider
        // throws NullPointerException from the string switch.
        throw new IllegalStateException();
    }
  }
}
