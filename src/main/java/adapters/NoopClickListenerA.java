package adapters;

import android.view.View;

/**
 * Click listener that does nothing; the holder argument is ignored.
 */
public class NoopClickListenerA implements View.OnClickListener {
    public NoopClickListenerA(TransactionAdapter.TransactionViewHolder viewHolder) {
    }

    @Override
    public void onClick(View view) {

    }
}
