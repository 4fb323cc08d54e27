package app.main;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;

import core.GBase;

import helper.tools.AppPreferences;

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
        return AppPreferences.getString("MOBILE_NUMBER_" + slot, null);
    }

    public static void setMobileNumber(String number, int slot) {
        AppPreferences.putString("MOBILE_NUMBER_" + slot, number);
    }

    public static void savePhoneNumber(String number) {
        AppPreferences.putString("LAST_MOBILE_NUMBER", number);
    }

    /**
     * Left-pads text with zeros to width characters.
     */
    public static String padLeft(int width, String text) {
        StringBuilder builder = new StringBuilder();
        for (int i = text.length(); i < width; i++) {
            builder.append('0');
        }
        return builder.append(text).toString();
    }

    /**
     * Tapping the icon opens the contacts; the picked number comes back to the activity's
     * onActivityResult (12001), which writes it into the mobile number input.
     */
    public static void bindContactPicker(ImageView icon, MyEditText input) {
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                GBase.currentActivity.startActivityForResult(intent, 12001);
            }
        });
    }
}
