/*
 * Receives a clicked item with its row view and adapter position.
 */
package app.payment.methods;

import android.view.View;

public interface ItemClickCallback<T> {
    void onItemClick(T item, View view, int position);
}
