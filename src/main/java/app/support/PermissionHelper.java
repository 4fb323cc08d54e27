package app.support;

import app.ui.widgets.MessageDialog;

/**
 * Tells the user why a denied permission is needed.
 */
public class PermissionHelper {
    public static void showPermissionDialog(String message) {
        // Makes a new dialog on each call, with one positive button.
        MessageDialog dialog = new MessageDialog();
        dialog.title = "نیاز به مجوز";
        dialog.addMessage(message);
        dialog.positiveText = "باشه";
        dialog.show();
    }
}
