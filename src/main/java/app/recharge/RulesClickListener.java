/*
 * Opens a bottom sheet of charge-buying tips each time its view is clicked. The sheet has a title,
 * three messages and one primary button, and ReChargeDialogCallback handles its buttons.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import app.ui.widgets.BottomSheet;

public class RulesClickListener implements View.OnClickListener {

    public final ReChargeActivity activity;

    public RulesClickListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BottomSheet dialog = new BottomSheet();
        dialog.setTitleText("نکات خرید شارژ");
        dialog.addMessage("- پس از خرید منتظر دریافت پیامک تایید باشید.");
        dialog.addMessage("- شارژ عادی، شگفت انگیز و شور انگیز صورت مستقیم و برای شماره وارد شده انجام می\u200cشود.");
        dialog.addMessage("- در صورت وجود مشکل یا خطا به قسمت سوالات متداول مراجعه کنید و یا با پشتیبانی تماس بگیرید.");
        dialog.setPrimaryButton("متوجه شدم");
        // A new sheet and a new callback, built with this activity, are created on every click, so
        // repeated clicks each open their own sheet.
        dialog.listener = new ReChargeDialogCallback(activity);
        dialog.show();
    }
}
