/*
 * Click listener that dismisses the bottom sheet passed to it; the activity argument is not kept.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.view.View;

import app.ui.widgets.BottomSheet;

public class DismissClickListener implements View.OnClickListener {
    public final BottomSheet dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DismissClickListener(ReChargeActivity reChargeActivity, BottomSheet bottomDialog) {
        dialog = bottomDialog;
    }
}
