/*
 * Builds a USSD payment code from a configured prefix, a fixed digit string and this object's
 * ussdCode, then either dials it at once or first shows a guidance dialog. The choice depends on
 * how many operators the config value ussdPayAvailableOperators lists: fewer than three produces a
 * dialog that names those operators and offers pay and help buttons.
 */
package payment;

import activity.FaqActivity;

import android.content.Intent;

import app.main.DialerApplication;

import app.support.AppConfigLoader;

import app.ui.widgets.MessageDialog;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UssdPayment {
    /**
     * Trailing part of the dialed code, appended after the prefix and the fixed digits.
     */
    public String ussdCode;

    public final void startUssdPayment() {
        StringBuilder builder = new StringBuilder();
        String ussdPayStringHead;
        JSONObject config = AppConfigLoader.getConfig();
        try {
            ussdPayStringHead = config.getString("ussdPayStringHead");
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing ussdPayStringHead leaves the code starting directly with the fixed digits.
            ussdPayStringHead = "";
        }
        // Final local so the dialog's positive-button handler can dial the same code later.
        final String ussdCode = builder.append(ussdPayStringHead).append("126306").append(this.ussdCode).toString();
        String[] ussdPayAvailableOperatorsArray;
        String ussdPayAvailableOperators;
        config = AppConfigLoader.getConfig();
        try {
            ussdPayAvailableOperators = config.getString("ussdPayAvailableOperators");
        } catch (JSONException e) {
            e.printStackTrace();
            ussdPayAvailableOperators = "";
        }

        // Example: A|B splits into two entries and shows the dialog, while A|B|C splits into three
        // and dials directly; a missing key gives the empty string, which splits into one empty
        // entry and also shows the dialog.
        ussdPayAvailableOperatorsArray = ussdPayAvailableOperators.split("\\|");
        // not every operator supports USSD payment: tell the user which SIM cards to use
        if (ussdPayAvailableOperatorsArray.length < 3) {
            String permittedCellphoneOperators = "";
            config = AppConfigLoader.getConfig();
            try {
                // Reads the same key again; if it is missing, the text stays empty and the dialog
                // names no operator.
                permittedCellphoneOperators = config.getString("ussdPayAvailableOperators");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Replaces each operator code with its display name and each | separator with a
            // joining word, so MCI|MTN becomes two names joined inside the sentence.
            permittedCellphoneOperators = permittedCellphoneOperators
                    .replace("MCI", "همراه اول")
                    .replace("MTN", "ایرانسل")
                    .replace("RTL", "رایتل")
                    .replace("|", " یا ");

            MessageDialog ussdGuideDialog = new MessageDialog();
            ussdGuideDialog.title = "پرداخت آفلاین ";
            StringBuilder messageBuilder = new StringBuilder();
            String msg = messageBuilder.append("نکته: در حال حاضر درخواست پرداخت آفلاین را باید به وسیله یکی از سیمکارتهای ").append(permittedCellphoneOperators).append(" ارسال کنید.").toString();

            ussdGuideDialog.addMessage(msg);
            ussdGuideDialog.positiveText = "پرداخت";
            ussdGuideDialog.neutralText = "راهنما";
            ussdGuideDialog.callback = new MessageDialog.DialogCallback() {
                @Override
                public void onNegativeClick() {
                }

                @Override
                public void onPositiveClick() {
                    DialerApplication.dial(ussdCode);
                }

                @Override
                public void onNeutralClick() {
                    List<String> list = new ArrayList<>();
                    list.add("TYPE" + ":is:" + "ussd-pay-help");
                    Intent i = new Intent(GBase.currentActivity, FaqActivity.class);
                    for (int ii = 0; ii < list.size(); ++ii) {
                        String[] ss = list.get(ii).split(":is:");
                        i.putExtra(ss[0], ss[1]);
                    }
                    GBase.currentActivity.startActivity(i);
                }
            };
            ussdGuideDialog.show();
        } else DialerApplication.dial(ussdCode);
    }
}
