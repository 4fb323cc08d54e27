/*
 * Dismisses its bottom sheet when the primary button is pressed and ignores the secondary one. The
 * activity argument is accepted but not kept.
 */
package app.recharge;

import activity.MainActivity;

import app.ui.widgets.BottomSheet;

public class DismissDialogHandler implements BottomSheet.ActionListener {

    public final BottomSheet dialog;

    public DismissDialogHandler(MainActivity activity, BottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPrimaryClick() {
        dialog.dismiss();
    }

    @Override
    public void onSecondaryClick() {

    }
}
