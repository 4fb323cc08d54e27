package app.payment.sheet;

import android.os.Bundle;

import payment.request.Purchase;
import app.payment.provider.R;
import app.payment.provider.ui.fragments.PaymentHeaderFragment;

import h.n.d.c0;
import h.n.d.m_2;
import h.p.r_2;
import h.t.t_2;

/**
 * Shows the payment header, creating it once and afterwards only updating its authority.
 */
public final class PaymentStatusObserver<T> implements r_2 {

  public final PaymentSheetFragment host;

  public PaymentStatusObserver(PaymentSheetFragment host, Purchase request) {
    this.host = host;
  }

  @Override
  public void a(Object obj) {
    Bundle msg = (Bundle) obj;
    c0 f = host.m();

    m_2 value = adapters.I("PaymentHeaderFragment");
    m_2 headerFragment = value instanceof m_2 ? value : null;
    if (headerFragment != null) {
      String authority = msg.getString("EXTRA_AUTHORITY");
      ((PaymentHeaderFragment) headerFragment).showAuthority(authority);
    } else {
      // First message: the header is created with the whole message as its arguments.
      headerFragment = new PaymentHeaderFragment();
      headerFragment.w0(msg);

      f = host.m();
      t_2.n(f, R.id.header_container, headerFragment, false);

    }
  }
}
