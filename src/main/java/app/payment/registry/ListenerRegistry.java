package app.payment.registry;

import app.livedata.ValueListenerHolder;
import app.payment.PurchaseStateListener;

/**
 * The SDK's listeners for the purchase in progress: its state and its result events.
 */
public final class ListenerRegistry {
    /**
     * Static single slots that outlive any screen, so they hold one purchase at a time.
     */
    public static PurchaseStateListener purchaseListener;
    public static ValueListenerHolder<Object> resultListener;
}
