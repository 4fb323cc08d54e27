/*
 * Checks the card entry form when an item is clicked and reports the first invalid field in a
 * short toast. When every check passes, it builds a CardPaymentForm from the session reference and
 * the field values. It then animates the root view, shows the progress spinner and launches
 * submitPayment on the IO dispatcher. A ResultObserver on the activity watches the outcome through
 * a fresh LiveData. Plain clicks are forwarded to dispatchClick.
 */
package app.mpg

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.annotation.StringRes
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.payment.model2.PaymentParams as CardPaymentForm
import app.payment.model2.PaymentViewState as PaymentSession
import app.payment.util.animateView
import app.payment.util.dispatchClick
import app.payment.util.isEmpty
import app.payment.util.isValidPan
import app.payment.util.removeDashes
import app.ui.ItemClickListener as SafeClickListener
import com.google.android.material.textfield.TextInputEditText
import com.zalrodor.provider.mpg.MobilePaymentGatewayActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentFormListener(
    private val activity: MobilePaymentGatewayActivity,
    private val viewState: PaymentSession,
) :
    SafeClickListener, View.OnClickListener {
    fun setDisplayMode(displayMode: Int) {
        // The value lives on the listener interface's companion, so it is shared by every instance
        // rather than kept per listener.
        SafeClickListener.Companion.defaultValue = displayMode
    }

    override fun onItemClick(view: View?, position: Int) {

        val reference = viewState.getReference()
        val edtPan = activity.findViewById<TextInputEditText>(ViewIds.edt_pan)!!
        val strPan = edtPan.text.toString()
        // The PAN fails if the field is empty or the text does not pass isValidPan.
        val isPanNotOK = isEmpty(edtPan) || !isValidPan(strPan);

        var isPinNotOK = true
        val edtPin = activity.findViewById<TextInputEditText>(ViewIds.edt_pin)!!
        // The PIN length must be 5 to 12 inclusive: a 4-character PIN fails, while 5 or 12
        // characters pass.
        if (edtPin.text!!.length in 5..12) isPinNotOK = false

        var isCVV2NotOK = true
        val edtCVV2 = activity.findViewById<TextInputEditText>(ViewIds.edt_cvv)!!
        // The CVV2 must be exactly 3 or 4 characters long.
        if (edtCVV2.text!!.length in 3..4) isCVV2NotOK = false

        val selectedDate = activity.findViewById<TextInputEditText>(ViewIds.edt_date)!!.text
        var expDate: SplitDate? = null
        if (selectedDate != null) {
            // Text without a slash yields a single element, so first and last are the same string.
            val dateArr = selectedDate.toString().split("/");
            expDate = SplitDate(dateArr.last().trim(), dateArr.first().trim());
        }

        @StringRes val errorMsg: Int

        // The checks run in order PAN, PIN, CVV2, date, so only the first failing one is reported.
        // For example, a bad PAN hides a bad PIN.
        if (isPanNotOK) {
            errorMsg = StringResources.zalrodor_sdk_mpg_invalid_pan;
        } else if (isPinNotOK) {
            errorMsg = StringResources.zalrodor_sdk_mpg_invalid_pin;
        } else if (isCVV2NotOK) {
            errorMsg = StringResources.zalrodor_sdk_mpg_invalid_cvv2;
        } else if (expDate == null || expDate.month.isEmpty() || expDate.year.isEmpty()) {
            errorMsg = StringResources.zalrodor_sdk_mpg_invalid_date;
        } else {
            // PIN and CVV2 are taken from the views' tags, not their visible text. The PAN comes
            // from the text with dashes removed.
            val pin = activity.findViewById<TextInputEditText>(ViewIds.edt_pin)!!.tag.toString()
            val cvv2 = activity.findViewById<TextInputEditText>(ViewIds.edt_cvv)!!.tag.toString()
            val pan =
                removeDashes(activity.findViewById<TextInputEditText>(ViewIds.edt_pan)!!.text.toString())

            val formBody = CardPaymentForm(reference, pan, pin, cvv2, expDate.month, expDate.year)

            val rootView = activity.findViewById<LinearLayout>(ViewIds.root_view)!!
            animateView(rootView, reverse = true)

            activity.findViewById<ProgressBar>(ViewIds.progress_circular)!!.visibility = View.VISIBLE

            val mViewModel = activity.viewModel ?: return
            // Each valid submission gets its own LiveData and its own coroutine scope.
            val result = MutableLiveData<Result<Uri>>();
            CoroutineScope(Dispatchers.IO).launch {
                submitPayment(result, mViewModel, formBody);
            }
            // Observing after launch is fine, because LiveData delivers its latest value to a
            // newly active observer.
            result.observe(activity, ResultObserver<Any>(activity))
            return;
        }

        // Reached only when one of the checks above set errorMsg.
        Toast.makeText(activity, activity.getString(errorMsg), Toast.LENGTH_SHORT)
            .show();
    }

    override fun onClick(v: View?) {
        dispatchClick(v)
    }
}
