/*
 * Lists the saved bank cards from a local SQLite table and lets the user act on one. onCreate
 * inflates the recycler layout into the base activity's stub, wires the plus button and row taps,
 * and sets up the empty-state box. onResume then reads every row, decrypts the card number and
 * CVV2, and attaches a fresh adapter. A tap stores the card in selectedCard and calls
 * showCardOptions, which builds both an options sheet and a delete confirmation dialog whose
 * callbacks receive the activity and the row position.
 */
package activity.credit_card;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.db.CreditCardStore;
import app.main.AesCipher;
import app.main.RecyclerTouchHandler;
import app.main.ServiceCatalog;
import app.main.StringEncryptor;
import app.recharge.BaseActivity;
import app.resources.Dimens;
import app.resources.StringResources;
import app.resources.ViewIds;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;
import adapters.CreditCardAdapter;
import creditcard.handlers.CardOptionsCallback;
import creditcard.handlers.DeleteCardCallback;
import creditcard.handlers.OpenAddCardClickListener;
import core.GBase;
import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import model.CreditCard;

import widget.my.MyInfoBox;

public class CreditCardsActivity extends BaseActivity {
    public CreditCardViews views;

    /**
     * Holds the two views looked up by id; its field initializers run at construction, so an
     * instance is made only after the stub layout has been inflated in onCreate.
     */
    public class CreditCardViews{
        public CreditCardViews(){

        }

        public RecyclerView recyclerView = (RecyclerView) findView(R.id.rv);
        public MyInfoBox infoBox = (MyInfoBox) findView(R.id.infoBox);
    }

    public CreditCardAdapter adapter;
    public MessageDialog deleteDialog;

    /**
     * Same list the adapter shows, in the same order, so a row position from the touch handler
     * indexes straight into it; it is replaced on every onResume.
     */
    public List<CreditCard> cards;
    /**
     * Card last tapped, set before the options sheet opens so the callbacks, which receive the
     * activity, can reach it.
     */
    public CreditCard selectedCard;
    public MessageDialog optionsSheet;
    public CreditCardStore database;
    public ServiceCatalog bankTable;
    public String extraText;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Preferences are initialized lazily here because the title lookup below reads them.
        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }

        // adding main view

        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_base_recyclerview);
        stub.inflate();

        // instantiating views

        views = new CreditCardViews();

        // setting action bar
        actionBar.setTitle("\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0628\u0627\u0646\u06a9\u06cc");
        actionBar.addImageButton(R.drawable.ic_white_56dp_plus, new OpenAddCardClickListener(this));

        // A stored TITLE value, when present, replaces the fixed title set just above.
        if (AppPreferences.getString("TITLE", null) != null)
            actionBar.setTitle(AppPreferences.getString("TITLE", null));

        database = new CreditCardStore(GBase.getContext());
        bankTable = new ServiceCatalog();

        // setting recycler view

        int padding = getResources().getDimensionPixelSize(R.dimen._16sdp);
        // The 16sdp dimension, converted to pixels, pads only the left and right edges of the
        // list.
        views.recyclerView.setPadding(padding, 0, padding, 0);
        views.recyclerView.setLayoutManager(new LinearLayoutManager(GBase.getContext()));
        // Tap and long press behave alike: both record the card at that position and open the
        // options sheet.
        views.recyclerView
                .addOnItemTouchListener(new RecyclerTouchHandler(views.recyclerView, false, new RecyclerTouchHandler.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        selectedCard = cards.get(position);
                        CreditCardsActivity.showCardOptions(CreditCardsActivity.this, position);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        selectedCard = cards.get(position);
                        CreditCardsActivity.showCardOptions(CreditCardsActivity.this, position);
                    }
                }));

        //info box

        views.infoBox.setIcon(MyInfoBox.warningIcon);
        views.infoBox.titleView.setText("\u06a9\u0627\u0631\u062a \u0628\u0627\u0646\u06a9\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f");
        views.infoBox.titleView.setVisibility(View.VISIBLE);
        views.infoBox.createTextView("\u0628\u0631\u0627\u06cc \u0627\u0641\u0632\u062f\u0648\u0646 \u06a9\u0627\u0631\u062a \u0628\u0627\u0646\u06a9\u06cc \u060c \u062f\u06a9\u0645\u0647 + \u0628\u0627\u0644\u0627\u06cc \u0635\u0641\u062d\u0647 \u0631\u0627 \u0644\u0645\u0633 \u06a9\u0646\u06cc\u062f")
                .setTextSizeFromDimen(Dimens._10ssp);
        views.infoBox.hideSeparator();

    }

    @Override
    public void onResume() {
        // The list is rebuilt on every resume, so changes written to the table while the activity
        // was paused show up on return.
        super.onResume();

        // IV and key each come from a string resource, base64-decoded; their string bytes are then
        // used directly as the AES IV and key material.
        String iv = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mciv));
        String key = GBase.decodeBase64(GBase.getContext().getResources().getString(StringResources.mcsk));
        ArrayList<CreditCard> creditCards = new ArrayList<>();
        // Newest rows come first (highest id). Columns are read by index, so the table's column
        // order must match the use below, from 0 for id through 7 for position.
        Cursor cursor = database.getWritableDatabase().rawQuery("SELECT * FROM credit_cards_v2 ORDER BY id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                CreditCard card = new CreditCard();
                card.setId(cursor.getInt(0));
                boolean primary = true;
                card.setOwner(cursor.getString(1));
                card.setBank(cursor.getInt(2));
                String encryptedNumber = cursor.getString(3);
                AesCipher cipher = new AesCipher();
                String number;
                // If decryption throws, the stack trace is printed and the card keeps a null
                // number rather than the whole list failing.
                try {
                    cipher.ivText = iv;
                    cipher.ivSpec = new IvParameterSpec(iv.getBytes());
                    cipher.keyText = key;
                    cipher.keySpec = new SecretKeySpec(key.getBytes(), "AES");
                    number = new String(cipher.decrypt(encryptedNumber));
                } catch (Exception e) {
                    e.printStackTrace();
                    number = null;
                }
                card.setNumber(number);
                card.setExpireDate(cursor.getString(4));
                // CVV2 goes through a separate StringEncryptor instead of the AES cipher used for
                // the number.
                card.setCvv2(new StringEncryptor().decrypt(cursor.getString(5)));
                // Column 6 is a numeric flag: 1 marks the card primary, while 0 or any negative
                // value marks it not primary.
                if (cursor.getInt(6) <= 0) {
                    primary = false;
                }
                card.setPrimary(primary);
                card.setPosition(cursor.getInt(7));
                creditCards.add(card);
            } while (cursor.moveToNext());
        }
        cursor.close();
        creditCards.size();
        cards = creditCards;
        // A new adapter is attached on each resume rather than updating the previous one.
        adapter = new CreditCardAdapter(creditCards);
        views.recyclerView.setAdapter(adapter);

        // An empty table hides the list and shows the info box in its place.
        if (cards.size() > 0) {
            views.recyclerView.setVisibility(View.VISIBLE);
            views.infoBox.setVisibility(View.GONE);
        }
        else {
            views.recyclerView.setVisibility(View.GONE);
            views.infoBox.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both dialogs are rebuilt on every tap and stored on the activity, replacing earlier ones.
     * Only the options sheet is shown here; the delete dialog is kept with its DeleteCardCallback
     * bound to this position.
     */
    public static void showCardOptions(final CreditCardsActivity activity, final int position) {
        activity.deleteDialog = new MessageDialog();
        activity.deleteDialog.title = "\u062a\u0627\u06cc\u06cc\u062f \u062d\u0630\u0641";
        activity.deleteDialog.positiveText = "\u0628\u0644\u0647";
        activity.deleteDialog.negativeText = "\u0627\u0646\u0635\u0631\u0627\u0641";
        activity.deleteDialog.addMessage("\u0622\u06cc\u0627 \u0627\u0632 \u062d\u0630\u0641 \u0645\u0648\u0631\u062f \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f\u061f");
        activity.deleteDialog.callback = new DeleteCardCallback(activity , position);

        activity.optionsSheet = new MessageDialog();
        OptionsPanel panel = activity.optionsSheet.createContentView();
        // Three options are added in order, with share, edit and delete icons and an empty third
        // argument each.
        panel.addOption(R.drawable.ic_gray_56dp_share, "\u0627\u0631\u0633\u0627\u0644 \u0634\u0645\u0627\u0631\u0647 \u06a9\u0627\u0631\u062a", "");
        panel.addOption(R.drawable.ic_gray_56dp_edit, "\u0648\u06cc\u0631\u0627\u06cc\u0634", "");
        panel.addOption(R.drawable.ic_gray_56dp_delete, "\u062d\u0630\u0641", "");
        panel.listener = new CardOptionsCallback(activity);
        panel.build();
        activity.optionsSheet.show();
    }



}
