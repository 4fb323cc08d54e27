package adapters;

import android.view.View;

/**
 * Click listener that does nothing; the holder argument is ignored.
 */
public class NoopClickListenerB implements View.OnClickListener {
    public NoopClickListenerB(TransactionAdapter.TransactionViewHolder viewHolder) {
    }

    @Override
    public void onClick(View view) {
    }
}
