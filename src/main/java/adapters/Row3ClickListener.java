/*
 * Click listener with an empty constructor and click handler, so clicking does nothing.
 */
package adapters;

import android.view.View;

public class Row3ClickListener implements View.OnClickListener {
    public Row3ClickListener(TransactionAdapter.TransactionViewHolder viewHolder) {
    }

    @Override
    public void onClick(View view) {

    }
}
