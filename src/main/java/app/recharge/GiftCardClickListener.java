/*
 * Opens BuyGiftCardActivity from whichever activity GBase.currentActivity holds. Any strings in
 * the list of the form key:is:value would each become one string extra on the intent.
 */
package app.recharge;

import activity.MainActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class GiftCardClickListener implements View.OnClickListener {

    public GiftCardClickListener(MainActivity mainActivity) {

    }
    @Override
    public void onClick(View v) {
        List<String> data = new ArrayList<>();
        Intent i = new Intent(GBase.currentActivity, BuyGiftCardActivity.class);
        for (int j = 0; j < data.size(); j++) {
            // The key is the text before ":is:", and the value is the text after it.
            String temp[] = data.get(j).split(":is:");
            i.putExtra(temp[0], temp[1]);
        }
        GBase.currentActivity.startActivity(i);

    }
}
