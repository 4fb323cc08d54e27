/*
 * A model that Gson fills from the session JSON. Fields map to keys by their own names except
 * transaction_id and keyboard_key. Only token and cards have setters, so both can be set after
 * parsing, while the other fields stay as the gateway sent them.
 */
package app.payment.model2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The card screen's payment session, read from the gateway by its token: merchant, transaction,
 * payment provider, amount, page timeout (ms), keypad key, and the saved cards added to it.
 */
public final class PaymentViewState {
    private String token;
    private String reference;
    private Merchant merchant;
    @SerializedName("transaction_id")
    private String transactionId;
    private Psp psp;
    /**
     * amount and timeout are primitive longs, so a missing key parses as 0.
     */
    private long amount;
    private long timeout;
    @SerializedName("keyboard_key")
    private String keyboardKey;
    private List<CardBankIssuer> cards;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getReference() {
        return reference;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public Psp getPsp() {
        return psp;
    }

    public long getAmount() {
        return amount;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * The keypad's Encryptor uses this value as its AES IV, so it must be 16 bytes in UTF-8.
     */
    public String getKeyboardKey() {
        return keyboardKey;
    }

    public List<CardBankIssuer> getCards() {
        return cards;
    }

    public void setCards(List<CardBankIssuer> cards) {
        this.cards = cards;
    }

    /**
     * Nested JSON objects, of which only the merchant name and the provider's logo URL are read.
     */
    public static final class Merchant {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static final class Psp {
        private String logo;

        public String getLogo() {
            return logo;
        }
    }
}
