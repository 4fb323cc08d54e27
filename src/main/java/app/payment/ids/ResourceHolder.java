/*
 * Exposes a single eagerly created shared instance of a class with no state or behavior.
 */
package app.payment.ids;

public final class ResourceHolder {
    public static final ResourceHolder instance = new ResourceHolder();
}
