package client.sdk.payment.bridge;

/**
 * Receives the state of an SDK purchase: 1 a result arrived, 2 a gateway request failed, 3 cancelled.
 */
public interface PurchaseListenerBridge {
    void onPurchaseState(int state);
}
