package adapters;

import android.view.View;

import model.Transaction;

/**
 * Despite the name, this does the same as the pin click listener: it calls showPin and copies
 * nothing.
 */
public class TransactionPinCopyClickListener implements View.OnClickListener {
    public final TransactionAdapter.ViewHolder holder;
    public final Transaction transaction;

    public TransactionPinCopyClickListener(TransactionAdapter.ViewHolder holder, Transaction transaction) {
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        TransactionAdapter.showPin(holder.adapter, holder.pinView, transaction.getPin());
    }
}
