package payment.request;

public final class ProductRequest extends Purchase {
    /**
     * Nothing in this class assigns productId, so it starts null.
     */
    private String productId;

    public final String getProductId() {
        return this.productId;
    }
}
