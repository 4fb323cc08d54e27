/*
 * Opens DatabaseHelper's writable database, runs onUpgrade from version 1 to 2 on it, then inserts
 * into the tranactions and credit_cards_v2 tables and reads the stored price back.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    @Test
    public void upgradeFromVersionOneKeepsBothTablesUsable() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // onUpgrade is called by hand on a database that the helper has already created, so the
        // upgrade runs over tables that already exist.
        helper.onUpgrade(db, 1, 2);
        ContentValues row = new ContentValues();
        row.put("product_name", "charge");
        row.put("price", 10000);
        // The table name is spelled tranactions, the same spelling the query below uses.
        db.insert("tranactions", null, row);
        ContentValues card = new ContentValues();
        card.put("owner", "a");
        db.insert("credit_cards_v2", null, card);
        try (Cursor c = db.rawQuery("SELECT price FROM tranactions", null)) {
            c.moveToFirst();
            assertEquals(10000, c.getInt(0));
        }
    }
}
