/*
 * Click listener that opens TransactionsActivity from the current activity with one CLEAN_TITLE
 * string extra.
 */
package app.recharge;

import activity.MainActivity;
import activity.TransactionsActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;

public class TransactionsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public void onClick(View v) {
        ArrayList<String> extras = new ArrayList<>();
        extras.add("CLEAN_TITLE:is:گزارش خریدها");

        Intent intent = new Intent(GBase.currentActivity, TransactionsActivity.class);

        // The entry splits on :is: into key and value, giving extra CLEAN_TITLE with the title
        // text after the separator.
        for (int index = 0; index < extras.size(); index++) {
            String[] extra = extras.get(index).split(":is:");

            intent.putExtra(extra[0], extra[1]);
        }

        GBase.currentActivity.startActivity(intent);
    }

    public TransactionsClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
