/*
 * Fetches payment data over HTTP and turns the JSON replies into app values: a payment Uri, an OTP
 * success flag, a list of cards, and view state. Each method builds its own NetworkClient with
 * this object set as the response interceptor. The interceptor passes responses and errors through
 * unchanged. A missing or mistyped member in a reply throws to the caller; the card list's "data"
 * member is the one exception.
 */
package app.payment.mpg.repository

import android.net.Uri
import app.mpg.UrlProvider
import app.network.NetworkClient
import app.network.ResponseInterceptor
import app.network.asGet
import app.network.asPost
import app.network.bodyString
import app.network.toJsonElement
import app.payment.model2.CardBankIssuer
import app.payment.model2.CardToken
import app.payment.model2.PaymentParams
import app.payment.model2.PaymentViewState
import app.payment.util.separateEvery
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import okhttp3.Response
import org.json.JSONObject

class MpgRepositoryImpl : ResponseInterceptor {

    suspend fun requestPayment(request: PaymentParams): Uri {
        val client = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
        val url = UrlProvider.instance.payUrlFactory.invoke()

        val json = request.toJson()
        val responseBody = client.asPost(url, body = json)
        val objectBody = responseBody.toJsonElement().asJsonObject
        val id = objectBody.get("identifier").asString
        val token = objectBody.get("token").asString
        val amount = objectBody.get("amount").asString
        // The returned Uri has no scheme. It carries the reply's identifier, token and amount as
        // query parameters, with status fixed to OK.
        return Uri.Builder()
            .authority("payment.example")
            .appendQueryParameter("id", id)
            .appendQueryParameter("token", token)
            .appendQueryParameter("amount", amount)
            .appendQueryParameter("status", "OK")
            .build()
    }

    suspend fun requestSendOtp(pan: String, token: String): Boolean {
        val json = CardToken(pan, token).toJson()
        val responseBody = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
            .asPost(UrlProvider.instance.otpUrl, body = json)
        val objectBody = responseBody.toJsonElement().asJsonObject
        // Only a status string exactly equal to "1" counts as success; any other value gives
        // false.
        return objectBody.get("status").asString == "1"
    }

    suspend fun getCardBankIssuers(mpgAuthority: String): List<CardBankIssuer> {
        val output = mutableListOf<CardBankIssuer>()
        val client = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
        val url = "https://next.payment.example/pg/getCards/byAuthority.json?authority=$mpgAuthority"
        val response = client.asGet(url)
        val responseObject = response.toJsonElement().asJsonObject
        // a missing or unreadable "data" member yields no cards
        val jsonArray = runCatching { responseObject.get("data") as JsonArray? }.getOrNull() ?: JsonArray()
        for (element in jsonArray) {
            // Each Gson element is serialized again and parsed with org.json so that getString and
            // isNull can be used on it.
            val jsonObject = JSONObject(element.asJsonObject.toString())
            val pan = jsonObject.getString("pan")
            val maskedPan = jsonObject.getString("pan_mask").separateEvery('-', 4)
            // A JSON null expiry field becomes an empty string. A missing key also makes isNull
            // true, so it gives an empty string too.
            val expirationMonth = if (jsonObject.isNull("expiration_month")) "" else jsonObject.getString("expiration_month")
            val expirationYear = if (jsonObject.isNull("expiration_year")) "" else jsonObject.getString("expiration_year")
            val bank = jsonObject.getJSONObject("bank")
            // The card's raw pan is stored as its token.
            output.add(
                CardBankIssuer(
                    token = pan,
                    maskedPan = maskedPan,
                    expirationMonth = expirationMonth,
                    expirationYear = expirationYear,
                    bankName = bank.getString("persian_name"),
                    bankLogo = bank.getString("icon")
                )
            )
        }
        // Returns a read-only copy, so callers cannot change the list built here.
        return output.toList()
    }

    suspend fun getDetails(token: String): PaymentViewState {
        val client = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
        val url = UrlProvider.instance.tokenUrlFactory.invoke(token)
        val details = client.asGet(url)
        // The body text is decoded with Gson, using the TypeToken's type for PaymentViewState.
        return GsonBuilder().create().fromJson(details.bodyString(), DetailsTypeToken().type)
    }

    /**
     * Both interceptor hooks return their input, so no response or error is altered.
     */
    override fun interceptResponse(response: Response): Response = response

    override fun interceptError(error: Throwable): Throwable = error
}
