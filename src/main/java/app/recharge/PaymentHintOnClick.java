/*
 * Shows a short dark toast whose text depends on the main activity's appMode.
 */
package app.recharge;

import activity.MainActivity;

import android.view.View;

import app.ui.widgets.ToastHelper;

public class PaymentHintOnClick implements View.OnClickListener {

    public final MainActivity activity;

    public PaymentHintOnClick(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // appMode 1 and 2 each get their own text; every other value falls back to the third one.
        ToastHelper.showDark(
                activity.appMode == 1 ? "پرداخت آسان با یک اشاره" :
                        activity.appMode == 2 ? "خرید آسان بسته اینترنت ، شارژ و پرداخت قبض"
                                : "آسانترین روش خرید شارژ و بسته اینترنت"
        );
    }

}
