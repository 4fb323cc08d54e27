package app.payment.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import app.payment.provider.R;
import app.payment.model.PaymentResult;
import app.payment.details.ReceiptFragment;

import com.zalrodor.LauncherActivity;

import h.n.d.c0;
import h.n.d.m_2;
import h.p.r_2;
import h.t.t_2;

import java.util.Objects;

/**
 * On a successful invoice result, shows the receipt inline or finishes the host activity.
 */
public final class ShowInvoiceObserver<T> implements r_2 {

  public final PaymentSheetFragment host;
  public final boolean showReceiptInline;

  public ShowInvoiceObserver(PaymentSheetFragment host, boolean showReceiptInline) {
    this.host = host;
    this.showReceiptInline = showReceiptInline;
  }

  @Override
  public void a(Object obj) {
    l.d_2 result = (l.d_2) obj;
    Object value = result.f;
    Throwable e = l.d_2.a(value);
    if (e == null) {
      PaymentResult it = (PaymentResult) value;

      Context context = host.q0();
      // Started on every success, before the receipt-or-finish decision.
      LauncherActivity.start(context, null);
      host.setLoading(false);

      if (showReceiptInline) {
        c0 f = host.m();
        int container = R.id.payment_container;
        m_2 receipt = new ReceiptFragment();
        Bundle bundle = new Bundle();
        // Only a status of exactly "OK" counts as a successful payment.
        bundle.putBoolean("EXTRA_IS_OK_RESULT", Objects.equals(it.getStatus(), "OK"));
        bundle.putString("EXTRA_NAME_RECEIPT", it.getName());
        bundle.putLong("EXTRA_AMOUNT_RECEIPT", it.getAmount());
        bundle.putString("EXTRA_TRANSACTION_RECEIPT", it.getTransactionId());
        bundle.putString("EXTRA_DATE_RECEIPT", it.getDate());
        receipt.w0(bundle);
        t_2.n(f, container, receipt, false);
      } else {
        Activity activity = host.j();
        // Nothing happens when the fragment is no longer attached to an activity.
        if (activity != null) activity.finish();
      }
    } else {
      // Failures go to the shared error handler; the spinner is left as it is.
      PaymentSheetFragment.handleError(host, e);
    }
  }
}
