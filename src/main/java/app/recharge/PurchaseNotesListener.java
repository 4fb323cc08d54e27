/*
 * Each click builds a new BottomSheet with a title, two notes about checking the number and
 * contacting support, and one acknowledgement button, then shows it.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import app.ui.widgets.BottomSheet;

/**
 * Shows purchase notes in a bottom sheet. Its button result is handled by
 * PackNotesSheetCallback.
 */
public class PurchaseNotesListener implements View.OnClickListener {
    public final ReChargeActivity activity;

    public PurchaseNotesListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BottomSheet sheet = new BottomSheet();
        sheet.setTitleText("نکته‌های خرید بسته");
        sheet.addMessage("- در وارد کردن شماره دقت کنید، زیرا پس از پرداخت، امکان لغو خرید وجود ندارد.");
        sheet.addMessage("- در صورت وجود مشکل یا خطا به قسمت سوالات متداول مراجعه کنید و یا با پشتیبانی تماس بگیرید.");
        sheet.setPrimaryButton("متوجه شدم");
        // The callback is attached before show(), with the recharge activity passed in.
        sheet.listener = new PackNotesSheetCallback(activity);
        sheet.show();
    }
}
