/*
 * Click listener that stores nothing and whose onClick has no effect on any view.
 */
package adapters;

import android.view.View;

public class Row4ClickListener implements View.OnClickListener {
    public Row4ClickListener(TransactionAdapter.TransactionViewHolder viewHolder) {
    }

    @Override
    public void onClick(View view) {
    }
}
