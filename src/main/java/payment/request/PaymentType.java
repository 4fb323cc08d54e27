/*
 * The payment kinds a purchase can carry in its type field.
 */
package payment.request;

public enum PaymentType {
	ALL, SHETAB, WALLET
}
