/*
 * Writes one purchase record per call into the tranactions table. The ref id, cellphone and pin
 * are passed through StringEncryptor, and every other field is stored as given.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.main.StringEncryptor;

import model.Transaction;

public class TransactionStore extends DatabaseHelper {

    public TransactionStore(Context context) {
        super(context);
    }

    public void saveTransaction(Transaction tran) {
        StringEncryptor stringEncryptor = new StringEncryptor();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("product_name", tran.getProductName());
        cv.put("product_type", tran.getProductType());
        cv.put("bill_type", tran.getBillType());
        cv.put("bill_id", tran.getBillId());
        cv.put("bill_payment_id", tran.getBillPaymentId());
        cv.put("ref_id", stringEncryptor.encrypt(tran.getRefId()));
        cv.put("date", tran.getDate());
        cv.put("cellphone", stringEncryptor.encrypt(tran.getCellPhone()));
        cv.put("pin", stringEncryptor.encrypt(tran.getPin()));
        cv.put("serial_number", tran.getSerialNumber());
        cv.put("price", tran.getPrice());
        db.insert("tranactions",null,cv);
        // Closing here closes the helper's shared connection, so the next getWritableDatabase call
        // on this helper reopens it.
        db.close();
    }
}
