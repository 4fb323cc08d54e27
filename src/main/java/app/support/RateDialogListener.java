package app.support;

import android.content.Intent;

import app.ui.widgets.BottomSheet;

import core.GBase;

/**
 * Rate sheet: the primary button opens the rating screen, "Exit" leaves the app.
 */
public class RateDialogListener implements BottomSheet.ActionListener {
    public final BottomSheet dialog;

    public RateDialogListener(BottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrimaryClick() {
        // The sheet is dismissed first, so it isn't left over the rating screen.
        dialog.dismiss();
        // The activity is named by a string, so renaming activity.RateToAppActivity breaks this
        // only at run time.
        GBase.currentActivity.startActivity(new Intent().setClassName(GBase.currentActivity, "activity.RateToAppActivity"));
    }

    @Override
    public void onSecondaryClick() {
        GBase.currentActivity.finish();
    }
}
