/*
 * Click listener that opens GetRemainingActivity from the current activity, passing two string
 * extras built from key:is:value entries.
 */
package app.recharge;

import activity.GetRemainingActivity;
import activity.MainActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;

public class RemainingClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        ArrayList<String> extras = new ArrayList<>();
        extras.add("REMAINING_TYPE:is:optional");
        extras.add("DEFAULT_OPERATOR:is:none");

        Intent intent = new Intent(GBase.currentActivity, GetRemainingActivity.class);

        // Each entry splits on :is: into key and value, so REMAINING_TYPE:is:optional becomes
        // extra REMAINING_TYPE with value optional; pieces after a second separator are dropped.
        for (int index = 0; index < extras.size(); index++) {
            String[] extra = extras.get(index).split(":is:");

            intent.putExtra(extra[0], extra[1]);
        }

        GBase.currentActivity.startActivity(intent);
    }

    public RemainingClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
