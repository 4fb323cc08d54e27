/*
 * Handles the final payment result for the payment sheet. On success it calls
 * LauncherActivity.reportResult, stops loading, then either shows a ReceiptFragment in
 * payment_container or finishes the host activity, as set by showReceiptInline at construction. A
 * failure goes to handleError, with no report and no change to loading.
 */
package app.payment.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.payment.provider.R;
import app.payment.model.PaymentResult;
import app.payment.details.ReceiptFragment;

import com.zalrodor.LauncherActivity;

import app.payment.util.PaymentUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import java.util.Objects;

public final class ShowInvoiceObserver<T> implements Observer {

  public final PaymentSheetFragment host;
  public final boolean showReceiptInline;

  public ShowInvoiceObserver(PaymentSheetFragment host, boolean showReceiptInline) {
    this.host = host;
    this.showReceiptInline = showReceiptInline;
  }

  @Override
  public void onChanged(Object result) {
    Object value = PaymentUtils.resultValue(result);
    Throwable e = PaymentUtils.resultError(result);
    if (e == null) {
      PaymentResult paymentResult = (PaymentResult) value;

      Context context = host.requireContext();
      // The state listener hears of every result, before the receipt-or-finish decision.
      LauncherActivity.reportResult(context, null);
      host.setLoading(false);

      if (showReceiptInline) {
        FragmentManager f = host.getChildFragmentManager();
        int container = R.id.payment_container;
        Fragment receipt = new ReceiptFragment();
        Bundle bundle = new Bundle();
        // True only when the status is exactly "OK"; for example "ok" or null gives false.
        bundle.putBoolean("EXTRA_IS_OK_RESULT", Objects.equals(paymentResult.getStatus(), "OK"));
        // Amount, transaction ID and date are copied unchanged from the PaymentResult.
        bundle.putLong("EXTRA_AMOUNT_RECEIPT", paymentResult.getAmount());
        bundle.putString("EXTRA_TRANSACTION_RECEIPT", paymentResult.getTransactionID());
        bundle.putString("EXTRA_DATE_RECEIPT", paymentResult.getDate());
        receipt.setArguments(bundle);
        PaymentUtils.replaceFragment(f, container, receipt, false);
      } else {
        Activity activity = host.getActivity();
        // When no activity is attached, nothing is finished.
        if (activity != null) activity.finish();
      }
    } else {
      host.handleError(e);
    }
  }
}
