package app.main;

/**
 * Settings of the factor's card number input (PaymentFactorView reads mode; nothing sets it yet).
 */
public class CardNumberSettings {
    /**
     * Static, so shared by every factor; 0 until something sets it.
     */
    public static int mode;
}
