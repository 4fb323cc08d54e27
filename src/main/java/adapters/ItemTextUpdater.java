/*
 * Runnable that, when run, sets the given text as itemView's meta text and colours that text
 * #636363.
 */
package adapters;

import widget.my.MyListItemView;

public class ItemTextUpdater implements Runnable {
    public final MyListItemView itemView;
    public final String text;

    @Override
    public void run() {
        itemView.setMeta(text);
        itemView.metaView.setTextColor("#636363");
    }

    public ItemTextUpdater(TransactionAdapter transactionAdapter, MyListItemView itemView, String text) {
        this.itemView = itemView;
        this.text = text;
    }
}
