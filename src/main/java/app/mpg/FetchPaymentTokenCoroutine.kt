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
        val data = uri ?: return
        val merchantToken =
            data.getQueryParameter("token") ?: ""
        try {
            val params = data.getQueryParameter("params")
            var decoded = URLDecoder.decode(params, "UTF-8")
            val decodedBytes = Base64.decode(decoded, Base64.DEFAULT)
            decoded = String(decodedBytes, Charsets.UTF_8)
            val baseUrl = fromJson(decoded, GatewayParams::class.java).endpoint
            val langCode =
                data.getQueryParameter("otp")
            val paymentAuthority = data.getQueryParameter("authority")
            val baseUrl1 = baseUrl
            val langCode1 = langCode ?: ""
            UrlProvider.initialize(baseUrl1, langCode1)
            val viewState =
                if (paymentAuthority == null) null else viewModel.store.getCardBankIssuers(
                    paymentAuthority
                )
            val paymentToken =
                viewModel.store.getDetails(merchantToken)
            paymentToken.setToken(merchantToken)
            paymentToken.setCards(viewState)
            result.postValue(Result.success(paymentToken))
        } catch (t: Throwable) {
            result.postValue(Result.failure(t))
        }
    }
}
