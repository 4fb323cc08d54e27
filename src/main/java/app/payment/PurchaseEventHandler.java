package app.payment;

import java.util.Objects;

import b.a.a.k.d.c_2;
import b.a.a.k.d.d_2;

public class PurchaseEventHandler implements c_2.a {

    public final PaymentManager manager;

    public PurchaseEventHandler(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(Object event) {
        d_2 action = (d_2) event;
        System.out.println("sdk purchase 1");
        // A null event throws here instead of being ignored. Only a d_2.a action marks the payment
        // as started, and nothing here resets the flag.
        if (Objects.requireNonNull(action) instanceof d_2.a) {
            manager.paymentStarted = true;
        }
    }

}
