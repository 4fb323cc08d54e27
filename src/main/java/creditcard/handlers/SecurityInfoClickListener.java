/*
 * Builds a fresh MessageDialog on each click with a title, a single acknowledge button and two
 * message lines, then shows it. The dialog is stored in the activity's dialog field, so the
 * activity holds whichever dialog is on screen.
 */
package creditcard.handlers;

import activity.credit_card.AddCreditCardActivity;

import android.view.View;

import app.ui.widgets.MessageDialog;

/**
 * Info button of the add-card form: how the card is kept.
 */
public class SecurityInfoClickListener implements View.OnClickListener {
    public final AddCreditCardActivity activity;

    public SecurityInfoClickListener(AddCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces whatever dialog the activity held before.
        activity.dialog = new MessageDialog();
        activity.dialog.title = "امنیت اطلاعات کارت";
        activity.dialog.positiveText = "باشه";
        activity.dialog.addMessage("- اطلاعات کارت فقط روی همین دستگاه و به صورت رمزنگاری شده ذخیره می\u200cشود.");
        activity.dialog.addMessage("- رمز دوم کارت هرگز ذخیره نمی\u200cشود.");
        activity.dialog.show();
    }
}
