/*
 * Turns the result of loading a purchase into the sheet's payment screen. On success, the result
 * Bundle's type picks the fragment: the direct and authority tags open the payment methods list,
 * the product tag opens the SKU payment screen, and the bundle becomes its arguments. It then
 * parses EXTRA_SERIALIZED_OBJECT into PaymentInfo and posts the first available method whose
 * provider equals EXTRA_DEFAULT_PAYMENT_METHOD to the view model's purchase data. Failures go to
 * the host's handleError.
 */
package app.payment.sheet;

import android.os.Bundle;

import payment.request.Purchase;
import app.payment.provider.R;
import app.payment.model.PaymentInfo;
import app.payment.details.PaymentMethodsFragment;
import app.payment.details.SkuPaymentFragment;
import app.model2.PaymentViewModel;
import app.payment.util.PaymentUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class PurchaseStateObserver<T> implements Observer {

  public final PaymentSheetFragment host;

  public PurchaseStateObserver(PaymentSheetFragment host, Purchase request) {
    this.host = host;
  }

  @Override
  public void onChanged(Object result) {
    // Loading stops for failures as well as successes.
    host.setLoading(false);
    Object value = PaymentUtils.resultValue(result);
    Throwable e = PaymentUtils.resultError(result);
    if (e == null) {
      Bundle bundle = (Bundle) value;
      String type = bundle.getString("type");
      // A missing type becomes an empty string, which matches no tag and so throws below.
      if (type == null) {
        type = "";
      }

      Fragment fragment;
      if ((Objects.equals(type, PurchaseTags.directTag)
          || Objects.equals(type, PurchaseTags.authorityTag))) {
        fragment = new PaymentMethodsFragment();
      } else {
        if (!Objects.equals(type, PurchaseTags.skuTag)) {
          // Any type other than the three tags throws IllegalStateException.
          throw new IllegalStateException();
        }

        fragment = new SkuPaymentFragment();
      }
      fragment.setArguments(bundle);

      FragmentManager f = host.getChildFragmentManager();
      PaymentUtils.replaceFragment(f, R.id.payment_container, fragment, false);

      // Preselect the default payment method when it is enabled
      String serialized = bundle.getString("EXTRA_SERIALIZED_OBJECT");
      PaymentInfo.PaymentMethod selected = null;
      PaymentInfo info;
      PaymentInfo.PaymentMethod[] methods;
      // With no serialized object, or a null parse result, methods stays null and preselection is
      // skipped.
      if (serialized != null && (info = PaymentUtils.fromJson(serialized, PaymentInfo.class)) != null) {
        methods = info.getPaymentMethods();
      } else {
        methods = null;
      }
      String defaultMethod = bundle.getString("EXTRA_DEFAULT_PAYMENT_METHOD");
      if (methods != null) {
        for (PaymentInfo.PaymentMethod method : methods) {
          // Example: with default "shetab" and methods [shetab unavailable, shetab available], the
          // second is selected; a null default matches only a null provider.
          if (Objects.equals(method.getProvider(), defaultMethod) && method.isAvailable()) {
            selected = method;
            break;
          }
        }
        if (selected != null) {
          PaymentViewModel viewModel = host.paymentViewModel;
          if (viewModel != null) {
            // postValue hands the value to the main thread, so observers receive it there.
            viewModel.getPurchaseData().postValue(selected);
          }
        }
      }
    } else {
      host.handleError(e);
    }
  }
}
