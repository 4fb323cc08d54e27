/*
 * Runs a card payment form. On creation it hides the action bar, blocks screenshots, inflates the
 * layout and starts a job on the IO dispatcher, giving it a LiveData, the TimerViewModel and the
 * launching intent's URI. When that LiveData delivers a successful PaymentViewState, the observer
 * fills in the merchant, transaction and amount views and wires the click, focus and timer
 * listeners. A failure finishes with RESULT_CANCELED. The PIN and CVV fields share one focus
 * handler that opens the SecureKeyboardDialog, and keyboardListener moves focus between fields
 * when the keypad reports NEXT or DONE.
 */
package com.zalrodor.provider.mpg

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.keyboard.KeyboardWatcher
import app.keyboard.SecureKeyboardDialog
import app.ui.FontStyle
import app.ui.TypefaceUtils
import app.mpg.CloseClickListener
import app.mpg.FinishClickListener
import app.mpg.PanClickListener
import app.mpg.PanFocusHandler
import app.mpg.PanFocusListener
import app.mpg.CardNumberWatcher
import app.mpg.CardDatePickerListener
import app.mpg.FetchPaymentTokenCoroutine
import app.mpg.TimerObserver
import app.mpg.OtpSendHandler
import app.mpg.PaymentFormListener
import app.mpg.PaymentTimerHandler
import app.mpg.TimerViewModel
import app.payment.R
import app.payment.model2.PaymentViewState
import app.mpg.InputFocusHandler
import app.payment.util.formatAmountLabel
import app.payment.util.getTypeface
import app.payment.util.handleFocusListener
import app.payment.util.loadImage
import app.payment.util.observeEvent
import app.payment.util.resetPadding
import app.payment.util.setOnRateLimitClickListener
import app.payment.util.startTimer

import com.google.android.material.textfield.TextInputEditText
import com.zalrodor.provider.core.view.ButtonProgress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

/**
 * Most views are looked up by id at each use with !!, so the layout must contain every id
 * referenced here or the lookup throws.
 */
internal class MobilePaymentGatewayActivity : AppCompatActivity() {

    //region Fields
    @JvmField
    var viewModel: TimerViewModel? = null
    /**
     * Stays null until a successful PaymentViewState arrives, so before then focusField shows no
     * keypad and the dismiss calls in keyboardListener do nothing.
     */
    private var pinFragment: SecureKeyboardDialog? = null
    /**
     * Shared by edt_pin and edt_cvv through handleFocusListener, so both fields scroll, focus and
     * open the keypad in the same way.
     */
    private val inputFocusHandler: InputFocusHandler =
        object : InputFocusHandler {

            override fun focusField(input: View?, showKeyboard: Boolean) {
                if (input != null) {
                    // Scrolling and requestFocus run 500 ms later, after the keypad call and the
                    // clearFocus calls below have already run. The scroll is relative: a field
                    // whose bottom is at 800 px scrolls the view by 900 px.
                    input.postDelayed({
                        findViewById<ScrollView>(R.id.scrollView)!!.smoothScrollBy(0, input.bottom + 100)
                        input.requestFocus()
                    }, 500)
                }
                // The keypad is attached to the focused field and reports its key actions to
                // keyboardListener.
                pinFragment?.let {
                    it.showSecureKeyboard(
                        (input as EditText),
                        keyboardListener
                    )
                }
                // Date and PAN lose focus at once, so the delayed requestFocus above decides which
                // field ends up focused.
                findViewById<TextInputEditText>(R.id.edt_date)!!.clearFocus()
                findViewById<TextInputEditText>(R.id.edt_pan)!!.clearFocus()
            }
        }
    /**
     * The activity is passed to KeyboardListener, which exposes it to the keypad as a public
     * field.
     */
    private val keyboardListener = object : KeyboardListener(this) {
        override fun onKeyPress(view: View?, actionId: Int) {
            // Action ids other than NEXT and DONE are ignored.
            when (actionId) {
                // NEXT moves from PIN to date and from CVV to PIN; in every branch pinFragment is
                // dismissed first.
                EditorInfo.IME_ACTION_NEXT -> {
                    if (findViewById<TextInputEditText>(R.id.edt_pin)!!.isFocused) {
                        pinFragment?.dismiss()
                        findViewById<TextInputEditText>(R.id.edt_date)!!.requestFocus()
                    } else if (findViewById<TextInputEditText>(R.id.edt_cvv)!!.isFocused) {
                        pinFragment?.dismiss()
                        findViewById<TextInputEditText>(R.id.edt_pin)!!.requestFocus()
                    } else {
                        pinFragment?.dismiss()
                    }
                }
                EditorInfo.IME_ACTION_DONE -> pinFragment?.dismiss()
            }
        }
    }
    // endregion


    //region States & Intent Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // FLAG_SECURE stops the window content from appearing in screenshots or on non-secure
        // displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.sdk_shaparak_mpg_activity)

        // The Light typeface is applied to the whole view tree here; the PAN field is switched to
        // OCRA later, once data arrives and again in onStart.
        val typeFace = getTypeface(FontStyle.Light, window.decorView.context)
        (window.decorView as? ViewGroup)?.let { TypefaceUtils.applyTypeface(it, typeFace) }
        // ViewModelProvider returns the same TimerViewModel across configuration changes, so the
        // timer handle stored on it outlives a recreated activity.
        viewModel = ViewModelProvider(this).get(TimerViewModel::class.java)
        viewModel?.let { viewModel ->
            val uri: Uri? = intent.data

            // Only the observer below reads this LiveData. Because it is observed with this
            // activity as owner, onChanged runs on the main thread and only while the activity is
            // at least started.
            val liveData = MutableLiveData<Result<PaymentViewState>>()
            CoroutineScope(Dispatchers.IO).launch {
                FetchPaymentTokenCoroutine(
                    liveData, viewModel, uri
                ).run()
            }
            liveData.observe(this@MobilePaymentGatewayActivity, object : Observer<kotlin.Result<PaymentViewState>> {

                override fun onChanged(result: kotlin.Result<PaymentViewState>) {
                    // A Result holding an exception takes the failure branch; otherwise getOrThrow
                    // returns the state without throwing.
                    val exception = result.exceptionOrNull()
                    if (exception == null) {
                        val paymentViewState = result.getOrThrow()

                        paymentViewState.run {
                            // The padding reset and hidden progress bar reveal the form that was
                            // waiting behind the loader.
                            findViewById<LinearLayout>(R.id.root_view)!!.resetPadding()
                            findViewById<TextInputEditText>(R.id.edt_pan)?.typeface =
                                getTypeface(FontStyle.OCRA, this@MobilePaymentGatewayActivity)
                            findViewById<ProgressBar>(R.id.progress_circular)!!.visibility = View.GONE
                            findViewById<TextView>(R.id.txt_merchant_name)!!.text = merchant.name
                            findViewById<TextView>(R.id.txt_transaction_id)!!.text = transactionId
                            findViewById<ImageView>(R.id.img_psp)!!
                                .loadImage(psp.logo, false)
                            // The watcher is built around the same PAN field it listens to.
                            findViewById<TextInputEditText>(R.id.edt_pan)!!.addTextChangedListener(CardNumberWatcher(findViewById<TextInputEditText>(R.id.edt_pan)!!))
                            findViewById<AppCompatButton>(R.id.btn_pay)!!.text =
                                amount.formatAmountLabel(getString(R.string.zalrodor_sdk_mpg_iir), getString(R.string.zalrodor_sdk_mpg_payment))
                            findViewById<ImageButton>(R.id.btn_back)!!.setOnClickListener(CloseClickListener(this@MobilePaymentGatewayActivity))
                            findViewById<FrameLayout>(R.id.txt_cancel)!!.setOnClickListener(FinishClickListener(this@MobilePaymentGatewayActivity))
                            findViewById<TextInputEditText>(R.id.edt_date)!!.handleFocusListener(CardDatePickerListener(this@MobilePaymentGatewayActivity))
                            // The OTP and pay buttons receive the same paymentViewState, and both
                            // use the rate-limited click listener.
                            findViewById<ButtonProgress>(R.id.btn_otp)!!.setOnRateLimitClickListener(
                                OtpSendHandler(this@MobilePaymentGatewayActivity, paymentViewState)
                            )
                            findViewById<AppCompatButton>(R.id.btn_pay)!!.setOnRateLimitClickListener(
                                PaymentFormListener(this@MobilePaymentGatewayActivity, paymentViewState)
                            )
                            // The timer length comes from paymentViewState.timeout, and its handle
                            // is kept on the view model. If paymentTimeEvent is null, no timer
                            // observer is registered.
                            viewModel.paymentTimer = startTimer(paymentViewState.timeout, listener = PaymentTimerHandler(viewModel))
                            viewModel.paymentTimeEvent?.observeEvent(this@MobilePaymentGatewayActivity, TimerObserver<Any>(this@MobilePaymentGatewayActivity))
                            // The keypad is created only here, with keyboardKey from the loaded
                            // state, so PIN and CVV get a keypad only after a successful load.
                            pinFragment = SecureKeyboardDialog(supportFragmentManager, keyboardKey)
                            findViewById<TextInputEditText>(R.id.edt_pin)!!.handleFocusListener(inputFocusHandler)
                            findViewById<TextInputEditText>(R.id.edt_cvv)!!.handleFocusListener(inputFocusHandler)
                            (cards).run {
                                // With null or empty cards the cards button is hidden and the PAN
                                // field keeps its default focus and click behaviour.
                                if (this.isNullOrEmpty()) {
                                    findViewById<AppCompatImageView>(R.id.btn_cards)!!.visibility = View.GONE
                                } else {
                                    // focusGate starts as true and is handed to the handler as a
                                    // mutable reference, so the handler can change the value and
                                    // later reads see that change.
                                    val focusGate = Ref.BooleanRef()
                                    focusGate.element = true
                                    // One handler instance serves both the focus and click
                                    // listeners below, so both share the same focusGate and the
                                    // same cards list.
                                    val panFocusHandler = PanFocusHandler(this@MobilePaymentGatewayActivity, focusGate, this)
                                    findViewById<TextInputEditText>(R.id.edt_pan)!!
                                        .setOnFocusChangeListener(PanFocusListener(panFocusHandler))
                                    findViewById<TextInputEditText>(R.id.edt_pan)!!
                                        .setOnClickListener(PanClickListener(panFocusHandler))
                                }
                            }

                        }

                    } else {
                        // A failed load returns RESULT_CANCELED with a result intent whose data is
                        // null.
                        setResultAndFinish(noResultCode, null)
                    }
                }

            })
        }
    }

    /* Returns the result to the caller and finishes */
    private fun setResultAndFinish(resultCode: Int, uri: Uri?) {
        // setResult must come before finish so that the caller receives this code and intent.
        val data = Intent("com.zalrodor.provider.mpg.payment.result").setData(uri)
        setResult(resultCode, data)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Asks for the system soft keyboard to stay hidden each time the activity resumes.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, reapplying OCRA to the PAN field after the Light typeface set in
        // onCreate; the safe call skips this if the view is absent.
        findViewById<TextInputEditText>(R.id.edt_pan)?.apply {
            typeface = getTypeface(FontStyle.OCRA, this@MobilePaymentGatewayActivity)
        }
    }
    //endregion


    /** The form's views, as the Java listeners look them up. */
    fun findCachedView(id: Int): View? = findViewById(id)!!

    /** The secure keypad's listener, which also gives the keypad this screen's fields. */
    abstract class KeyboardListener(@JvmField val activity: MobilePaymentGatewayActivity) : KeyboardWatcher {
        /**
         * Forwards to onKeyPress, so a subclass handles both entry points in one method.
         */
        fun onKeyAction(view: View?, actionId: Int) = onKeyPress(view, actionId)
    }

    companion object {
        /**
         * Used as the result code when the payment state fails to load.
         */
        const val noResultCode = Activity.RESULT_CANCELED
    }

}
