/*
 * Gson-mapped payment details, with nested PaymentMethod and MerchantInfo types. Keys tagged with
 * SerializedName use snake_case JSON names, while the rest map by field name. Values are read
 * through getters, and only the authority can be changed afterwards.
 */
package app.payment.model

import app.model.JsonSerializable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class PaymentInfo : JsonSerializable() {
    @SerializedName("tracing_key")
    private var tracingKey: String? = null

    @SerializedName("payment_methods")
    private var paymentMethods: Array<PaymentMethod>? = null

    @SerializedName("is_coupon_active")
    private var hasCoupon: Boolean = false

    @SerializedName("merchant_info")
    private var merchantInfo: MerchantInfo? = null

    @SerializedName("remaining_time")
    private var remainingTime: Long = 0
    /**
     * Fields without an annotation map to JSON keys of the same name.
     */
    private var amount: Long = 0

    private var authority = "0"

    private var description = ""
    private var type = ""

    /**
     * Returns null when no methods were parsed. Otherwise each call returns a newly filtered
     * array.
     */
    fun getPaymentMethods(): Array<PaymentMethod>? {
        if (paymentMethods == null) {
            return null
        };

        // USSD methods are only listed while they are available
        return paymentMethods!!.filter { it.isAvailable || it.getProvider().lowercase(Locale.getDefault()) != "ussd" }
            .toTypedArray()
    }


    fun getTracingKey(): String? {
        return tracingKey
    }

    fun getAmount(): Long {
        return amount
    }

    fun getMerchantInfo(): PaymentInfo.MerchantInfo? {
        return merchantInfo
    }

    fun getRemainingTime(): Long {
        return remainingTime
    }

    fun getAuthority(): String {
        return authority
    }

    fun getDescription(): String {
        return description;
    }

    fun setAuthority(authority: String) {
        this.authority = authority
    }

    class PaymentMethod: JsonSerializable(), Serializable {

        lateinit var icon: String
        lateinit var title: String
        lateinit var description: String

        /**
         * Status of Payment
         *
         * - *available* : payment method is available
         */
        private lateinit var status: String
        /**
         * Per-method authority, separate from the outer PaymentInfo authority; it starts as an
         * empty string.
         */
        private var authority: String = ""

        /**
         * Provider of Payment method.
         * - *ussd*
         */
        private var provider: String = ""

        /**
         * The match is exact and case-sensitive: "Available" counts as unavailable.
         */
        val isAvailable: Boolean
            get() {
                return status == "available"
            }

        fun getAuthority(): String {
            return authority
        }

        fun setAuthority(authority: String) {
            this.authority = authority
        }

        fun getProvider(): String {
            // The provider is lowercased with the default locale, so callers compare it against
            // lowercase names such as ussd.
            return provider.lowercase(Locale.getDefault());
        }
    }

    /**
     * Only the avatar and name have getters. The description, title and url are held but not
     * exposed.
     */
    class MerchantInfo : JsonSerializable(){
        private var name: String = ""
        private var avatar: String = ""
        private var description: String? = null
        private var title: String = ""
        private var url: String = ""

        fun getAvatar(): String {
            return avatar;
        }

        fun getName(): String {
            return name;
        }
    }
}
