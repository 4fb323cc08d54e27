/*
 * Shows a help dialog about bill payment when the view it is attached to is clicked. The dialog is
 * stored in the host activity's messageDialog field, replacing whatever dialog that field held
 * before.
 */
package app.recharge;

import app.ui.widgets.MessageDialog;

import android.view.View;

public class BillInfoClickListener implements View.OnClickListener {
    public final PayBillActivity host;

    @Override
    public void onClick(View view) {
        // A fresh dialog is built on every click, so the added messages never pile up across
        // repeated clicks.
        host.messageDialog = new MessageDialog();
        host.messageDialog.title = "\u0646\u06a9\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636";
        // Three message lines are added in this order and appear as separate entries under a fixed
        // title, with a fixed label on the single positive button.
        host.messageDialog.addMessage("- \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0634\u0645\u0627 \u0642\u0627\u062f\u0631 \u0628\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0648\u0636 \u0622\u0628\u060c \u0628\u0631\u0642\u060c \u06af\u0627\u0632\u060c \u062a\u0644\u0641\u0646\u060c \u0639\u0648\u0627\u0631\u0636 \u0634\u0647\u0631\u062f\u0627\u0631\u06cc\u060c \u0645\u0627\u0644\u06cc\u0627\u062a \u0648 \u062c\u0631\u0627\u06cc\u0645 \u0631\u0627\u0646\u0646\u062f\u06af\u06cc \u0647\u0633\u062a\u06cc\u062f.");
        host.messageDialog.addMessage("- \u0628\u0631\u0627\u06cc \u0648\u0631\u0648\u062f \u0622\u0633\u0627\u0646\u062a\u0631 \u0648 \u0633\u0631\u06cc\u0639\u062a\u0631 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0636 \u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0632 \u0628\u0627\u0631\u06a9\u062f \u062e\u0648\u0627\u0646 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0646\u06cc\u062f.");
        host.messageDialog.addMessage("- \u0628\u0631\u0627\u06cc \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0648 \u067e\u06cc\u06af\u06cc\u0631\u06cc \u062a\u0631\u0627\u06a9\u0646\u0634\u060c \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0634\u0645\u0627 \u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0642\u0628\u0636 \u0627\u0631\u0633\u0627\u0644 \u0645\u06cc\u200c\u06af\u0631\u062f\u062f.");
        host.messageDialog.positiveText = "\u0628\u0627\u0634\u0647";
        // show() comes last, after the title, every message and the button text have been filled
        // in.
        host.messageDialog.show();
    }

    public BillInfoClickListener(PayBillActivity host) {
        this.host = host;
    }
}
