/*
 * An immutable payment body, serialized by toJson with Gson. Each field goes under its own name
 * except the expiry fields, which the annotations send as exp_month and exp_year.
 */
package app.payment.model2;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The card screen's payment: the session reference, card number, encrypted PIN2 and CVV2, expiry.
 */
public final class PaymentParams {
    private final String reference;
    private final String pan;
    private final String pin;
    private final String cvv2;
    @SerializedName("exp_month")
    private final String expMonth;
    @SerializedName("exp_year")
    private final String expYear;

    public PaymentParams(String reference, String pan, String pin, String cvv2, String expMonth, String expYear) {
        this.reference = reference;
        this.pan = pan;
        this.pin = pin;
        this.cvv2 = cvv2;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    /**
     * By default Gson leaves out null fields, so a missing value is absent from the JSON rather
     * than sent as null.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
