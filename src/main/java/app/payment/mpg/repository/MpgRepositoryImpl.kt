package app.payment.mpg.repository

import android.net.Uri
import app.mpg.APIs
import app.network.NetworkClient
import app.network.ResponseInterceptor
import app.payment.model2.CardBankIssuer
import app.payment.model2.CardToken
import app.payment.model2.PaymentParams
import app.payment.model2.PaymentViewState
import app.util.asPost
import app.util.bodyString
import app.util.getAction
import app.util.separateEvery
import app.util.toJsonElement
import b.f.b.l_2
import b.f.b.n_2
import org.json.JSONObject
import p.b0

class MpgRepositoryImpl : ResponseInterceptor {

    suspend fun requestPayment(request: PaymentParams): Uri {
        val client = NetworkClient().apply {
            // Each request builds its own client with this class as interceptor, which passes
            // responses and errors through unchanged.
            responseInterceptor = this@MpgRepositoryImpl
        }
        val url = APIs.instance.payUrlFactory.build()

        val json = request.toJson()
        val responseBody = client.asPost(url, body = json)
        val objectBody = responseBody.toJsonElement().b()
        val id = objectBody.e("identifier").d()
        val token = objectBody.e("token").d()
        val amount = objectBody.e("amount").d()
        // The Uri has no scheme, and its status parameter is always OK.
        return Uri.Builder()
            .authority("payment.example")
            .appendQueryParameter("id", id)
            .appendQueryParameter("token", token)
            .appendQueryParameter("amount", amount)
            .appendQueryParameter("status", "OK")
            .build()
    }

    suspend fun requestSendOtp(jwt: String, issuerId: String): Boolean {
        val json = CardToken(jwt, issuerId).toJson()
        val responseBody = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
            .asPost(APIs.instance.apiKey, body = json)
        val objectBody = responseBody.toJsonElement().b()
        // Only a status of exactly "1" counts as sent; any other value returns false.
        return objectBody.e("status").d() == "1"
    }

    suspend fun getCardBankIssuers(mpgAuthority: String): List<CardBankIssuer> {
        val output = mutableListOf<CardBankIssuer>()
        val client = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
        val url = "https://next.payment.example/pg/getCards/byAuthority.json?authority=$mpgAuthority"
        val response = client.getAction(url)
        val responseObject = response.toJsonElement().b()
        // a missing or unreadable "data" member yields no cards
        val jsonArray = runCatching { responseObject.a.c("data")?.l as n_2? }.getOrNull() ?: n_2()
        for (element in jsonArray) {
            // Each element is parsed again as a JSONObject; a missing pan, pan_mask or bank throws
            // and loses the whole list.
            val jsonObject = JSONObject(element.b().toString())
            val pan = jsonObject.getString("pan")
            val maskedPan = jsonObject.getString("pan_mask").separateEvery('-', 4)
            // A missing or null expiry field becomes an empty string instead of throwing.
            val expirationMonth = if (jsonObject.isNull("expiration_month")) "" else jsonObject.getString("expiration_month")
            val expirationYear = if (jsonObject.isNull("expiration_year")) "" else jsonObject.getString("expiration_year")
            val bank = jsonObject.getJSONObject("bank")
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
        // Returns a copy, so the caller cannot change the list built here.
        return output.toList()
    }

    suspend fun getDetails(token: String): PaymentViewState {
        val client = NetworkClient().apply {
            responseInterceptor = this@MpgRepositoryImpl
        }
        val url = APIs.instance.tokenUrlFactory.build(token)
        val details = client.getAction(url)
        // The body is read as PaymentViewState using the type argument fixed by DetailsTypeToken.
        return l_2().a().c(details.bodyString(), DetailsTypeToken().b_4)
    }

    override fun onResponse(response: b0): b0 = response

    override fun onError(error: Throwable): Throwable = error
}
