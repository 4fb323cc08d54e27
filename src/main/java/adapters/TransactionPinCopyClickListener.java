package adapters;

import android.view.View;

import model.Transaction;

/**
 * Does the same as the pin click listener: copies the PIN through
 * TransactionAdapter.copyToClipboard.
 */
public class TransactionPinCopyClickListener implements View.OnClickListener {
    public final TransactionAdapter.TransactionViewHolder holder;
    public final Transaction transaction;

    public TransactionPinCopyClickListener(TransactionAdapter.TransactionViewHolder holder, Transaction transaction) {
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        TransactionAdapter.copyToClipboard(holder.adapter, holder.row3, transaction.getPin());
    }
}
