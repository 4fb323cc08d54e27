package app.payment;

import java.util.Objects;

import app.livedata.Event;
import app.livedata.ListenerHolder;

public class PurchaseEventHandler implements ListenerHolder.Listener {

    public final PaymentManager manager;

    public PurchaseEventHandler(PaymentManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged(Object event) {
        Event action = (Event) event;
        System.out.println("sdk purchase 1");
        // A null event throws here instead of being ignored. Only an Event.Content marks the payment
        // as started, and nothing here resets the flag.
        if (Objects.requireNonNull(action) instanceof Event.Content) {
            manager.paymentStarted = true;
        }
    }

}
