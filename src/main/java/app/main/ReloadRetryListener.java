/*
 * Retry handler for the server-error dialog: the positive button reactivates the manager and
 * fetches again, and the negative button dismisses the manager's current dialog.
 */
package app.main;

import app.ui.widgets.MessageDialog;

public class ReloadRetryListener implements MessageDialog.DialogCallback {
    public final ChrDataManager manager;

    @Override
    public void onPositiveClick() {
        this.manager.active = true;
        this.manager.fetchData();
    }

    @Override
    public void onNegativeClick() {
        this.manager.dialog.dismiss();
    }

    public ReloadRetryListener(ChrDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNeutralClick() {
    }
}
