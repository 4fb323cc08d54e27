/*
 * Checks a coupon code for a product by posting both values to the coupon inquiry endpoint and
 * reading meta.discount_amount from the JSON reply. Both interceptor hooks return their input
 * unchanged.
 */
package app.repository

import app.network.NetworkClient
import app.network.ResponseInterceptor
import app.network.asPost
import app.network.toJsonElement
import okhttp3.Response
import payment.coupon.SkuCoupon

internal class SkuCouponRepositoryImpl : ResponseInterceptor {

    internal suspend fun validate(productId: String, code: String): SkuCoupon {

        val params = mapOf(
            "product_id" to productId,
            "code" to code
        )

        val client = NetworkClient().apply { responseInterceptor = this@SkuCouponRepositoryImpl }
        val response  = client.asPost("https://payments.example/pg/v4/checkout/CouponInquiry.json", params)

        // A reply missing meta or discount_amount throws here, so callers must catch it. For
        // example, a discount_amount of 5000 yields SkuCoupon(5000, code).
        return response.toJsonElement()
            .asJsonObject
            .getAsJsonObject("meta")
            .getAsJsonPrimitive("discount_amount")
            .asLong
            .let { discountAmount ->
                SkuCoupon(discountAmount, code)
            }
    }

    override fun interceptResponse(response: Response?): Response? {
        return response
    }

    override fun interceptError(t: Throwable?): Throwable? {
        return t
    }
}
