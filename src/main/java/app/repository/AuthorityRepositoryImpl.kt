/*
 * Fetches payment details from the gateway and decodes the JSON replies with Gson into PaymentInfo
 * or PaymentRequestForm objects. checkout picks a path by the purchase's runtime type. A
 * merchant-id request goes straight to checkoutAuthority. A PaymentRequest first posts to obtain
 * an authority string and then calls checkoutAuthority, so both paths end in the same GET and the
 * same authority stamping. Product links use getSkuDetails and getSkuAuthority, which GET or POST
 * to the same payLink URL keyed by product id. Each call builds a fresh NetworkClient with this
 * object as its interceptor, so errors from any request report through interceptError.
 */
package app.repository

import app.network.NetworkClient
import app.network.ResponseInterceptor
import app.network.asGet
import app.network.asPost
import app.network.bodyString
import app.network.toJsonElement
import app.payment.model.PaymentInfo
import app.payment.model.PaymentRequest as PaymentRequestForm
import app.payment.registry.ListenerRegistry
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import payment.request.MerchantIdRequest
import payment.request.PaymentRequest
import payment.request.ProductRequest
import payment.request.Purchase

internal class AuthorityRepositoryImpl : ResponseInterceptor {

    private class AuthorityType : TypeToken<PaymentInfo>()

    private class SkuDetailsType : TypeToken<PaymentRequestForm>()

    suspend fun checkout(params: Purchase): PaymentInfo {
        /**
         * Any Purchase subtype other than the two handled here throws IllegalArgumentException
         * with no message.
         */
        when (params) {
            is MerchantIdRequest -> return checkoutAuthority(params.authority)
            is PaymentRequest -> return getAuthority(params)
            else -> throw IllegalArgumentException()
        }
    }

    suspend fun checkoutAuthority(authority: String): PaymentInfo {
        val client = NetworkClient().apply { responseInterceptor = this@AuthorityRepositoryImpl }
        val url = "https://next.gateway.example/pg/v4/checkout/$authority.json"
        val response = client.asGet(url)
        val body = GsonBuilder()
                .create()
                .fromJson<PaymentInfo>(response.bodyString(), AuthorityType().type)

        // Copies the requested authority onto the decoded info and onto every payment method. The
        // safe call skips stamping when the method list is null.
        body.setAuthority(authority)

        body.getPaymentMethods()?.forEach { it.setAuthority(authority) }

        return body
    }

    suspend fun getAuthority(params: PaymentRequest): PaymentInfo {
        val client = NetworkClient().apply { responseInterceptor = this@AuthorityRepositoryImpl }
        val url = GET_AUTHORITY_URL
        val response = client.asPost(url, params.toJson())

        // Reads the capitalised "Authority" key. If the key is missing, get returns null, and
        // assigning that to this non-null JsonElement throws.
        val content: JsonElement = response.toJsonElement()
                .asJsonObject.get("Authority")

        val authority = content.asString
        // Chains into checkoutAuthority, so this method makes two requests: first a POST, then a
        // GET.
        return checkoutAuthority(authority)
    }

    suspend fun getSkuDetails(params: ProductRequest): PaymentRequestForm {
        val client = NetworkClient().apply { responseInterceptor = this@AuthorityRepositoryImpl }

        val url = "https://link.gateway.example/api/v4/payLink/${params.productId}.json"
        val response = client.asGet(url)

        val body = GsonBuilder()
                .create()
                .fromJson<PaymentRequestForm>(response.bodyString(), SkuDetailsType().type)

        // Stores the requested product id on the result under skuId.
        body.skuId = params.productId

        return body
    }

    suspend fun getSkuAuthority(
            skuId: String,
            name: String?,
            mobile: String?,
            email: String?,
            description: String?,
            coupon: String?
    ): String {

        // Calling toString on a null String? yields the text "null", so a missing name is sent as
        // "null". Coupon is passed through unconverted and can stay null.
        val map = mapOf(
                "name" to name.toString(),
                "email" to email.toString(),
                "mobile" to mobile.toString(),
                "description" to description.toString(),
                "coupon" to coupon
        )

        val client = NetworkClient().apply { responseInterceptor = this@AuthorityRepositoryImpl }
        val url = "https://link.gateway.example/api/v4/payLink/$skuId.json"
        val response = client.asPost(url, map)

        // Unlike getAuthority, this reply is read under the lowercase "authority" key.
        val data: JsonElement =
                response.toJsonElement()
                        .asJsonObject.get("authority")

        return data.asString
    }

    /**
     * Returns every response unchanged.
     */
    override fun interceptResponse(response: Response): Response = response

    /**
     * Error state 2 is reported only when a purchase listener is set. The error itself is returned
     * unchanged for the caller to throw.
     */
    override fun interceptError(e: Throwable): Throwable {
        ListenerRegistry.purchaseListener?.onPurchaseState(2)
        return e
    }

    companion object {
        private const val GET_AUTHORITY_URL = "https://www.gateway.example/pg/rest/WebGate/PaymentRequest.json"
    }
}
