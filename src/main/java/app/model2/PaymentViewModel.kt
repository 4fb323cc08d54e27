/*
 * Drives a checkout screen. checkoutPurchase fetches either a checkout or SKU details in
 * viewModelScope, then publishes display fields to bundleData and navigation arguments to
 * checkoutResult. For checkout requests it also opens a WebSocket keyed by the tracing key and
 * schedules an expiry task. Payment verification runs through VerifyPaymentJob, which reports back
 * through postValidateResult to validateResult and the registered result listener. The socket and
 * the expiry task are replaced on each checkout, and onCleared releases them together with
 * onResult.
 */
package app.model2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.json.viewmodel.JsonViewModel
import app.livedata.Event
import app.livedata.ObservableData
import app.model.JsonSerializable
import app.payment.model.PaymentInfo
import app.payment.model.PaymentRequest as SkuDetails
import app.payment.model.PaymentResult
import app.payment.registry.ListenerRegistry
import app.payment.util.toBundleArguments
import app.provider.error.WebSocketClient
import app.repository.AuthorityRepositoryImpl
import kotlinx.coroutines.launch
import java.net.URISyntaxException
import java.util.Timer
import java.util.TimerTask
import payment.request.MerchantIdRequest
import payment.request.PaymentRequest
import payment.request.PaymentType
import payment.request.ProductRequest
import payment.request.Purchase

@Suppress("unused")
class PaymentViewModel : JsonViewModel() {

    private val repository = AuthorityRepositoryImpl()

    val bundleData = ObservableData<Bundle>()
    val validateResult = ObservableData<Result<PaymentResult?>>()
    val purchaseData = ObservableData<PaymentInfo.PaymentMethod?>()
    val checkoutResult = ObservableData<Result<Bundle>>()

    private var webSocket: WebSocketClient? = null
    var onResult: ((Boolean) -> Unit)? = null
    private var paymentMethod: PaymentType? = null
    /**
     * Kept so that a later checkout or onCleared can cancel the pending expiry before it fires.
     */
    private var expiryTask: TimerTask? = null

    @JvmField
    val finishEvent = ObservableData<Unit>()

    override fun onCleared() {
        expiryTask?.cancel()
        webSocket?.close()
        onResult = null
    }

    // ---------[WebSocket]---------

    @Throws(URISyntaxException::class)
    fun connectWebSocket(tracingKey: String) {
        // A socket of an earlier checkout is closed, so it stops reconnecting.
        webSocket?.close()
        webSocket = WebSocketClient(tracingKey).apply {
            listener = JsonResponseHandler(this@PaymentViewModel)
            setConnectTimeout(10_000)
            setReadTimeout(60_000)
            enableAutomaticReconnection(5_000L)
            connect()
        }
    }

    // ---------[Result Post]---------

    // Java hands a PaymentResult here: that is how a successful Result looks outside Kotlin.
    @JvmName("postValidateResult")
    fun postValidateResult(result: Result<PaymentResult>) {
        validateResult.value = result
        if (result.isSuccess) {
            // The listener is told only on success, with the same value already set on
            // validateResult, so failures are visible only through validateResult.
            ListenerRegistry.resultListener?.listener?.onChanged(Event.Content(result.getOrNull()))
        }
    }

    /**
     * Builds a fresh Bundle on each call. Both branches write the amount, merchant name, avatar
     * and description keys; PaymentInfo adds EXTRA_AUTHORITY and SkuDetails adds EXTRA_SKU_ID. Any
     * other type posts an empty bundle.
     */
    fun postPurchaseBundle(data: JsonSerializable) {
        val bundle = Bundle()
        if (data is PaymentInfo) {
            bundle.putLong("EXTRA_AMOUNT", data.getAmount())
            bundle.putString("EXTRA_AUTHORITY", data.getAuthority())
            bundle.putString("EXTRA_MERCHANT_NAME", data.getMerchantInfo()?.getName())
            bundle.putString("EXTRA_MERCHANT_AVATAR", data.getMerchantInfo()?.getAvatar())
            bundle.putString("EXTRA_DESCRIPTION", data.getDescription())
        } else if (data is SkuDetails) {
            bundle.putLong("EXTRA_AMOUNT", data.getPrice())
            bundle.putString("EXTRA_SKU_ID", data.getSkuId())
            bundle.putString("EXTRA_MERCHANT_NAME", data.getMerchant()?.getName())
            bundle.putString("EXTRA_MERCHANT_AVATAR", data.getMerchant()?.getAvatar())
            bundle.putString("EXTRA_DESCRIPTION", data.getDescription())
        }
        bundleData.value = bundle
    }

    /** Has the gateway verify the card screen's payment; a failure reaches validateResult. */
    suspend fun verifyPayment(id: String, token: String, amount: Long) = VerifyPaymentJob(id, token, amount, this).verify()

    // ---------[Checkout]---------

    fun checkoutPurchase(request: Purchase): LiveData<Result<Bundle>> {

        // The returned LiveData is checkoutResult itself, filled only when this coroutine
        // finishes. A null tracing key, a bad socket URI and an unsupported request type all end
        // as Result.failure instead of escaping.
        viewModelScope.launch {
            try {
                val data = when (request) {
                    is PaymentRequest,
                    is MerchantIdRequest -> {
                        repository.checkout(request).also {
                            connectWebSocket(it.getTracingKey()!!)
                            expiryTask?.cancel()
                            expiryTask = ExpiryTimerTask(this@PaymentViewModel)
                            // Cancelling the old task first keeps one expiry pending.
                            // getRemainingTime is multiplied by 1000 because Timer.schedule takes
                            // milliseconds, so 300 becomes a 300000 ms delay.
                            Timer().schedule(expiryTask, it.getRemainingTime() * 1000)
                        }
                    }
                    is ProductRequest -> {
                        // Stored on the ViewModel, so it keeps taking priority over
                        // request.getType() for the default method on later checkouts.
                        paymentMethod = request.getType()
                        repository.getSkuDetails(request)
                    }
                    else -> {
                        throw IllegalStateException()
                    }
                }

                postPurchaseBundle(data)

                // Holds the data's own arguments plus the request's simple class name and the
                // default payment method's lowercased name, which is null when neither source has
                // a type.
                val bundle =  data.toBundleArguments().apply {
                    putString("type", request::class.java.simpleName)
                    putString(
                        "EXTRA_DEFAULT_PAYMENT_METHOD",
                        (paymentMethod ?: request.getType())?.name?.lowercase()
                    )
                }

                checkoutResult.value = Result.success(bundle)
            } catch (e: Exception) {
                checkoutResult.value = Result.failure(e)
            }
        }

        return checkoutResult
    }
}
