/*
 * Button handler for a USSD payment dialog. The positive button dials the stored code through
 * DialerApplication, the neutral button opens FaqActivity with TYPE set to ussd-pay-help, and the
 * negative button does nothing. This matches the anonymous handler in
 * UssdPayment.startUssdPayment.
 */
package payment;

import activity.FaqActivity;

import android.content.Intent;

import app.main.DialerApplication;

import app.ui.widgets.MessageDialog;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class UssdHelpListener implements MessageDialog.DialogCallback {

    public final String ussdCode;

    public UssdHelpListener(UssdPaymentData dialog, String ussdCode) {
        this.ussdCode = ussdCode;
    }

    @Override
    public void onNegativeClick() {
    }

    @Override
    public void onPositiveClick() {
        DialerApplication.dial(this.ussdCode);
    }

    @Override
    public void onNeutralClick() {
        List<String> list = new ArrayList<>();
        // The extra is packed and split on :is: in the same way as the payment URL in
        // ChargeService.openPayment.
        list.add("TYPE" + ":is:" + "ussd-pay-help");
        Intent i = new Intent(GBase.currentActivity, FaqActivity.class);
        for (int ii = 0; ii < list.size(); ++ii) {
            String[] ss = list.get(ii).split(":is:");
            i.putExtra(ss[0], ss[1]);
        }
        GBase.currentActivity.startActivity(i);
    }
}
