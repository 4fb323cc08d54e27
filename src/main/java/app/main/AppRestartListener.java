/*
 * Relaunches the app when the dialog's positive button is pressed, by starting the app's own
 * launch intent from the application context; the neutral and negative buttons do nothing.
 */
package app.main;

import android.content.Intent;

import core.GBase;

import app.ui.widgets.MessageDialog;

public class AppRestartListener implements MessageDialog.DialogCallback {
    @Override
    public void onPositiveClick() {
        // With CLEAR_TOP, if the launcher activity is already in the task, the activities above it
        // are closed.
        Intent launchIntentForPackage = GBase.getContext().getPackageManager().getLaunchIntentForPackage(GBase.getContext().getPackageName());
        // NEW_TASK is required to start an activity from a non-activity context.
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GBase.getContext().startActivity(launchIntentForPackage);
    }

    public AppRestartListener(ChrDataManager manager) {
    }

    @Override
    public void onNeutralClick() {
    }

    @Override
    public void onNegativeClick() {
    }
}
