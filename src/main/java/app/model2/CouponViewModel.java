/*
 * A JSON view model that owns one SKU coupon repository, created along with each instance.
 */
package app.model2;

import app.json.viewmodel.JsonViewModel;
import app.repository.SkuCouponRepositoryImpl;

public final class CouponViewModel extends JsonViewModel {
	public final SkuCouponRepositoryImpl store = new SkuCouponRepositoryImpl();
}
