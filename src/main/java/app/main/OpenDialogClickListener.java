/*
 * A click listener that shows the MessageDialog it was given.
 */
package app.main;

import android.view.View;

import app.ui.widgets.MessageDialog;

/**
 * Shows the given dialog when clicked.
 */
public class OpenDialogClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public OpenDialogClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.show();
    }
}
