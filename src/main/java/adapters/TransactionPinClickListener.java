package adapters;

import android.view.View;

import model.Transaction;

/**
 * Shows the transaction's PIN in the holder's pin view through TransactionAdapter.showPin.
 */
public class TransactionPinClickListener implements View.OnClickListener {
    public final TransactionAdapter.ViewHolder holder;
    public final Transaction transaction;

    public TransactionPinClickListener(TransactionAdapter.ViewHolder holder, Transaction transaction) {
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        TransactionAdapter.showPin(holder.adapter, holder.pinView, transaction.getPin());
    }
}
