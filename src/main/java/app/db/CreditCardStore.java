/*
 * Reads every saved card row from credit_cards_v2, newest id first, and turns each one into a list
 * item. The item's icon comes from the bank column, its title from the owner column and its second
 * text from the decrypted number column. The AES IV and key are read once per call from string
 * resources and base64-decoded. They are then applied to a fresh AesCipher for each row.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.resources.StringResources;

import app.main.AesCipher;
import app.main.ServiceCatalog;

import model.MyListItem;

public class CreditCardStore extends DatabaseHelper {

    /**
     * Takes the application-wide context from GBase, so the store can be built where no Context is
     * at hand.
     */
    public CreditCardStore() {
        super(GBase.getContext());
    }

    public CreditCardStore(Context context) {
        super(context);
    }

    /**
     * Columns are read by index in the table's declared order: 1 is owner, 2 is bank and 3 is
     * number.
     */
    public ArrayList<MyListItem> loadCards() {
        String ivBase64 = GBase.getContext().getResources().getString(StringResources.mciv);
        String keyBase64 = GBase.getContext().getResources().getString(StringResources.mcsk);
        String iv = GBase.decodeBase64(ivBase64);
        String key = GBase.decodeBase64(keyBase64);

        SQLiteDatabase db = this.getWritableDatabase();
        String selectQuery = "SELECT * FROM credit_cards_v2 ORDER BY id DESC";
        Cursor cursor = db.rawQuery(selectQuery, null);

        ArrayList<MyListItem> cards = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                MyListItem item = new MyListItem();
                int resId = 0;
                int bankId = cursor.getInt(2);
                // A positive bank id looks up an icon resource id stored as text at index 3 of
                // that bank's ServiceCatalog row; if the lookup or the parse throws, the icon
                // stays 0. A bank of 0 or less gets the gray card icon.
                if (bankId>0) {
                    ServiceCatalog serviceCatalog = new ServiceCatalog();
                    try {
                        String iconString = serviceCatalog.items[bankId][3];
                        resId = Integer.parseInt(iconString);
                    } catch (Exception e) {
                    }
                } else {
                    resId = R.drawable.ic_gray_56dp_credit_card;
                }
                item.setIcon(resId);
                item.setTitle(cursor.getString(1));
                // If decryption throws, the stack trace is printed and the row is still added,
                // with a null second text.
                String numDecrypted = null;
                String encryptedNumber = cursor.getString(3);
                AesCipher cipher = new AesCipher();
                try {
                    cipher.ivText = iv;
                    // IV and key bytes come from String.getBytes(), so they depend on the platform
                    // default charset.
                    cipher.ivSpec = new IvParameterSpec(iv.getBytes());
                    cipher.keyText = key;
                    cipher.keySpec = new SecretKeySpec(key.getBytes(), "AES");
                    byte[] decrypted = cipher.decrypt(encryptedNumber);
                    numDecrypted = new String(decrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                item.setSecondText(numDecrypted);
                cards.add(item);
            }while(cursor.moveToNext());
        }
        cursor.close();
        cards.size();

        return cards;
    }

}
