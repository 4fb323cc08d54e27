/*
 * Opens ReChargeActivity in charge mode when clicked, passing the main screen's default operator
 * and a BUY_TYPE of Charge as string extras.
 */
package app.recharge;

import activity.MainActivity;
import activity.ReChargeActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;

public class ChargeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View view) {
        // Extras are given as "key:is:value" pairs
        ArrayList<String> extras = new ArrayList<String>();
        extras.add("DEFAULT_OPERATOR:is:" + activity.defaultOperator);
        extras.add("BUY_TYPE:is:Charge");
        Intent intent = new Intent(GBase.currentActivity, ReChargeActivity.class);
        for (int i = 0; i < extras.size(); i++) {
            // Each entry is cut at ":is:" into a key and a value; for example,
            // "BUY_TYPE:is:Charge" becomes the extra BUY_TYPE with the value Charge.
            String[] data = extras.get(i).split(":is:");
            intent.putExtra(data[0], data[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }

    public ChargeClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
