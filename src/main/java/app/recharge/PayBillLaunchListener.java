/*
 * Click listener that opens PayBillActivity from the current activity, passing a TITLE extra built
 * from a key:is:value entry; the stored MainActivity is not used in onClick.
 */
package app.recharge;

import activity.MainActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;

public class PayBillLaunchListener implements View.OnClickListener
{
    public final MainActivity mainActivity;

    @Override
    public void onClick(View v) {
        ArrayList<String> parameters = new ArrayList<>();
        // TITLE is the same key PayBillActivity looks up with getExtraString to replace its action
        // bar title.
        parameters.add("TITLE:is:پرداخت قبض");
        Intent intent = new Intent(GBase.currentActivity, PayBillActivity.class);
        for (int i = 0; i < parameters.size(); ++i) {
            String[] parts = parameters.get(i).split(":is:");
            intent.putExtra(parts[0], parts[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }

    public PayBillLaunchListener(MainActivity activity) {
        this.mainActivity = activity;
    }
}
