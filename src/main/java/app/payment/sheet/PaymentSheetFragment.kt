package app.payment.sheet

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.billing.purchase.Purchase
import app.error.ErrorResponse
import app.payment.R
import app.payment.model.PaymentInfo
import app.payment.viewmodel.PaymentViewModel
import kotlinx.coroutines.launch

internal class PaymentSheetFragment : BaseBottomSheet() {
    /**
     * Shows the parsed message, then decides recovery by code: an invalid session restarts, a
     * denied OAuth only hides progress, any other code closes the activity.
     */
    private fun handleError(e: Throwable) {
        val errorResponse = ErrorResponse()
        errorResponse.parse(e)
        Toast.makeText(context, errorResponse.message, Toast.LENGTH_LONG).show()
        when (errorResponse.code) {
            "TransactionInvalidSession" -> restartSession()
            "OauthAccessDenied" ->
                setProgressVisible(visible = false)
            else ->
                activity?.finish()
        }
    }

    private var paymentViewModel: PaymentViewModel? = null

    @Suppress("NestedBlockDepth")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        data?.let { intent: Intent ->
            paymentViewModel?.let { paymentViewModel ->
                paymentViewModel.dismissCallback = { isFinished -> setProgressVisible(isFinished) }
                when (intent.action) {
                    "com.zalrodor.provider.mpg.payment.result" -> {
                        intent.data?.let {
                            // A result link missing id, token or amount throws
                            // IllegalStateException here; a non-numeric amount throws
                            // NumberFormatException.
                            val id = it.getQueryParameter("id") ?: error("id is Null")
                            val token = it.getQueryParameter("token") ?: error("token is Null")
                            val amount = (it.getQueryParameter("amount") ?: error("amount is Null")).toLong()

                            // Verification runs asynchronously; the dismiss callback below fires
                            // with true right away, before it finishes, and also when the intent
                            // carries no data.
                            paymentViewModel.viewModelScope.launch {
                                paymentViewModel.verifyPayment(id, token, amount)
                            }
                        }
                        paymentViewModel.dismissCallback?.invoke(true)
                    }
                    "ACTION_SKU_AUTHORITY_RETRIEVED" -> {
                        // The cast throws if the extra is absent or not a Purchase.
                        val purchase = intent.getSerializableExtra(
                            "EXTRA_PURCHASE_REQUEST"
                        ) as Purchase

                        paymentViewModel.purchaseState(purchase)
                    }
                    "ACTION_PAYMENT_INVOKE" -> {
                        // A missing method extra is ignored; a value of another type throws
                        // ClassCastException.
                        intent.extras?.getSerializable("EXTRA_PAYMENT_METHOD")?.let {
                            paymentViewModel.paymentMethods.value = it as PaymentInfo.PaymentMethod
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    @Suppress("LongMethod")
    override fun onViewCreated(view: View) {
        // The purchase argument is required: without it the cast throws.
        val purchase = arguments?.getSerializable("EXTRA_PURCHASE_REQUEST") as Purchase
        val showInvoice = arguments?.getBoolean("EXTRA_SHOW_INVOICE") ?: false

        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        // Progress is shown before observers attach; observers and handleError later hide it.
        setProgressVisible(true)
        paymentViewModel?.apply {
            purchaseState(purchase)
                .observe(
                    viewLifecycleOwner,
                    PurchaseStateObserver(
                        this@PaymentSheetFragment,
                        purchase
                    )
                )
            paymentStatus.observe(
                viewLifecycleOwner,
                PaymentStatusObserver(
                    this@PaymentSheetFragment,
                    purchase
                )
            )
        }
        paymentViewModel?.showInvoice?.observe(
            viewLifecycleOwner,
            ShowInvoiceObserver(this@PaymentSheetFragment, showInvoice)
        )
        paymentViewModel?.paymentMethods?.observe(
            viewLifecycleOwner,
            PaymentMethodObserver(this)
        )
        // Unlike the other observers, errors are bound to the fragment lifecycle, so they stay
        // observed while the view is destroyed.
        paymentViewModel?.errors?.observe(this, ErrorObserver(this))
    }

    override fun onBackPressed() {
        // Marks the flow as cancelled before closing the host activity.
        isCancelled = true
        activity?.finish()
    }

    override fun getLayoutId(viewGroup: ViewGroup?): Int =
        R.layout.bottomsheet_master
}
