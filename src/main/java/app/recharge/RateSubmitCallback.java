/*
 * Handles the server reply to a rating submission from RateToAppActivity. On a network error or a
 * non-null reply, it first dismisses the activity's current alertDialog. It then shows an error
 * dialog, or a thank-you snackbar with the name, rate and message fields cleared, or a dialog
 * carrying the server's own message. The activity's alertDialog field is shared with the activity
 * and is replaced each time a new dialog is shown.
 */
package app.recharge;

import activity.RateToAppActivity;

import app.main.HttpRequest;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.SnackbarHelper;
import app.ui.widgets.ToastHelper;

import com.android.volley.VolleyError;

import android.view.Gravity;

import org.json.JSONObject;

public class RateSubmitCallback extends HttpRequest.ResponseCallback {
    public final RateToAppActivity activity;

    @Override
    public void onError(VolleyError error) {
        error.toString();
        // The open dialog is dismissed before the field is pointed at the new error dialog, so it
        // does not stay on screen behind it.
        activity.alertDialog.dismiss();
        activity.alertDialog = new MessageDialog();
        activity.alertDialog.title = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644";
        activity.alertDialog.addMessage("\u0627\u0645\u062a\u06cc\u0627\u0632 \u0648 \u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0646\u0634\u062f! \u0627\u06af\u0631 \u0627\u0632 \u0627\u062a\u0635\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0637\u0645\u0626\u0646 \u0647\u0633\u062a\u06cc\u062f\u060c \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
        activity.alertDialog.positiveText = "\u0628\u0627\u0634\u0647";
        activity.alertDialog.show();
    }

    @Override
    public void onResponse(JSONObject object) {
        // A null reply returns before anything else, which leaves the current alertDialog open.
        if (object == null) return;
        try {
            activity.alertDialog.dismiss();
            // getString throws when status is missing, which lands in the catch below and shows a
            // warning toast; the dialog has already been dismissed by then.
            String status = object.getString("status");
            // Statuses other than success and error fall through both branches, so such a reply
            // only closes the dialog and shows nothing.
            if (status.equals("success")) {
                SnackbarHelper snackbar = new SnackbarHelper();
                snackbar.message = "\u0628\u0627 \u0633\u067e\u0627\u0633\u060c \u0627\u0645\u062a\u06cc\u0627\u0632 \u0648 \u062f\u06cc\u062f\u06af\u0627\u0647 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f";
                snackbar.duration = 4000;
                snackbar.messageView.setGravity(Gravity.CENTER);
                snackbar.show();
                // The inputs are cleared only on success, so a failed submission keeps what the
                // user typed.
                activity.views.nameInput.setText("");
                activity.views.rateInput.setText("");
                activity.views.messageInput.setText("");
            }
            else if (status.equals("error")) {
                // An error reply without a message field also ends in the catch and its toast.
                String message = object.getString("message");
                activity.alertDialog = new MessageDialog();
                activity.alertDialog.title = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644";
                activity.alertDialog.addMessage(message);
                activity.alertDialog.positiveText = "\u0628\u0627\u0634\u0647";
                activity.alertDialog.show();
            }

        }
        catch (Exception ignored) {
            ToastHelper.showWarning("\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644\u060c \u0644\u0637\u0641\u0627 \u0628\u0639\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.");
        }
    }

    public RateSubmitCallback(RateToAppActivity activity) {
        this.activity = activity;
    }
}
