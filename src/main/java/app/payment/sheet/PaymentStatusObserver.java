/*
 * Updates the payment details header from a status Bundle. When a fragment tagged
 * PaymentDetailsFragment is already present, only its authority is refreshed from EXTRA_AUTHORITY;
 * otherwise a new PaymentDetailsFragment takes the whole bundle as arguments and is placed in
 * header_container.
 */
package app.payment.sheet;

import android.os.Bundle;

import payment.request.Purchase;
import app.payment.provider.R;
import app.payment.details.PaymentDetailsFragment;
import app.payment.util.PaymentUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

public final class PaymentStatusObserver<T> implements Observer {

  public final PaymentSheetFragment host;

  public PaymentStatusObserver(PaymentSheetFragment host, Purchase request) {
    this.host = host;
  }

  @Override
  public void onChanged(Object obj) {
    Bundle msg = (Bundle) obj;
    FragmentManager f = host.getChildFragmentManager();

    // A repeated emission thus updates the existing header instead of creating another one.
    Fragment headerFragment = f.findFragmentByTag("PaymentDetailsFragment");
    if (headerFragment != null) {
      String authority = msg.getString("EXTRA_AUTHORITY");
      ((PaymentDetailsFragment) headerFragment).showAuthority(authority);
    } else {
      headerFragment = new PaymentDetailsFragment();
      headerFragment.setArguments(msg);

      f = host.getChildFragmentManager();
      PaymentUtils.replaceFragment(f, R.id.header_container, headerFragment, false);

    }
  }
}
