/*
 * Sends USSD codes through the phone dialer: showDialConfirm asks for confirmation in a dialog
 * kept in the static field, and its positive button calls dial. dial starts a CALL intent once the
 * CALL_PHONE permission is granted, or otherwise shows a permission explanation.
 */
package app.main;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import core.GBase;

import app.support.PermissionHelper;
import app.ui.widgets.MessageDialog;

public class DialerApplication extends Application {
    public static MessageDialog dialog;

    // Dials the given USSD code after the call permission is granted.
    public static void dial(String code) {
        // The trailing "#" is encoded because a raw "#" in a tel: URI would start a fragment; for
        // example, "*140*" becomes "*140*%23".
        String number = code + Uri.encode("#");
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        new PermissionRequester().request(GBase.currentActivity, "android.permission.CALL_PHONE", new PermissionRequester.Callback() {
            @Override
            public void onGranted() {
                // Uses whichever activity is current when permission is granted, not the one
                // current when dial was called.
                GBase.currentActivity.startActivity(intent);
            }

            @Override
            public void onDenied() {
                PermissionHelper.showPermissionDialog("ارسال کد دستوری نیاز به مجوز شماره\u200cگیری (تلفن) دارد.");
            }
        });
    }

    public static void showDialConfirm(final String number, String message) {
        dialog = new MessageDialog();
        dialog.title = "ارسال کد دستوری";
        dialog.addMessage(message);
        dialog.positiveText = "ارسال";
        dialog.negativeText = "انصراف";
        dialog.callback = new MessageDialog.DialogCallback() {
            @Override
            public void onNeutralClick() {
            }

            @Override
            public void onPositiveClick() {
                DialerApplication.dial(number);
            }

            @Override
            public void onNegativeClick() {
            }
        };
        dialog.show();
    }
}
