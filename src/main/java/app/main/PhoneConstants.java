package app.main;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import core.GBase;

import helper.tools.AppPreferences;

import java.util.ArrayList;

import widget.my.MyEditText;

/**
 * The user's stored mobile numbers (slot 1 is the main one), the last number a purchase was made
 * for, and the contact picker of the mobile number inputs (request 12001, read by
 * PaymentResultPage).
 */
public final class PhoneConstants {
    public static int mode;

    private PhoneConstants() {
    }

    /**
     * The number stored in the slot, or null when none is.
     */
    public static String getMobileNumber(int slot) {
        // Slot keys are "MOBILE_NUMBER_1", "MOBILE_NUMBER_2" and so on.
        return AppPreferences.getString("MOBILE_NUMBER_" + slot, null);
    }

    public static void setMobileNumber(String number, int slot) {
        AppPreferences.putString("MOBILE_NUMBER_" + slot, number);
    }

    public static void savePhoneNumber(String number) {
        // This key is separate from the slot keys, so it never changes a stored slot.
        AppPreferences.putString("LAST_MOBILE_NUMBER", number);
    }

    /**
     * Left-pads text with zeros to width characters.
     */
    public static String padLeft(int width, String text) {
        StringBuilder builder = new StringBuilder();
        // Text that is already width long or longer comes back unchanged; e.g. padLeft(4, "7")
        // gives "0007".
        for (int i = text.length(); i < width; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    /**
     * Tapping the icon lists the stored numbers (main, then second) and a contacts choice; a
     * picked number goes into the input. With no stored number it opens the contacts at once; the
     * picked contact comes back to the activity's onActivityResult (12001), which writes it into
     * the mobile number input.
     */
    public static void bindContactPicker(ImageView icon, MyEditText input) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> numbers = new ArrayList<String>();
                // Only slots 1 and 2 are offered, and null or empty numbers are left out.
                for (int slot = 1; slot <= 2; slot++) {
                    String number = getMobileNumber(slot);
                    if (number != null && number.length() > 0) numbers.add(number);
                }
                // Without stored numbers the list would hold only the contacts choice, so the
                // contacts open directly.
                if (numbers.isEmpty()) {
                    pickContact();
                    return;
                }
                MessageDialog dialog = new MessageDialog();
                dialog.title = "انتخاب شماره موبایل";
                dialog.createContentView();
                for (String number : numbers) {
                    dialog.contentView.addTitle(number);
                }
                // The contacts choice is always last, at index numbers.size().
                dialog.contentView.addTitle("انتخاب از مخاطبین");
                dialog.contentView.getListAdapter().gravity = Gravity.CENTER;
                dialog.contentView.build();
                dialog.contentView.listener = new OptionsPanel.OptionSelectListener() {
                    @Override
                    public void onOptionSelected(int index) {
                        dialog.dismiss();
                        // Indexes below numbers.size() are the stored numbers in list order; the
                        // last index is the contacts choice.
                        if (index < numbers.size()) input.setText(numbers.get(index));
                        else pickContact();
                    }
                };
                dialog.show();
            }
        });
    }

    static void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        // Needs GBase.currentActivity to be set; its onActivityResult must handle code 12001.
        GBase.currentActivity.startActivityForResult(intent, 12001);
    }
}
