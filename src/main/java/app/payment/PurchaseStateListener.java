package app.payment;

public class PurchaseStateListener implements b.a.d.a {

    public final PaymentManager manager;

    public PurchaseStateListener(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(int state) {
        // This only logs the state; no payment outcome is decided here.
        System.out.println("sdk purchase state: " + h.g.a.g_2.d(state));
    }

}
