package app.recharge;

import activity.TransactionsActivity;

import android.view.View;

/**
 * Click opens the transactions help.
 */
public class TransactionsClickListener2 implements View.OnClickListener {

    public final TransactionsActivity activity;

    public TransactionsClickListener2(TransactionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TransactionsActivity.showHelp(activity);
    }
}
