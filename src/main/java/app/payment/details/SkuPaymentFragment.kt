/*
 * A fragment form that pays for one product. setupView reads the PaymentRequest JSON from the
 * arguments and shows only the name, email, mobile and description inputs the product asks for,
 * each with its placeholder. The coupon row opens a CouponFragment sheet whose result comes back
 * through PaymentHeaderObserver. The pay button shows loading, fetches the authority in the
 * AuthorityViewModel's scope with the inputs and any coupon code, and passes the result to
 * SkuResultObserver.
 */
package app.payment.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.model2.AuthorityViewModel
import app.model2.fetchAuthority
import app.payment.R
import app.payment.model.PaymentRequest
import app.payment.sheet.CouponFragment
import app.payment.util.fromJson
import app.payment.util.hide
import com.zalrodor.provider.core.view.ButtonProgress
import kotlinx.coroutines.launch
import payment.coupon.SkuCoupon

/**
 * A product's pay-link form: the fields the product asks for, the coupon row and pay, which gets
 * the product's authority to pay as any authority.
 */
class SkuPaymentFragment : BaseFragment() {

    @JvmField
    var appliedCoupon: SkuCoupon? = null

    /**
     * The !! throws when the fragment has no view or the id is not found, so this never actually
     * returns null.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)!!

    override fun getLayoutId(container: ViewGroup?): Int = R.layout.fragment_sku_payment

    override fun setupView(view: View) {
        val details = fromJson(arguments?.getString("EXTRA_SERIALIZED_OBJECT"), PaymentRequest::class.java)
        val fields = details.getRequireField()
        val inputs = listOf(
            view.findViewById<EditText>(R.id.edt_name)!! to fields?.getName(),
            view.findViewById<EditText>(R.id.edt_email)!! to fields?.getEmail(),
            view.findViewById<EditText>(R.id.edt_mobile)!! to fields?.getMobile(),
            view.findViewById<EditText>(R.id.edt_description)!! to fields?.getDescription()
        )
        for ((input, field) in inputs) {
            // A field the product leaves out (null) or marks hidden is GONE; any other status
            // keeps the input visible.
            hide(input, field == null || field.getStatus() == PaymentRequest.FieldStatus.hidden)
            input.hint = field?.getPlaceholder()
        }

        view.findViewById<View>(R.id.coupon_layout)!!.setOnClickListener {
            @Suppress("UNCHECKED_CAST")
            CouponFragment().apply {
                arguments = Bundle().apply { putString("EXTRA_SKU_ID", details.getSkuId()) }
                // The cast is unchecked. Each tap builds a new sheet, which gets the product id
                // under EXTRA_SKU_ID.
                resultObserver = PaymentHeaderObserver<SkuCoupon>(this@SkuPaymentFragment) as Observer<SkuCoupon>
            }.showSheet(parentFragmentManager)
        }

        view.findViewById<ButtonProgress>(R.id.btn_pay)!!.setOnClickListener {
            showLoading(true)
            // ViewModelProvider(this) returns the same AuthorityViewModel on every tap while the
            // fragment lives. The fetch runs in its viewModelScope and is cancelled only when that
            // view model is cleared.
            val viewModel = ViewModelProvider(this).get(AuthorityViewModel::class.java)
            val result = MutableLiveData<Result<String>>()
            viewModel.viewModelScope.launch {
                // Arguments go in the order id, name, mobile, email, description, coupon, which
                // takes inputs 0, 2, 1, 3. The list order and this call must change together.
                // Hidden inputs still send their text.
                result.fetchAuthority(
                    viewModel,
                    details.getSkuId(),
                    inputs[0].first.text.toString(),
                    inputs[2].first.text.toString(),
                    inputs[1].first.text.toString(),
                    inputs[3].first.text.toString(),
                    appliedCoupon?.code
                )
            }
            // A new LiveData is made on each tap and observed against the view's lifecycle.
            // Because LiveData delivers its latest value to an observer that starts later,
            // observing after the launch still gets the result.
            result.observe(viewLifecycleOwner, SkuResultObserver<Any>(this))
        }
    }
}
