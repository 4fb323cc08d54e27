/*
 * Retry handler for the failure dialog: the positive button reactivates the manager and fetches
 * again, and the negative button dismisses the manager's current dialog.
 */
package app.main;

import app.ui.widgets.MessageDialog;

public class FetchRetryListener implements MessageDialog.DialogCallback {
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

    public FetchRetryListener(ChrDataManager manager) {
        this.manager = manager;
    }

    @Override
    public void onNeutralClick() {
    }
}
