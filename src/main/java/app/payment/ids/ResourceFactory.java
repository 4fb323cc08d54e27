/*
 * Holds one shared companion instance, created once with a null marker and carrying no state or
 * methods.
 */
package app.payment.ids;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResourceFactory {
    public static final ResourceFactoryCompanion defaults = new ResourceFactoryCompanion(null);

    public static final class ResourceFactoryCompanion {
        public ResourceFactoryCompanion(DefaultConstructorMarker marker) {
        }
    }
}
