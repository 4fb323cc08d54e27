/*
 * Bottom-sheet action listener whose primary and secondary clicks both do nothing; the activity
 * argument is not kept.
 */
package app.recharge;

import activity.ReChargeActivity;

import app.ui.widgets.BottomSheet;

public class PackNotesSheetCallback implements BottomSheet.ActionListener {
    @Override
    public void onPrimaryClick() {
    }

    @Override
    public void onSecondaryClick() {
    }

    public PackNotesSheetCallback(ReChargeActivity activity) {
    }
}
