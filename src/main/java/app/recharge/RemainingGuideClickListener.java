/*
 * Shows a help dialog on tap. It tells the user that the balance query code must be sent from a
 * SIM card of the selected operator.
 */
package app.recharge;

import activity.GetRemainingActivity;

import android.view.View;

import app.ui.widgets.MessageDialog;

public class RemainingGuideClickListener implements View.OnClickListener {
    public final GetRemainingActivity activity;

    public RemainingGuideClickListener(GetRemainingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every tap and replaces the one held in activity.helper.
        activity.helper = new MessageDialog();
        activity.helper.title = "راهنمای ارسال صحیح کد";

        activity.helper.positiveText = "باشه";
        activity.helper.addMessage("به منظور دریافت مانده اعتبار از طریق کد دستوری، باید درخواست شما از طریق سیمکارت اپراتوری که انتخاب می‌کنید ارسال شود، به بیان دیگر سیمکارت فعال یا سیمکارتی که کد دستوری از طریق آن فرستاده می‌شود باید همسان با اپراتور انتخاب شده باشد. در غیر اینصورت با پاسخ نادرست و یا خطا مواجه می‌شوید.");
        activity.helper.show();
    }
}
