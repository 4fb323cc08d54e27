/*
 * On every click, shows a dark toast telling the user this invoice can be paid only through this
 * gateway.
 */
package app.ui.widgets;

import android.view.View;

public class NonPayableClickListener implements View.OnClickListener {

    public NonPayableClickListener(PaymentFactorView paymentFactorView) {
    }

    @Override
    public void onClick(View v) {
        ToastHelper.showDark("این فاکتور فقط از این درگاه قابل پرداخت است.");
    }
}
