/*
 * Asks the user to confirm before deleting one transaction from the list. On the positive choice
 * it removes the row from the adapter's list, notifies the RecyclerView, deletes the matching
 * database row by id through the holder's store, and shows a success toast. The negative and
 * neutral choices do nothing.
 */
package adapters;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import model.Transaction;

public class DeleteTransactionClickListener implements View.OnClickListener {

    public final TransactionAdapter.TransactionViewHolder holder;
    /**
     * Adapter index captured when the row was bound. It is used both to remove the list entry and
     * to report the removed range.
     */
    public final int position;
    public final Transaction transaction;

    public DeleteTransactionClickListener(final TransactionAdapter.TransactionViewHolder holder, final int position, final Transaction transaction) {

        this.holder = holder;
        this.position = position;
        this.transaction = transaction;
    }

    @Override
    public void onClick(final View view) {

        final MessageDialog messageDialog = new MessageDialog();
        messageDialog.title = "تایید حذف";
        messageDialog.positiveText = "بله";
        messageDialog.negativeText = "انصراف";
        messageDialog.addMessage("آیا از حذف مورد انتخابی اطمینان دارید؟");
        messageDialog.callback = new MessageDialog.DialogCallback() {

            @Override
            public void onPositiveClick() {

                // The list is changed before the notify calls so the adapter's count already
                // matches when RecyclerView asks for it.
                holder.adapter.transactions.remove(position);
                holder.adapter.notifyItemRangeRemoved(position, 1);
                holder.adapter.notifyDataSetChanged();

                // Opens the database writable, deletes rows whose id equals the transaction's id,
                // then closes it.
                final SQLiteDatabase db = holder.store.getWritableDatabase();
                db.delete("tranactions", "id = ?",
                        new String[] { String.valueOf(transaction.getId()) });
                db.close();

                ToastHelper.showSuccess("مورد حذف شد");
            }

            @Override
            public void onNegativeClick() {
            }

            @Override
            public void onNeutralClick() {
            }
        };

        messageDialog.show();
    }
}
