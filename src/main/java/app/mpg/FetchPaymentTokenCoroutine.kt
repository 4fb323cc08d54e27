/*
 * Reads the payment deep-link Uri and turns it into a PaymentSession posted to the result
 * LiveData. The params query value is URL-decoded, Base64-decoded and parsed as JSON to get the
 * gateway endpoint. UrlProvider is then set up with that endpoint and the otp value. Next the view
 * model's store fetches the card issuers and the session details. Any throwable along the way is
 * posted as a failure instead.
 */
package app.mpg

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.mpg.model.GatewayParams
import app.payment.model2.PaymentViewState as PaymentSession
import app.payment.util.fromJson
import java.net.URLDecoder

internal class FetchPaymentTokenCoroutine(
    private val result: MutableLiveData<Result<PaymentSession>>,
    private val viewModel: TimerViewModel,
    private val uri: Uri?
) {
    suspend fun run() {
        // A null Uri returns before anything is posted, so observers of result get no value at
        // all.
        val data = uri ?: return
        val merchantToken =
            data.getQueryParameter("token") ?: ""
        try {
            val params = data.getQueryParameter("params")
            // Each decoding step can throw on a missing or malformed value, and the catch below
            // turns that into a failure result.
            var decoded = URLDecoder.decode(params, "UTF-8")
            val decodedBytes = Base64.decode(decoded, Base64.DEFAULT)
            decoded = String(decodedBytes, Charsets.UTF_8)
            val baseUrl = fromJson(decoded, GatewayParams::class.java).endpoint
            val otpUrl =
                data.getQueryParameter("otp")
            val paymentAuthority = data.getQueryParameter("authority")
            // UrlProvider is initialized before either store call below. A missing otp value is
            // passed as an empty string.
            UrlProvider.initialize(baseUrl, otpUrl ?: "")
            // Issuers are looked up only when an authority is present; otherwise the session
            // receives a null card list.
            val cards =
                if (paymentAuthority == null) null else viewModel.store.getCardBankIssuers(
                    paymentAuthority
                )
            val session =
                viewModel.store.getDetails(merchantToken)
            session.setToken(merchantToken)
            session.setCards(cards)
            result.postValue(Result.success(session))
        } catch (t: Throwable) {
            // postValue is used in both branches, so results can be delivered from whatever thread
            // runs this suspend function.
            result.postValue(Result.failure(t))
        }
    }
}
