package app.sdk.core.payment;

import android.view.View;
import android.view.ViewGroup;

/**
 * The payment screens' hooks: the layout to inflate, and setup once it is inflated.
 */
public interface PaymentFragmentCallbacks {
    /**
     * Returns a layout resource id for the screen.
     */
    int getLayoutId(ViewGroup container);

    void setupView(View view);

    /**
     * Does nothing unless a screen overrides it.
     */
    default void onBackPressed() {
    }
}
