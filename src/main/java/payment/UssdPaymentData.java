/*
 * Holds a single USSD code string; UssdHelpListener's constructor accepts one as its first
 * argument.
 */
package payment;

public class UssdPaymentData {
    public String ussdCode;
}
