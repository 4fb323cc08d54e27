/*
 * Runs a payment bottom sheet through a PaymentViewModel. setupView reads the purchase and invoice
 * flag from the arguments, creates the view model, and starts checkout with loading shown. It also
 * observes checkout state, bundle data, validation results, the payment method and finish events.
 * onActivityResult routes returned intents by their action into the view model: it verifies a
 * payment from the result URI, checks out a new purchase, or sets the chosen payment method.
 * handleError shows the parsed error message, then restarts the session, clears loading, or closes
 * the activity.
 */
package app.payment.sheet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model2.PaymentViewModel
import app.payment.R
import app.payment.model.PaymentInfo
import app.provider.error.ErrorResponse
import kotlinx.coroutines.launch
import payment.request.Purchase

internal class PaymentSheetFragment : BaseBottomSheet() {
    /**
     * The toast shows in every case. Only the error type decides what follows: "OauthAccessDenied"
     * just hides loading and keeps the sheet open, and any unlisted type finishes the host
     * activity.
     */
    fun handleError(e: Throwable) {
        val errorResponse = ErrorResponse()
        errorResponse.parseThrowable(e)
        Toast.makeText(context, errorResponse.message, Toast.LENGTH_LONG).show()
        when (errorResponse.errorType) {
            "TransactionInvalidSession" -> restartSession()
            "OauthAccessDenied" ->
                setLoading(false)
            else ->
                activity?.finish()
        }
    }

    /**
     * This stays null until setupView assigns it, so any `?.` call made before that does nothing.
     */
    @JvmField
    var paymentViewModel: PaymentViewModel? = null

    /** Checks the purchase out again, as a new session. */
    private fun restartSession() {
        setLoading(true)
        // The cast throws if the purchase argument is missing. The LiveData returned by
        // checkoutPurchase is ignored here.
        paymentViewModel?.checkoutPurchase(arguments?.getSerializable("EXTRA_PURCHASE_REQUEST") as Purchase)
    }

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let { intent: Intent ->
            paymentViewModel?.let { paymentViewModel ->
                paymentViewModel.onResult = { isFinished -> setLoading(isFinished) }
                when (intent.action) {
                    "com.zalrodor.provider.mpg.payment.result" -> {
                        intent.data?.let {
                            // A missing id, token or amount throws IllegalStateException through
                            // error(), and a non-numeric amount throws NumberFormatException. For
                            // example, "?id=7&token=t&amount=15000" verifies with amount 15000L.
                            val id = it.getQueryParameter("id") ?: error("id is Null")
                            val token = it.getQueryParameter("token") ?: error("token is Null")
                            val amount = (it.getQueryParameter("amount") ?: error("amount is Null")).toLong()

                            // This runs in the view model's scope, so it is bound to the view
                            // model's lifetime rather than to the fragment's view.
                            paymentViewModel.viewModelScope.launch {
                                paymentViewModel.verifyPayment(id, token, amount)
                            }
                        }
                        // This runs right after the launch without waiting for verification, even
                        // when the intent has no data, so loading is shown here.
                        paymentViewModel.onResult?.invoke(true)
                    }
                    "ACTION_SKU_AUTHORITY_RETRIEVED" -> {
                        val purchase = intent.getSerializableExtra(
                            "EXTRA_PURCHASE_REQUEST"
                        ) as Purchase

                        paymentViewModel.checkoutPurchase(purchase)
                    }
                    "ACTION_PAYMENT_INVOKE" -> {
                        // Only a present extra updates purchaseData, which reaches the
                        // PaymentMethodObserver registered in setupView.
                        intent.extras?.getSerializable("EXTRA_PAYMENT_METHOD")?.let {
                            paymentViewModel.purchaseData.value = it as PaymentInfo.PaymentMethod
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Suppress("LongMethod")
    override fun setupView(view: View) {
        val purchase = arguments?.getSerializable("EXTRA_PURCHASE_REQUEST") as Purchase
        // This defaults to false when the bundle or the key is missing.
        val showInvoice = arguments?.getBoolean("EXTRA_SHOW_INVOICE") ?: false

        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        setLoading(true)
        paymentViewModel?.apply {
            checkoutPurchase(purchase)
                .observe(
                    viewLifecycleOwner,
                    PurchaseStateObserver<Any>(
                        this@PaymentSheetFragment,
                        purchase
                    )
                )
            bundleData.observe(
                viewLifecycleOwner,
                PaymentStatusObserver<Any>(
                    this@PaymentSheetFragment,
                    purchase
                )
            )
        }
        paymentViewModel?.validateResult?.observe(
            viewLifecycleOwner,
            ShowInvoiceObserver<Any>(this@PaymentSheetFragment, showInvoice)
        )
        paymentViewModel?.purchaseData?.observe(
            viewLifecycleOwner,
            PaymentMethodObserver<Any>(this)
        )
        // Unlike the other observers, this one is bound to the fragment's own lifecycle rather
        // than to the view lifecycle.
        paymentViewModel?.finishEvent?.observe(this, ErrorObserver<Any>(this))
    }

    override fun onBackPressed() {
        // The cancelled flag is set before the activity finishes.
        isCancelled = true
        activity?.finish()
    }

    override fun getLayoutId(viewGroup: ViewGroup?): Int =
        R.layout.bottomsheet_master
}
