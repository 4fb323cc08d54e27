package app.mpg

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.mpg.model.GatewayParams
import app.mpg.model.PaymentSession
import java.net.URLDecoder

internal class FetchPaymentTokenCoroutine(
    private val result: MutableLiveData<Result<PaymentSession>>,
    private val viewModel: MobilePaymentGatewayViewModel,
    private val uri: Uri?
) {
    suspend fun run() {
        val data = uri ?: return
        val merchantToken =
            data.getQueryParameter("token") ?: ""
        val params = data.getQueryParameter("params")
        var decoded = URLDecoder.decode(params, "UTF-8")
        val decodedBytes = Base64.decode(decoded, Base64.DEFAULT)
        decoded = String(decodedBytes, Charsets.UTF_8)
        val baseUrl = AppPreferences.fromJson(decoded, GatewayParams::class.java).endpoint
        val langCode =
            data.getQueryParameter("otp")
        val paymentAuthority = data.getQueryParameter("authority")
        val baseUrl1 = baseUrl
        val langCode1 = langCode ?: ""
        UrlProvider.initialize(baseUrl1, langCode1)
        try {
            val viewState =
                if (paymentAuthority == null) null else viewModel.store.getAuthorityList(
                    paymentAuthority
                )
            val paymentToken =
                viewModel.store.getPaymentSession(merchantToken)
            paymentToken.setToken(merchantToken)
            paymentToken.setAuthorityList(viewState)
            result.value = Result.success(paymentToken)
        } catch (t: Throwable) {
            result.value = Result.failure(t)
        }
    }
}
