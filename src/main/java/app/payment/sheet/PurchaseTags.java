package app.payment.sheet;

import app.payment.api.purchase.AuthorityPurchase;
import app.payment.api.purchase.DirectlyPurchase;
import app.payment.api.purchase.SkuPurchase;

// Purchase type tags compared against the "type" entry of a payment bundle
public abstract class PurchaseTags {

  /**
   * Always null; only the static tags are used. Each tag is a simple class name, e.g.
   * "SkuPurchase".
   */
  public static final PurchaseTags Companion = null;

  public static final String directTag = DirectlyPurchase.class.getSimpleName();
  public static final String authorityTag = AuthorityPurchase.class.getSimpleName();
  public static final String skuTag = SkuPurchase.class.getSimpleName();
}
