package app.payment.sheet;

import app.payment.provider.R;
import app.payment.model.PaymentInfo;
import app.payment.header.CardPaymentFragment;

import h.n.d.c0;
import h.n.d.m_2;
import h.p.r_2;
import h.t.t_2;

public final class PaymentMethodObserver<T> implements r_2 {

  public final PaymentSheetFragment host;

  public PaymentMethodObserver(PaymentSheetFragment host) {
    this.host = host;
  }

  @Override
  public void a(Object obj) {
    PaymentInfo.PaymentMethod it = (PaymentInfo.PaymentMethod) obj;
    m_2 fragment;
    String provider = it.getProvider();
    // Only the "shetab" provider opens the card form; every other provider falls through to the
    // exception.
    switch (provider.hashCode()) {
      case -903445275:
        if (provider.equals("shetab")) {
          fragment = new CardPaymentFragment();
          fragment.w0(t_2.F1(it, null, 1));
          c0 fm = host.m();
          t_2.n(fm, R.id.payment_container, fragment, true);
          return;
        }
      default:
        throw new IllegalStateException();
    }
  }
}
