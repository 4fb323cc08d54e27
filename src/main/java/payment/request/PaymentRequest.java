/*
 * A purchase request for starting a payment. Gson writes its fields under the capitalized names
 * given in the annotations, such as "Amount" and "MerchantID".
 */
package payment.request;

import com.google.gson.annotations.SerializedName;

public final class PaymentRequest extends Purchase {
    @SerializedName("Amount")
    private long amount;
    @SerializedName("CallbackURL")
    private String callbackURL;
    @SerializedName("Description")
    private String description;
    @SerializedName("Email")
    private String email;
    @SerializedName("MerchantID")
    private String merchantID;
    @SerializedName("Mobile")
    private String mobile;

    /**
     * Each argument is stored as given, with no checks, so null strings and any amount, including
     * zero or negative, are accepted.
     */
    public PaymentRequest(long amount, String callbackURL, String description, String email, String merchantID, String mobile) {
        this.amount = amount;
        this.callbackURL = callbackURL;
        this.description = description;
        this.email = email;
        this.merchantID = merchantID;
        this.mobile = mobile;
    }

}
