/*
 * Click handler that opens the transactions help by calling TransactionsActivity.showHelp with the
 * held activity.
 */
package app.recharge;

import activity.TransactionsActivity;

import android.view.View;

public class TransactionsHelpClickListener implements View.OnClickListener {

    public final TransactionsActivity activity;

    public TransactionsHelpClickListener(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TransactionsActivity.showHelp(activity);
    }
}
