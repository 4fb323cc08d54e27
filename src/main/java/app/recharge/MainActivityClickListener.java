/*
 * Forwards a click on any view it is set on to the main activity's handleButtonClick, whichever
 * view was clicked.
 */
package app.recharge;

import activity.MainActivity;

import android.view.View;

public class MainActivityClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        activity.handleButtonClick();
    }

    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
