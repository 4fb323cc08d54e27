/*
 * The transaction is captured at construction, so a click copies that transaction's PIN, and the
 * holder supplies the adapter and row3 view passed to copyToClipboard.
 */
package adapters;

import android.view.View;

import model.Transaction;

/**
 * Copies the transaction's PIN to the clipboard through TransactionAdapter.copyToClipboard.
 */
public class TransactionPinClickListener implements View.OnClickListener {
    public final TransactionAdapter.TransactionViewHolder holder;
    public final Transaction transaction;

    public TransactionPinClickListener(TransactionAdapter.TransactionViewHolder holder, Transaction transaction) {
        this.holder = holder;
        this.transaction = transaction;
    }

    @Override
    public void onClick(View v) {
        TransactionAdapter.copyToClipboard(holder.adapter, holder.row3, transaction.getPin());
    }
}
