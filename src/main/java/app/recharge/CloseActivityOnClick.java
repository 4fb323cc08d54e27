/*
 * Closes the main activity when the attached view is clicked, by delegating to
 * MainActivity.closeActivity.
 */
package app.recharge;

import activity.MainActivity;

import android.view.View;

public class CloseActivityOnClick implements View.OnClickListener {

    public final MainActivity activity;

    public CloseActivityOnClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeActivity();
    }

}
