/*
 * Binds a list of transactions to RecyclerView cards, each with date, reference id, price and up
 * to two rows that depend on the product type. onBindViewHolder picks those rows by testing
 * substrings of the product type in a fixed order (TopUp, IN-, CC-, Bill, GC-), so the first match
 * wins. It also attaches the listeners that act on codes and delete items. Every bind first hides
 * the optional rows and resets their listeners, so a recycled holder keeps nothing from an earlier
 * transaction. The static copyToClipboard helper puts a value on the clipboard, shows a
 * confirmation in the row, and posts an ItemTextUpdater to run 450 ms later.
 */
package adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.db.TransactionStore;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.List;

import model.Transaction;

import widget.my.MyListItemView;
import widget.my.MyTextView;

/**
 * Adapter for transactions list
 */
public class TransactionAdapter extends RecyclerView.Adapter {

    /**
     * Holders reach this same list through their adapter field, and DeleteTransactionClickListener
     * removes entries from it directly. It must therefore be a mutable list; removing from an
     * unmodifiable one throws UnsupportedOperationException.
     */
    public List<Transaction> transactions;

    public TransactionAdapter(final List<Transaction> transactions) {

        super();

        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {

        return transactions.size();
    }

    /**
     * Every position reports -1, which is RecyclerView.NO_ID, so rows cannot be told apart by id.
     */
    @Override
    public long getItemId(final int position) {

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_transaction, parent, false);

        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final TransactionViewHolder vHolder = ((TransactionViewHolder) holder);
        final Transaction transaction = transactions.get(position);

        // Only the last row also gets a bottom margin. With 3 items, position 2 gives 2 + 1 == 3,
        // so it gets top and bottom margins; positions 0 and 1 get a top margin only.
        if ((position + 1) == vHolder.adapter.transactions.size())
            vHolder.layoutParams.setMargins(0, vHolder.margin, 0, vHolder.margin);
        else
            vHolder.layoutParams.setMargins(0, vHolder.margin, 0, 0);

        // Each holder has a single LayoutParams object, which is changed and re-applied on every
        // bind.
        vHolder.root.setLayoutParams(vHolder.layoutParams);

        vHolder.productType = transaction.getProductType();

        // Rows 3 and 4 start hidden with the holder's default listeners. The type branches below
        // show them and replace listeners as needed.
        vHolder.row3.setVisibility(View.GONE);
        vHolder.row3.setOnClickListener(new Row3ClickListener(vHolder));

        vHolder.row4.setVisibility(View.GONE);
        vHolder.row4.setOnClickListener(new Row4ClickListener(vHolder));

        vHolder.titleView.setText(transaction.getProductName());
        // Only a gift card's title shows its serial number; a recycled title keeps no listener.
        vHolder.titleView.setOnClickListener(null);

        vHolder.dateRow.setMeta(transaction.getDate());
        vHolder.refIdRow.setMeta(transaction.getRefId());

        // contains() is used, not equality, so a type such as one containing both "TopUp" and
        // "Bill" takes only the TopUp branch. A type matching none of the branches shows no extra
        // rows.
        if (vHolder.productType.contains("TopUp")) {

            vHolder.row3.setVisibility(View.VISIBLE);
            vHolder.row3.titleView.setText("شماره شارژ شده");
            vHolder.row3.titleView.setVisibility(View.VISIBLE);
            vHolder.row3.setMeta(transaction.getCellPhone());
        }
        else if (vHolder.productType.contains("IN-")) {

            vHolder.row3.setVisibility(View.VISIBLE);
            vHolder.row3.titleView.setText("شماره موبایل");
            vHolder.row3.titleView.setVisibility(View.VISIBLE);
            vHolder.row3.setMeta(transaction.getCellPhone());
        }
        else if (vHolder.productType.contains("CC-")) {

            vHolder.row3.setVisibility(View.VISIBLE);
            vHolder.row3.titleView.setText("کد شارژ");
            vHolder.row3.titleView.setVisibility(View.VISIBLE);
            vHolder.row3.setMeta(transaction.getPin());
            // A CC- code gets TransactionPinClickListener, while the GC- branch below uses
            // TransactionPinCopyClickListener on the same row.
            vHolder.row3.setOnClickListener(new TransactionPinClickListener(vHolder, transaction));
        }
        else if (vHolder.productType.contains("Bill")) {

            vHolder.row3.setVisibility(View.VISIBLE);
            vHolder.row3.titleView.setText("شناسه قبض");
            vHolder.row3.titleView.setVisibility(View.VISIBLE);
            vHolder.row3.setMeta(transaction.getBillId());

            vHolder.row4.setVisibility(View.VISIBLE);
            vHolder.row4.titleView.setText("شناسه پرداخت قبض");
            vHolder.row4.titleView.setVisibility(View.VISIBLE);
            vHolder.row4.setMeta(transaction.getBillPaymentId());
        }
        else if (vHolder.productType.contains("GC-")) {

            vHolder.row3.setVisibility(View.VISIBLE);
            vHolder.row3.titleView.setText("کد گیفت کارت");
            vHolder.row3.titleView.setVisibility(View.VISIBLE);
            vHolder.row3.setMeta(transaction.getPin());
            vHolder.row3.setOnClickListener(new TransactionPinCopyClickListener(vHolder, transaction));
            vHolder.titleView.setOnClickListener(new SerialNumberClickListener(vHolder, transaction));
        }

        // The price is formatted by GBase.formatNumber, and a currency word is appended after a
        // space.
        vHolder.priceRow.setMeta(GBase.formatNumber(transaction.getPrice()) + " تومان");

        // Remove transaction
        vHolder.removeIcon.setOnClickListener(new DeleteTransactionClickListener(vHolder, position, transaction));
    }

    /**
     * Uses the application context's clipboard service and stores the value as plain text with the
     * label "copy". It then temporarily replaces the row's meta text with a green confirmation.
     * The Handler is created with no Looper argument, so the caller must be on a thread that has
     * one, such as the main thread.
     */
    public static void copyToClipboard(final TransactionAdapter adapter, final MyListItemView view, final String value) {

        ClipboardManager clipboard = (ClipboardManager) GBase.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("copy", value);
        clipboard.setPrimaryClip(clip);

        view.metaView.setText("کد کپی شد");
        view.metaView.setVisibility(View.VISIBLE);
        view.metaView.setTextColor("#44b710");

        // Hands the adapter, the row and the original value to ItemTextUpdater on the same Handler
        // after 450 ms.
        new Handler().postDelayed(new ItemTextUpdater(adapter, view, value), 450);
    }

    /**
     * Non-static inner class, so the constructor can capture the enclosing adapter. Each holder
     * opens its own TransactionStore. Titles, padding and separators that never change are set
     * once here rather than on every bind.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        protected final TransactionAdapter adapter;
        public TransactionStore store;

        public final MyTextView titleView;
        public final LinearLayout root;
        public final ImageView removeIcon;
        public final MyListItemView dateRow;
        public final MyListItemView refIdRow;
        public final MyListItemView row3;
        public final MyListItemView row4;
        public final MyListItemView priceRow;

        public LinearLayout.LayoutParams layoutParams;
        /**
         * Copied from the bound transaction on each bind and tested by the type branches.
         */
        public String productType;
        public int margin;

        public TransactionViewHolder(final View view) {

            super(view);

            root = view.findViewById(R.id.llRoot);
            titleView = view.findViewById(R.id.txtTitle);
            removeIcon = view.findViewById(R.id.imgRemove);
            dateRow = view.findViewById(R.id.liDate);
            refIdRow = view.findViewById(R.id.liRefId);
            row3 = view.findViewById(R.id.liRow3);
            row4 = view.findViewById(R.id.liRow4);
            priceRow = view.findViewById(R.id.liPrice);

            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            adapter = TransactionAdapter.this;
            store = new TransactionStore(GBase.getContext());

            dateRow.titleView.setText("تاریخ و زمان");
            dateRow.titleView.setVisibility(View.VISIBLE);
            dateRow.hideSeparator();
            dateRow.setContentPadding(R.dimen._8sdp, -1, R.dimen._8sdp, -1);

            refIdRow.titleView.setText("شماره پیگیری");
            refIdRow.titleView.setVisibility(View.VISIBLE);
            refIdRow.hideSeparator();
            refIdRow.setContentPadding(R.dimen._8sdp, -1, R.dimen._8sdp, -1);

            row3.hideSeparator();
            row3.setContentPadding(R.dimen._8sdp, -1, R.dimen._8sdp, -1);

            row4.hideSeparator();
            row4.setContentPadding(R.dimen._8sdp, -1, R.dimen._8sdp, -1);

            priceRow.titleView.setText("مبلغ");
            priceRow.titleView.setVisibility(View.VISIBLE);
            priceRow.metaView.setTextStyle(Typeface.BOLD);
            priceRow.hideSeparator();
            priceRow.setContentPadding(R.dimen._9sdp, -1, R.dimen._8sdp, -1);

            // Pixel size of _16sdp, used for the top margin of every row and the bottom margin of
            // the last row.
            margin = GBase.getContext().getResources().getDimensionPixelSize(R.dimen._16sdp);
        }
    }
}
