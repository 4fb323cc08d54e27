/*
 * Dismisses the payment sheet on any emitted value; the value itself is ignored.
 */
package app.payment.sheet;

import androidx.lifecycle.Observer;

public final class ErrorObserver<T> implements Observer {

  public final PaymentSheetFragment host;

  public ErrorObserver(PaymentSheetFragment host) {
    this.host = host;
  }

  @Override
  public void onChanged(Object obj) {
    this.host.dismiss();
  }
}
