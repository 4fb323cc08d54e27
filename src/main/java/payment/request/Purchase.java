/*
 * Base class for the purchase requests, making each one JSON-serializable and Serializable. Its
 * payment type is null until setType is called.
 */
package payment.request;

import app.model.JsonSerializable;

import java.io.Serializable;

public abstract class Purchase extends JsonSerializable implements Serializable {
	private PaymentType type;

	public PaymentType getType() {
		return this.type;
	}

	public void setType(PaymentType paymentType) {
		this.type = paymentType;
	}
}
