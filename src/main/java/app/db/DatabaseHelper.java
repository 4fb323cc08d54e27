/*
 * Owns the SQLite file shared by the store subclasses, declaring the card and transaction tables
 * and creating them at schema version 2. Each store extends this helper, so all of them open the
 * same database by name.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * CreditCardStore reads these columns by position, so reordering them changes what it reads.
     */
    public String createCreditCardsSql = "CREATE TABLE IF NOT EXISTS credit_cards_v2 (" +
            " id INTEGER PRIMARY KEY," +
            "owner TEXT," +
            "bank INTEGER," +
            "number TEXT," +
            "expire_date TEXT," +
            "cvv2 INTEGER," +
            "is_primary BOOLEAN," +
            "position INTEGER)";

    /**
     * The table name spelled "tranactions" must match the name TransactionStore inserts into.
     */
    public String createTransactionsSql = "CREATE TABLE IF NOT EXISTS tranactions ( " +
            "id INTEGER PRIMARY KEY," +
            "product_name TEXT," +
            "product_type TEXT," +
            "bill_type TEXT," +
            "bill_id TEXT," +
            "bill_payment_id TEXT," +
            "ref_id TEXT," +
            "date TEXT," +
            "cellphone TEXT," +
            "pin TEXT," +
            "serial_number TEXT," +
            "price INTEGER)";

    public DatabaseHelper(Context context) {
        // Raising the version number makes SQLiteOpenHelper call onUpgrade with the old value on
        // the next open.
        super(context, "IR.IMAPAY.APP.STAVIKCHI", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createCreditCardsSql);
        db.execSQL(createTransactionsSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Coming from version 1, two old tables are dropped and the current ones created; IF NOT
        // EXISTS leaves any existing credit_cards_v2 or tranactions table untouched.
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS my_mobiles;");
            db.execSQL("DROP TABLE IF EXISTS charges;");
            db.execSQL(createCreditCardsSql);
            db.execSQL(createTransactionsSql);
        }

    }

}
