/*
 * Verifies a payment by posting the session id, token, amount and a fixed "OK" status to the
 * verification endpoint. It then decodes the reply with Gson into a PaymentResult. The client uses
 * this object as its interceptor, so responses pass through unchanged and failures report state 2
 * to the purchase listener.
 */
package app.repository

import app.network.NetworkClient
import app.network.ResponseInterceptor
import app.network.asPost
import app.network.bodyString
import app.payment.model.PaymentResult
import app.payment.registry.ListenerRegistry
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.Response

internal class MpgVerificationRepositoryImpl : ResponseInterceptor {

    private class VerificationType : TypeToken<PaymentResult>()

    suspend fun verify(sessionId: String, token: String, amount: Long): PaymentResult {
        /**
         * The amount stays a Long in the map, and status is always "OK" whatever the caller
         * passes.
         */
        val map = mapOf(
                "session_id" to sessionId,
                "token" to token,
                "amount" to amount,
                "status" to "OK"
        )

        val client = NetworkClient().apply { responseInterceptor = this@MpgVerificationRepositoryImpl }
        val response = client.asPost(VERIFY_MPG_URL, map)

        return GsonBuilder()
                .create()
                .fromJson<PaymentResult>(response.bodyString(), VerificationType().type)
    }

    override fun interceptResponse(response: Response): Response = response

    override fun interceptError(e: Throwable): Throwable {
        // Reports state 2 only when a purchase listener is set, and returns the error unchanged.
        ListenerRegistry.purchaseListener?.onPurchaseState(2)
        return e
    }

    companion object {
        private const val VERIFY_MPG_URL = "https://next.gateway.example/pg/v4/checkout/VerificationMpg.json"
    }
}
