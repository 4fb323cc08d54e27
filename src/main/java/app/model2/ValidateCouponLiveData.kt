package app.model2

import androidx.lifecycle.MutableLiveData
import payment.coupon.SkuCoupon

class ValidateCouponLiveData (
    private val result: MutableLiveData<Result<SkuCoupon?>>,
    private val viewModel: CouponViewModel,
    private val productId: String,
    private val code: String
) {

    /**
     * Assigns value directly, so this must be called on the main thread; LiveData rejects setValue
     * elsewhere.
     */
    suspend fun emitValidation() {
        val value = runCatching {
            viewModel.store.validate(productId, code)
        }
        // A failed validation is published as a successful result without a coupon.
        result.value = Result.success(value.getOrNull())
    }
}
