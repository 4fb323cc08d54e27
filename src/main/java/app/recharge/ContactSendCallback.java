/*
 * Reports the result of sending the contact form. A failed request swaps the sending dialog for an
 * error dialog. A parsed reply either confirms with a snackbar and clears the form, or shows the
 * server's message. All the dialogs go through the shared activity.dialog field.
 */
package app.recharge;

import activity.ContactActivity;

import android.view.Gravity;

import app.main.HttpRequest;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.SnackbarHelper;
import app.ui.widgets.ToastHelper;

import org.json.JSONObject;

public class ContactSendCallback extends HttpRequest.ResponseCallback {
    public final ContactActivity activity;

    public ContactSendCallback(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.android.volley.VolleyError error) {
        error.toString();
        activity.dialog.dismiss();
        activity.dialog = new MessageDialog();
        activity.dialog.title = "خطا در ارسال";

        activity.dialog.addMessage("پیام ارسال نشد! اگر از اتصال دستگاه به اینترنت مطمئن هستید، مجددا تلاش کنید.");
        activity.dialog.positiveText = "باشه";

        activity.dialog.show();
    }

    @Override
    public void onResponse(final JSONObject response) {
        // A null response skips the whole block, so no dialog is dismissed or shown.
        if (response != null) try {

            // This dismissal comes before the status is read, so a reply that fails to parse still
            // closes the dialog and then gets the toast.
            activity.dialog.dismiss();
            final String responseStatus = response.getString("status");

            // A status other than "success" or "error" only closes the dialog and shows nothing
            // else.
            if (responseStatus.equals("success")) {
                final SnackbarHelper snackbarHelper = new SnackbarHelper();
                snackbarHelper.message = "با سپاس، پیام شما دریافت شد.";
                snackbarHelper.duration = 5000;
                snackbarHelper.messageView.setGravity(Gravity.CENTER);
                snackbarHelper.show();
                activity.views.nameInput.setText("");
                activity.views.emailInput.setText("");
                activity.views.messageInput.setText("");
            } else if (responseStatus.equals("error")) {
                final String message = response.getString("message");

                activity.dialog = new MessageDialog();
                activity.dialog.title = "خطا در ارسال";

                activity.dialog.addMessage("" + message);
                activity.dialog.positiveText = "باشه";

                activity.dialog.show();
            }

        } catch (Exception e) {
            // JSONObject.getString throws when "status" or "message" is absent, which lands here.
            ToastHelper.showWarning("خطا در ارسال پیام، لطفا بعدا تلاش کنید.");
        }
    }
}
