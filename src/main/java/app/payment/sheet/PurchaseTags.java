package app.payment.sheet;

import payment.request.MerchantIdRequest;
import payment.request.PaymentRequest;
import payment.request.ProductRequest;

// Purchase type tags compared against the "type" entry of a payment bundle
public abstract class PurchaseTags {

  /**
   * Always null; only the static tags are used. Each tag is a simple class name, e.g.
   * "ProductRequest".
   */
  public static final PurchaseTags Companion = null;

  public static final String directTag = PaymentRequest.class.getSimpleName();
  public static final String authorityTag = MerchantIdRequest.class.getSimpleName();
  public static final String skuTag = ProductRequest.class.getSimpleName();
}
