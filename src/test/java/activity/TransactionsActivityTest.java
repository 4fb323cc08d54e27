/*
 * Checks the purchase history screen against rows written straight into the TransactionStore. It
 * covers ordering, labels, copying a pin, showing a serial in a toast, and deleting after
 * confirmation from both the list and the table. It also covers the info box and help dialog of an
 * empty history. The helpers save one fixed purchase, build the activity and idle the main looper,
 * and read the title of the latest custom toast.
 */
package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import adapters.TransactionAdapter;

import app.db.TransactionStore;
import app.ui.widgets.MessageDialog;

import model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.imapay.irmci_internet_pack.R;

@RunWith(RobolectricTestRunner.class)
public class TransactionsActivityTest {

    /**
     * Every row shares the ref id, date, number and price, so only the name, type, pin and serial
     * tell rows apart.
     */
    private static void save(String name, String type, String pin, String serial) {
        Transaction t = new Transaction();
        t.setProductName(name);
        t.setProductType(type);
        t.setRefId("778899");
        t.setDate("1402/05/01 10:20");
        t.setCellPhone("09121234567");
        t.setPin(pin);
        t.setSerialNumber(serial);
        t.setPrice(20000);
        new TransactionStore(RuntimeEnvironment.getApplication()).saveTransaction(t);
    }

    /**
     * Idling runs the work posted during setup before the list is read.
     */
    private static TransactionsActivity open() {
        TransactionsActivity a = Robolectric.buildActivity(TransactionsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static String toastTitle() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void listsPurchasesNewestFirstCopiesPinShowsSerialAndDeletes() {
        save("شارژ همراه اول", "CC-MCI", "1111222233334444", null);
        save("گیفت کارت", "GC-GOOGLE", "GIFT-PIN-55", "SN-9001");
        TransactionsActivity a = open();

        assertEquals(View.VISIBLE, a.listViews.recyclerView.getVisibility());
        // Both rows share one date, so the gift card, saved second, sitting at position 0 shows
        // that the newer insert comes first.
        TransactionAdapter.TransactionViewHolder gift = (TransactionAdapter.TransactionViewHolder)
                a.listViews.recyclerView.findViewHolderForAdapterPosition(0);
        TransactionAdapter.TransactionViewHolder charge = (TransactionAdapter.TransactionViewHolder)
                a.listViews.recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("گیفت کارت", gift.titleView.getText().toString());
        assertEquals("778899", gift.refIdRow.metaView.getText().toString());
        // The price 20000 is shown as "20,000 تومان".
        assertEquals("20,000 تومان", gift.priceRow.metaView.getText().toString());

        // tapping a pin copies it (gift card and charge code alike)
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        charge.row3.performClick();
        assertEquals("1111222233334444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The tapped row briefly shows a copied notice in place of the pin; after 500 ms of looper
        // time, the gift row shows its pin again.
        assertEquals("کد کپی شد", charge.row3.metaView.getText().toString());
        gift.row3.performClick();
        assertEquals("GIFT-PIN-55", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals("GIFT-PIN-55", gift.row3.metaView.getText().toString());

        // Tapping the title shows the serial in a toast, prefixed with "سریال: ".
        gift.titleView.performClick();
        assertEquals("سریال: SN-9001", toastTitle());

        // delete asks first: "no" keeps the row, "yes" removes it from the list and the table
        gift.removeIcon.performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).negativeButton.performClick();
        // Declining the confirmation keeps both rows; confirming removes the gift card from the
        // adapter and the table, leaving only the charge.
        assertEquals(2, a.adapter.getItemCount());
        gift.removeIcon.performClick();
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        assertEquals(1, a.adapter.getItemCount());
        assertEquals("CC-MCI", a.adapter.transactions.get(0).getProductType());
        assertEquals(1, DatabaseUtils.queryNumEntries(a.database.getReadableDatabase(), "tranactions"));

        // opened again, the report shows what is left
        assertEquals(1, open().adapter.getItemCount());
    }

    @Test
    public void withNoPurchasesTheInfoBoxAndItsHelpShow() {
        TransactionsActivity a = open();
        assertEquals(View.GONE, a.listViews.recyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.listViews.infoBox.getVisibility());
        // The first of the action bar's extra buttons opens the help dialog.
        a.actionBar.moreButtonsLayout.getChildAt(0).performClick();
        MessageDialog help = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        assertEquals("راهنما", help.titleView.getText().toString());
    }
}
