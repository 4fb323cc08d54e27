package app.repository

import app.network.NetworkClient
import app.network.ResponseInterceptor
import common.extensions.asPost
import common.extensions.toJson
import p.b0
import payment.coupon.SkuCoupon

internal class SkuCouponRepositoryImpl : ResponseInterceptor {

    internal suspend fun validate(productId: String, code: String): SkuCoupon {

        val params = mapOf(
            "product_id" to productId,
            "code" to code
        )

        // Both interceptor hooks below return their input unchanged, so responses and errors pass
        // through.
        val client = NetworkClient().apply { responseInterceptor = this@SkuCouponRepositoryImpl }
        val response  = client.asPost("https://payments.example/pg/v4/checkout/CouponInquiry.json", params)

        // A missing meta object or discount_amount field throws rather than yielding a default
        // discount.
        return response.toJson()
            .asJsonObject
            .getAsJsonObject("meta")
            .getAsJsonPrimitive("discount_amount")
            .asLong
            .let { discountAmount ->
                SkuCoupon(discountAmount, code)
            }
    }

    override fun interceptResponse(response: b0?): b0? {
        return response
    }

    override fun interceptError(t: Throwable?): Throwable? {
        return t
    }
}
