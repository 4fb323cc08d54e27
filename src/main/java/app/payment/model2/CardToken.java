package app.payment.model2;

import com.google.gson.Gson;

/**
 * The OTP request: the card number and the payment session's token.
 */
public final class CardToken {
    /**
     * Gson writes these under the field names pan and token.
     */
    private final String pan;
    private final String token;

    public CardToken(String pan, String token) {
        this.pan = pan;
        this.token = token;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
