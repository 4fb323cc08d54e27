/*
 * Requests card payment details for an authority token and decodes the reply with Gson into
 * AuthorizationInfo. The JSON body carries the card id, the force flag and the token. The app
 * fingerprint and package name travel as headers. Unlike the other repositories, this one builds a
 * Post request itself and hands it to the client before executing.
 */
package app.repository

import app.network.NetworkClient
import app.network.ResponseInterceptor
import app.network.bodyString
import app.network.toJsonString
import app.payment.model.AuthorizationInfo
import app.payment.registry.ListenerRegistry
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zalrodor.provider.core.network.methods.Post
import okhttp3.Response

internal class ShetabRepositoryImpl : ResponseInterceptor {

    private class PaymentInfoType : TypeToken<AuthorizationInfo>()

    suspend fun getPaymentInfo(
        token: String,
        fingerPrint: String,
        packageName: String,
        cardId: String,
        force: Boolean
    ): AuthorizationInfo {
        val body = mapOf(
                "card_id" to cardId,
                "force_get" to force,
                "authority" to token
        )

        val header: HashMap<String, String> = hashMapOf(
                "app-fingerprint" to fingerPrint,
                "app-package" to packageName
        )

        val client = NetworkClient().apply { responseInterceptor = this@ShetabRepositoryImpl }
        val request = Post(PAYMENT_INFO_URL, body.toJsonString()).apply { headers = header }

        /**
         * The request must be set on the client before execute, because execute takes no
         * arguments.
         */
        client.requestBuilder = request
        val response = client.execute()
        val info = GsonBuilder().create().fromJson<AuthorizationInfo>(response.bodyString(), PaymentInfoType().type)
        /**
         * Stamps the caller's token as the result's authority.
         */
        info.authority = token
        return info
    }

    override fun interceptError(e: Throwable): Throwable {
        ListenerRegistry.purchaseListener?.onPurchaseState(2)
        return e
    }

    override fun interceptResponse(response: Response): Response = response

    private companion object {
        const val PAYMENT_INFO_URL = "https://next.gateway.example/pg/v4/checkout/payByCard.json"
    }
}
