/*
 * Lists the recorded online purchases, with higher ids first. onCreate inflates a recycler layout
 * into the base stub and sets the action bar title from stored preferences. It then reads every
 * row of the transactions table into Transaction objects, decrypting three fields. Finally it
 * shows either the list through TransactionAdapter or an empty-state info box. The store is opened
 * and closed inside onCreate, and nothing here reloads it, so the list is a snapshot taken when
 * the screen opens.
 */
package activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import adapters.TransactionAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.BaseActivity;
import app.recharge.TransactionsHelpClickListener;

import core.GBase;

import app.db.TransactionStore;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.List;

import model.Transaction;

import app.resources.Dimens;
import app.resources.ViewIds;

import helper.tools.AppPreferences;

import app.ui.widgets.MessageDialog;

import app.main.StringEncryptor;

import widget.my.MyInfoBox;

public class TransactionsActivity extends BaseActivity {
    public TransactionStore database;
    public List<Transaction> transactions;
    public TransactionAdapter adapter;
    public ListViews listViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!AppPreferences.isInitialized())
            AppPreferences.initialize();

        // BASE ACTIVITY
        {
            ViewStub stub = findViewById(ViewIds.layout_stub);

            stub.setLayoutResource(R.layout.activity_base_recyclerview);
            stub.inflate();
        }

        // VIEWS
        {
            listViews = new ListViews();
        }

        // ACTION BAR
        {
            actionBar.setTitle("گزارش خریدهای آنلاین");

            // The title follows an order of precedence. A stored TITLE wins; with no TITLE,
            // CLEAN_TITLE is used if it is present; with neither, the default title set just above
            // stays.
            if (AppPreferences.getString("TITLE", null) == null) {
                if (AppPreferences.getString("CLEAN_TITLE", null) != null) {
                    // CLEAN TITLE
                    actionBar.setTitle(AppPreferences.getString("CLEAN_TITLE", null));
                }
            } else {
                actionBar.setTitle(AppPreferences.getString("TITLE", null));
            }

            actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new TransactionsHelpClickListener(TransactionsActivity.this));
        }

        database = new TransactionStore(GBase.getContext());

        // GET TRANSACTIONS
        {
            StringEncryptor encryptor = new StringEncryptor();
            List<Transaction> list = new ArrayList<Transaction>();

            SQLiteDatabase db = database.getWritableDatabase();
            // SELECT * makes the column indices below depend on the table's column order, and
            // ORDER BY id DESC puts higher ids first.
            Cursor c = db.rawQuery("SELECT * FROM tranactions ORDER BY id DESC", null);

            // On an empty table moveToFirst returns false, so no Transaction is built and the list
            // stays empty.
            if (c.moveToFirst()) {
                do {
                    Transaction t = new Transaction();

                    t.setId(c.getInt(0));
                    t.setProductName(c.getString(1));
                    t.setProductType(c.getString(2));
                    t.setBillType(c.getString(3));
                    t.setBillId(c.getString(4));
                    t.setBillPaymentId(c.getString(5));
                    // The reference id, cell phone and pin (columns 6, 8 and 9) are decrypted with
                    // one shared StringEncryptor; the other text columns are used as stored.
                    t.setRefId(encryptor.decrypt(c.getString(6)));
                    t.setDate(c.getString(7));
                    t.setCellPhone(encryptor.decrypt(c.getString(8)));
                    t.setPin(encryptor.decrypt(c.getString(9)));
                    t.setSerialNumber(c.getString(10));
                    t.setPrice(c.getInt(11));

                    list.add(t);
                } while (c.moveToNext());
            }
            // Both the cursor and the store are closed once the snapshot is built; all later code
            // works only on the in-memory list.
            c.close();
            database.close();

            transactions = list;
        }

        // The adapter receives the same list instance that transactions points to.
        adapter = new TransactionAdapter(transactions);

        // INFO BOX
        {
            listViews.infoBox.setIcon(MyInfoBox.warningIcon);
            listViews.infoBox.createTextView("شما تا کنون تراکنشی انجام نداده\u200cاید").setTextSizeFromDimen(Dimens._10ssp);
            listViews.infoBox.addButton("اطلاعات بیشتر", 2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHelp(TransactionsActivity.this);
                }
            });
            listViews.infoBox.hideSeparator();
        }

        // RECYCLER VIEW
        {
            // A non-empty list shows the recycler with 16sdp side padding and hides the info box;
            // an empty list does the reverse, so exactly one of the two is visible.
            if (transactions.size() > 0) {
                int padding = getResources().getDimensionPixelSize(R.dimen._16sdp);
                listViews.recyclerView.setPadding(padding, 0, padding, 0);

                listViews.recyclerView.setLayoutManager(new LinearLayoutManager(GBase.getContext()));
                listViews.recyclerView.setAdapter(adapter);
                listViews.recyclerView.setVisibility(View.VISIBLE);

                // INFO BOX
                listViews.infoBox.setVisibility(View.GONE);
            } else {
                listViews.recyclerView.setVisibility(View.GONE);

                // INFO BOX
                listViews.infoBox.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Views of the inflated recycler layout; built only after the stub is inflated, so the ids can
     * resolve.
     */
    public class ListViews {
        public RecyclerView recyclerView;
        public MyInfoBox infoBox;

        private ListViews() {
            recyclerView = findView(R.id.rv);
            infoBox = findView(R.id.infoBox);
        }
    }

    /**
     * Builds and shows a help dialog with a title, two messages and one positive button; the
     * empty-state button calls it.
     */
    public static void showHelp(final TransactionsActivity activity) {
        MessageDialog dialog = new MessageDialog();

        dialog.title = "راهنما";
        dialog.positiveText = "باشه";
        dialog.addMessage("- لیست تراکنش\u200cها فقط شامل خرید و پرداخت\u200cهایی است که به صورت آنلاین انجام داده\u200cاید.");
        dialog.addMessage("- با لمس کد شارژ یا کد گیفت کارت می\u200cتوانید کد مربوطه را کپی کنید.");
        dialog.show();
    }
}
