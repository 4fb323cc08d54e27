/*
 * Fills a payment details screen from the fragment's argument bundle. setupView binds the text
 * views and logo view, passes the authority argument to showAuthority, and then writes the
 * merchant name, the description and the formatted amount. showAuthority shows the authority as
 * "#" plus its number and makes that text copy the number to the clipboard when tapped. With no
 * authority it shows the SKU id argument instead. showAuthority uses views that only setupView
 * assigns, so calling it before setupView throws an uninitialized-property error.
 */
package app.payment.details

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.payment.R
import app.ui.FontStyle
import app.payment.util.formatPrice
import app.payment.util.loadImage
import app.payment.util.setDrawable
import app.payment.util.setFontStyle
import com.zalrodor.provider.view.customView.LogoView

class PaymentDetailsFragment : BaseFragment() {

    fun showAuthority(authority: String?) {
        if (authority != null) {
            // Drops the "A" prefix; parsing also drops the leading zeros
            val authorityNumber = authority.replace("A", "").toInt()
            authorityText.text = String.format("#%s", authorityNumber.toString())
            // The listener reads the text shown at tap time and strips "#" from it, so the example
            // copies "123". It then confirms the copy with a short toast.
            authorityText.setOnClickListener {
                val clipboard: ClipboardManager =
                    it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "lbl",
                    authorityText.text.toString().replace("#", "")
                )
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    it.context,
                    resources.getText(R.string.zp_sdk_authority_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // With no authority there is no copy listener, and the SKU id is shown as given, or as
            // empty text if that argument is missing too.
            authorityText.text = arguments?.getString("EXTRA_SKU_ID")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupView(view: View) {
        // Each `!!` throws if the inflated layout lacks that id.
        authorityText = view.findViewById(R.id.txt_authority)!!
        nameText = view.findViewById(R.id.txt_name)!!
        descriptionText = view.findViewById(R.id.txt_description)!!
        merchantNameText = view.findViewById(R.id.txt_name_of_merchant)!!
        merchantLogo = view.findViewById(R.id.img_merchant)!!
        amountText = view.findViewById(R.id.txt_amount)!!
        view.findViewById<View>(R.id.holder_of_right)!!
        discountText = view.findViewById(R.id.txt_discount)!!

        showAuthority(arguments?.getString("EXTRA_AUTHORITY"))
        merchantNameText.text = arguments?.getString("EXTRA_MERCHANT_NAME")
        descriptionText.text = arguments?.getString("EXTRA_DESCRIPTION")
        // getLong returns 0 for a missing key, so a missing amount is formatted as 0. The `?.`
        // only covers a missing arguments bundle.
        amountText.text = arguments?.getLong("EXTRA_AMOUNT")
            ?.formatPrice(getString(R.string.zp_sdk_toman))

        // The argument is used after "https:" exactly as given, so a missing value yields the
        // string "https:null".
        val imageAvatar = "https:${arguments?.getString("EXTRA_MERCHANT_AVATAR")}"

        // The icon comes from the package that hosts this view, not from the merchant.
        val packageManager: PackageManager = merchantLogo.context.packageManager
        val appIcon: Drawable =
            packageManager.getApplicationIcon(merchantLogo.context.packageName)

        // Either image is skipped if the logo view returns null for it.
        merchantLogo.imgLauncher?.loadImage(imageAvatar, true)
        merchantLogo.imgMerchant?.setDrawable(appIcon, true)

        authorityText.setFontStyle(FontStyle.Bold)
        nameText.setFontStyle(FontStyle.Bold)
    }

    lateinit var merchantLogo: LogoView

    lateinit var discountText: TextView

    private lateinit var authorityText: TextView

    private lateinit var nameText: TextView

    private lateinit var descriptionText: TextView

    private lateinit var merchantNameText: TextView

    lateinit var amountText: TextView

    override fun getLayoutId(viewGroup: ViewGroup?): Int =
        R.layout.fragment_payment_details
}
