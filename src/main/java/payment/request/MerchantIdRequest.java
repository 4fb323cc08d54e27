/*
 * A purchase request carrying an authority that the constructor requires to be exactly 36
 * characters.
 */
package payment.request;

public final class MerchantIdRequest extends Purchase {
	private final String authority;

	public MerchantIdRequest(String authority) {
		super();

		this.authority = authority;
		// A null authority throws NullPointerException here instead of IllegalArgumentException.
		if (this.authority.length() != 36) {
			throw new IllegalArgumentException("The authority is Invalid.".toString());
		}
	}

	public final String getAuthority() {
		return this.authority;
	}
}
