/*
 * A purchase request that names a single product by its id.
 */
package payment.request;

public final class ProductRequest extends Purchase {
    private String productId;

    public ProductRequest(String productId) {
        this.productId = productId;
    }

    public final String getProductId() {
        return this.productId;
    }
}
