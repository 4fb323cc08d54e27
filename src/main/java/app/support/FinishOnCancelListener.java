package app.support;

import app.ui.widgets.BottomSheet;

import core.GBase;

/**
 * Exit sheet: Back on the sheet leaves the app, as its message says.
 */
public class FinishOnCancelListener implements BottomSheet.BackListener {
    @Override
    public void onBack() {
        // Finishes the activity GBase holds as current.
        GBase.currentActivity.finish();
    }
}
