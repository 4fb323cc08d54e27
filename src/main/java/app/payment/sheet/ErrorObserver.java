package app.payment.sheet;

import h.p.r_2;

/**
 * Any emitted value, whatever it holds, dismisses the sheet.
 */
public final class ErrorObserver<T> implements r_2 {

  public final PaymentSheetFragment host;

  public ErrorObserver(PaymentSheetFragment host) {
    this.host = host;
  }

  @Override
  public void a(Object obj) {
    this.host.I0();
  }
}
