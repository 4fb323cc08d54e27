package app.support;

import app.ui.widgets.BottomSheet;

import core.GBase;

/**
 * Exit sheet: "Exit" leaves the app; the other button only closes the sheet.
 */
public class FinishOnConfirmListener implements BottomSheet.ActionListener {
    @Override
    public void onPrimaryClick() {
        GBase.currentActivity.finish();
    }

    /**
     * Empty on purpose: closing the sheet is all this button does.
     */
    @Override
    public void onSecondaryClick() {
    }
}
