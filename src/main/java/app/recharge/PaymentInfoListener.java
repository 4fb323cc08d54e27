/*
 * Shows the mobile bill payment notes in a MessageDialog when the action-bar info button of
 * PayBillActivity's mobile variant is tapped.
 */
package app.recharge;

import android.view.View;

import app.ui.widgets.MessageDialog;

public class PaymentInfoListener implements View.OnClickListener
{
    public final PayBillActivity payActivity;

    @Override
    public void onClick(View v) {
        // A new dialog replaces the activity's messageDialog field, so the activity and this
        // listener share the same instance while it is filled and shown.
        this.payActivity.messageDialog = new MessageDialog();
        MessageDialog infoDialog = this.payActivity.messageDialog;
        infoDialog.title = "نکات پرداخت قبض";
        infoDialog.addMessage("- از طریق این بخش شما قادر به پرداخت قبوض سیمکارت\u200cهای همراه اول، رایتل و تالیا هستید.");
        infoDialog.addMessage("- برای ورود آسانتر و سریعتر اطلاعات قبض میتوانید از بارکد خوان استفاده کنید.");
        infoDialog.addMessage("- برای پشتیبانی و پیگیری تراکنش، شماره موبایل شما به همراه اطلاعات قبض ارسال می\u200cگردد.");
        infoDialog.positiveText = "باشه";
        infoDialog.show();
    }

    public PaymentInfoListener(PayBillActivity activity) {
        this.payActivity = activity;
    }
}
