/*
 * Lets the user pick a previously stored bill identifier and writes it into the given input field.
 * On each click it reloads the dash-separated list from preferences into host.storedBillNumbers
 * and builds a new dialog in host.messageDialog. The dialog either lists the identifiers in
 * reverse stored order or explains that none are stored yet. Choosing an entry closes the dialog
 * and puts that entry into the input.
 */
package app.recharge;

import helper.tools.AppPreferences;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import widget.my.MyEditText;

public class StoredBillPickerListener implements View.OnClickListener {
    public final PayBillActivity host;
    public final MyEditText input;

    @Override
    public void onClick(View view) {
        // The stored list is kept in host.storedBillNumbers and read again below. A missing preference
        // yields an empty string, which leads to the else branch.
        host.storedBillNumbers = AppPreferences.getString("STORED_BILL_NUMBERS", "");

        host.messageDialog = new MessageDialog();
        host.messageDialog.title = "\u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636";

        if (host.storedBillNumbers.length() > 0) {
            // The list branch builds the content view first, since every line below reaches the
            // list through host.messageDialog.contentView.
            host.messageDialog.createContentView();
            // Stored bill numbers are dash-separated; list them in reverse order
            String[] parts = host.storedBillNumbers.split("-");
            // Arrays.asList is backed by parts, so reversing the list reverses parts in place; for
            // "111-222-333" the order becomes 333, 222, 111, putting the last stored entry first.
            Collections.reverse(Arrays.asList(parts));
            // items keeps that reversed order, so an option index maps straight to the title added
            // at the same position in the loop below.
            ArrayList<String> items = new ArrayList<String>(Arrays.asList(parts));

            for (String title : items) {
                host.messageDialog.contentView.addTitle(title);
            }

            host.messageDialog.contentView.getListAdapter().gravity = Gravity.CENTER;
            host.messageDialog.contentView.build();

            // The listener is attached after build(). Selecting index 0 in the example above
            // closes the dialog and sets the input to 333.
            host.messageDialog.contentView.listener = new OptionsPanel.OptionSelectListener() {
                @Override
                public void onOptionSelected(int index) {
                    host.messageDialog.dismiss();
                    input.setText("" + items.get(index));
                }
            };
        }
        else {
            host.messageDialog.addMessage("\u0634\u0645\u0627 \u062a\u0627 \u06a9\u0646\u0648\u0646 \u0642\u0628\u0636\u06cc \u0631\u0627 \u0648\u0627\u0631\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc\u062f\u060c \u062f\u0631 \u0635\u0648\u0631\u062a\u06cc \u06a9\u0647 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u06cc\u06a9 \u0642\u0628\u0636 \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f\u060c \u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636 \u0622\u0646\u060c \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u062c\u062f\u062f \u0628\u0647 \u0635\u0648\u0631\u062a \u062e\u0648\u062f\u06a9\u0627\u0631 \u062f\u0631 \u0628\u0631\u0646\u0627\u0645\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.");
            host.messageDialog.positiveText = "\u0628\u0627\u0634\u0647";
        }

        host.messageDialog.show();
    }

    public StoredBillPickerListener(PayBillActivity host, MyEditText input) {
        this.host = host;
        this.input = input;
    }
}
