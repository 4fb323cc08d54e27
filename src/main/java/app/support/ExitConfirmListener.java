package app.support;

import app.ui.widgets.BottomSheet;

import core.GBase;

/**
 * Rate sheet: Back on the sheet leaves the app.
 */
public class ExitConfirmListener implements BottomSheet.BackListener {
    @Override
    public void onBack() {
        // Finishes the activity GBase holds as current.
        GBase.currentActivity.finish();
    }
}
