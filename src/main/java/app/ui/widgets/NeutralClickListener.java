/*
 * Handles the neutral button. It calls the dialog's callback first, so the callback runs while the
 * dialog is still showing, then dismisses if dismissOnButtonClick is set.
 */
package app.ui.widgets;

import android.view.View;

public class NeutralClickListener implements View.OnClickListener {

    public final MessageDialog dialog;

    public NeutralClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.callback.onNeutralClick();
        if (dialog.dismissOnButtonClick) {
            dialog.dismiss();
        }
    }
}
