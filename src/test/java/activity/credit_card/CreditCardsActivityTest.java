/*
 * Tests the add-card form and the card list against the real CreditCardStore database. It covers
 * number grouping, encrypted storage, bank names, editing, confirmed deletion, duplicate refusal
 * and the validation list. The helpers build and idle the form, fill it and press save, send a
 * real tap to a list row, and read a row's meta text. Within each test, later steps rely on cards
 * saved by earlier ones, because the list and the picker read what the form wrote.
 */
package activity.credit_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.db.CreditCardStore;
import app.main.StringEncryptor;
import app.ui.widgets.MessageDialog;

import java.util.ArrayList;

import model.MyListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import widget.my.MyListItemView;

@RunWith(RobolectricTestRunner.class)
public class CreditCardsActivityTest {

    private static AddCreditCardActivity form(Intent intent) {
        // After setup, the main looper is idled so that work posted during creation runs before
        // the test types into the form.
        AddCreditCardActivity a = Robolectric.buildActivity(AddCreditCardActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Only the owner and number fields are overwritten, so CVV2 and expiry keep whatever was typed
     * earlier. The reply to save is taken from the newest dialog: a question about adding another
     * card, or the validation or duplicate message. If save showed no dialog, an older one would
     * be returned.
     */
    private static MessageDialog save(AddCreditCardActivity a, String owner, String digits) {
        a.views.nameInput.editText.setText(owner);
        a.views.cardNumberInput.editText.setText(digits);
        a.views.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MessageDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sends a real down/up pair to the row's center rather than calling performClick, so the
     * RecyclerView's own touch handling sees a tap. Example: a row at left 0, width 400, top 100,
     * height 80 gives x = 200, y = 140. The up event is stamped 50 ms after the down.
     */
    private static void tap(RecyclerView rv, int position) {
        View row = rv.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The child index is used as the list position, so this holds only while rows are laid out
     * from the first one.
     */
    private static String meta(CreditCardsActivity a, int position) {
        return ((MyListItemView) a.views.recyclerView.getChildAt(position)).metaView.getText().toString();
    }

    @Test
    public void addTwoCardsSeeThemWithTheirBanksThenEditAndDelete() {
        AddCreditCardActivity add = form(null);
        // Sixteen typed digits read back grouped in fours: 6037991234567890 becomes
        // 6037-9912-3456-7890.
        add.views.cardNumberInput.editText.setText("6037991234567890");
        assertEquals("6037-9912-3456-7890", add.views.cardNumberInput.getText());
        add.views.cvv2Input.editText.setText("012");
        MessageDialog another = save(add, "علی رضایی", "6037991234567890");
        // On the save dialog, the positive button keeps the form open for another card, and the
        // negative button closes it.
        another.positiveButton.performClick();
        assertFalse(add.isFinishing());
        save(add, "مریم احمدی", "6104331111222233").negativeButton.performClick();
        assertTrue(add.isFinishing());

        // the number and the CVV2 are kept encrypted
        try (Cursor c = new CreditCardStore().getReadableDatabase().rawQuery("SELECT number, cvv2 FROM credit_cards_v2 ORDER BY id", null)) {
            // Rows are ordered by id, so the first row is the first card saved. Its stored number
            // must not contain the plain 6037 prefix, while the stored CVV2 decrypts back to 012
            // through StringEncryptor.
            c.moveToFirst();
            assertFalse(c.getString(0).contains("6037"));
            assertEquals("012", new StringEncryptor().decrypt(c.getString(1)));
        }

        ActivityController<CreditCardsActivity> screen = Robolectric.buildActivity(CreditCardsActivity.class).setup();
        CreditCardsActivity list = screen.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The list puts the later card first: 6104… sits at position 0 although its id is larger.
        // Each row's meta text names the bank that matches its number's prefix.
        assertEquals(2, list.cards.size());
        assertEquals("6104-3311-1122-2233", list.cards.get(0).getNumber());
        assertEquals("ملت", meta(list, 0));
        assertEquals("ملی", meta(list, 1));

        // the payment factor's card picker offers the same cards
        ArrayList<MyListItem> offered = new CreditCardStore().loadCards();
        // The picker's list puts the first saved card at index 1, and the number it shows is
        // grouped.
        assertEquals("6037-9912-3456-7890", offered.get(1).getSecondText());

        // tap -> options: edit opens the form on that card
        tap(list.views.recyclerView, 1);
        // The options sheet's listener is called directly: option 1 opens the editor, and option 2
        // asks to delete.
        list.optionsSheet.contentView.listener.onOptionSelected(1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddCreditCardActivity editor = form(edit);
        assertEquals("علی رضایی", editor.views.nameInput.getText());
        assertEquals("012", editor.views.cvv2Input.getText());
        editor.views.nameInput.editText.setText("علی رضایی نیا");
        editor.views.saveButton.performClick();
        // Pausing and resuming the list makes it reload, so the edited owner appears at position
        // 1.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("علی رضایی نیا", list.cards.get(1).getOwner());

        // delete asks first
        tap(list.views.recyclerView, 0);
        list.optionsSheet.contentView.listener.onOptionSelected(2);
        ((MessageDialog) ShadowDialog.getLatestDialog()).positiveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.cards.size());
        assertEquals(1, new CreditCardStore().loadCards().size());
    }

    @Test
    public void aSavedCardIsRefusedAndBadInputIsListed() {
        AddCreditCardActivity add = form(null);
        // The first card is saved, the form is closed with negative, and a fresh form is built for
        // the next attempt.
        save(add, "علی رضایی", "6037991234567890").negativeButton.performClick();
        add = form(null);
        // The same number under another owner is refused with a duplicate message, and the store
        // still holds one card.
        MessageDialog refused = save(add, "علی دیگر", "6037991234567890");
        assertTrue(refused.messageText.contains("این شماره کارت وجود دارد."));
        assertEquals(1, new CreditCardStore().loadCards().size());

        // Several bad fields are entered together, and a single dialog lists every failed rule.
        // The year 1380 is not above 1390, the month 13 is outside 1 to 12, the CVV2 has two
        // digits, the name has two letters and the number has six digits.
        add.views.expireYearInput.editText.setText("1380");
        add.views.expireMonthInput.editText.setText("13");
        add.views.cvv2Input.editText.setText("12");
        MessageDialog checks = save(add, "عل", "603799");
        String text = checks.messageText;
        assertTrue(text.contains("نام باید حداقل 3 حرفی باشد."));
        assertTrue(text.contains("شماره کارت باید 16 رقمی باشد."));
        assertTrue(text.contains("سال انقضاء باید بیشتر از 1390 باشد."));
        assertTrue(text.contains("ماه انقضاء باید بین 1 تا 12 باشد."));
        assertTrue(text.contains("کد CVV2 باید حداقل 3 رقمی باشد."));
    }
}
