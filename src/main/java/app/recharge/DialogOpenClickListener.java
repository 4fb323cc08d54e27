/*
 * Shows one prebuilt MessageDialog, the same instance on every click, when the attached view is
 * tapped.
 */
package app.recharge;

import android.view.View;

import app.ui.widgets.MessageDialog;

public class DialogOpenClickListener implements View.OnClickListener {
    public final MessageDialog dialog;

    public DialogOpenClickListener(BuyGiftCardActivity activity, MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.show();
    }
}
