/*
 * Drives the gift-card purchase screen end to end under Robolectric, reaching it as a user does.
 * open starts the main screen, waits until ConfigValues is stored in preferences, taps the
 * gift-card tile and builds the purchase activity from the intent that tap started. Each test then
 * picks a type and a price through the list dialogs that choose opens, types a mobile number and
 * taps buy. The payment, row-reading and waiting helpers are shared with ReChargeActivityTest.
 * Tests change the server rule's state before open to set the newest app version, the card gateway
 * id or the catalog.
 */
package activity;

import static activity.ReChargeActivityTest.connectingDialogOpen;
import static activity.ReChargeActivityTest.idle;
import static activity.ReChargeActivityTest.pay;
import static activity.ReChargeActivityTest.payOnThePage;
import static activity.ReChargeActivityTest.rows;
import static activity.ReChargeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.db.TransactionStore;
import app.main.StringEncryptor;
import app.recharge.BuyGiftCardActivity;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.PaymentFactorView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalrodor.LauncherActivity;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.List;

import model.MyListItem;

import payment.request.MerchantIdRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.AppSyncEndpoints;
import stubs.server.CatalogEndpoints;
import stubs.server.ChargeEndpoints;
import stubs.server.StandInServer;
import widget.my.MyEditText;

/**
 * The tests read GBase.appContext, GBase.preferences and GBase.getContext(), so GBase is
 * configured as the application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class BuyGiftCardActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh server
     * object. Tests edit its state through server.get(...) before opening the screens that call
     * it.
     */
    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void buyingOnlineEndsInTheReceiptWithTheCardsCodeAndASavedPurchase() throws Exception {
        // open(true) marks the installed app as the newest version. The third test shows that with
        // open(false) the type list has only two entries.
        BuyGiftCardActivity page = open(true);
        // choose returns every title the type dialog listed, so this line also checks the full
        // type list and its order before the first type is picked.
        assertEquals(List.of("آی تونز اپل", "گوگل پلی", "استیم"), choose(page.views.typeInput, "آی تونز اپل"));
        choose(page.views.priceInput, "کارت 10 دلاری");
        page.views.mobileInput.setText("09121234567");
        page.views.buyButton.performClick();
        // After buy, the factor rows show the type, the base price and the amount to pay. The
        // 650,000 shown here matches the 650000 price saved in the store below.
        assertEquals(List.of("نوع گیفت کارت: آی تونز اپل", "قیمت اصلی: 10 دلار", "مبلغ پرداختی: 650,000 تومان"), rows(page));
        pay(page, PaymentFactorView.GateWayType.ONLINE);
        payOnThePage(page, "pay");

        // The first order's details are a JSON array whose first object holds the pin and serial.
        // Reading the issued card from the server's order lets the receipt be compared with real
        // data rather than fixed strings. iterator().next() takes whichever order the purchase
        // created.
        JsonObject code = ((JsonArray) server.get(ChargeEndpoints.Orders.class).byId.values().iterator().next().details).get(0).getAsJsonObject();
        String pin = code.get("pin").getAsString(), serial = code.get("serial").getAsString();
        assertEquals("پرداخت موفق", page.resultView.titleItem.titleView.getText().toString());
        assertTrue(rows(page).contains("سریال: " + serial));
        assertTrue(rows(page).contains("کد گیفت کارت: " + pin));
        // The row index comes from indexOf over rows, which relies on rows listing the rowsLayout
        // children in order. Tapping the pin row puts the pin on the system clipboard, which is
        // checked through the first clip item.
        page.resultView.rowsLayout.getChildAt(rows(page).indexOf("کد گیفت کارت: " + pin)).performClick();
        ClipboardManager clipboard = (ClipboardManager) GBase.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(pin, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The saved purchase is read back through the app's own TransactionStore. The pin column
        // holds encrypted text, so it is compared after StringEncryptor.decrypt, while the serial
        // is compared as stored.
        try (Cursor c = new TransactionStore(GBase.getContext()).getReadableDatabase()
                .rawQuery("SELECT product_type, price, pin, serial_number FROM tranactions", null)) {
            assertTrue(c.moveToFirst());
            // The stored product type is the selected item id "itunes-10" (read from
            // page.selectedItem in the third test) with a GC- prefix.
            assertEquals("GC-itunes-10", c.getString(0));
            assertEquals(650000, c.getInt(1));
            assertEquals(pin, new StringEncryptor().decrypt(c.getString(2)));
            assertEquals(serial, c.getString(3));
        }
    }

    @Test
    public void byCardTheCardsOrderGoesToThePaymentSheet() throws Exception {
        // Card-gateway tests add mpgId to the served config before open, so the config the main
        // screen stores already carries it when the purchase screen is built.
        server.get(AppSyncEndpoints.State.class).configValues.addProperty("mpgId", 2);
        BuyGiftCardActivity page = open(true);
        choose(page.views.typeInput, "آی تونز اپل");
        choose(page.views.priceInput, "کارت 10 دلاری");
        page.views.mobileInput.setText("09121234567");
        page.views.buyButton.performClick();
        pay(page, PaymentFactorView.GateWayType.MPG);
        // The payment sheet is started only after a server call, so the test polls. peek leaves
        // the intent queued for the getNextStartedActivity call below.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), sheet.getComponent().getClassName());
        // The authority inside the serialized purchase request ties the sheet to a server order,
        // and that order's type must be the GC- product id.
        String authority = ((MerchantIdRequest) sheet.getSerializableExtra("EXTRA_PURCHASE_REQUEST")).getAuthority();
        assertEquals("GC-itunes-10", server.get(ChargeEndpoints.Orders.class).byAuthority(authority).type);
    }

    @Test
    public void anOutdatedAppListsNoGooglePlayAndTheNextTypeKeepsItsOwnPrices() {
        BuyGiftCardActivity page = open(false);
        // open(false) leaves the newest version unset, and the type list then holds two entries.
        // Picking the second one shows an out-of-stock dialog.
        assertEquals(List.of("آی تونز اپل", "استیم"), choose(page.views.typeInput, "استیم"));
        assertEquals("اتمام موجودی", ((MessageDialog) ShadowDialog.getLatestDialog()).title);
        // The rejected type is not kept, so the type field stays empty.
        assertEquals("", page.views.typeInput.getText());
        // With no type chosen, the price field's list button shows a toast asking for a type first
        // instead of opening a list. The toast's custom view is searched for txtTitle.
        page.views.priceInput.overlayLayout.performClick();
        assertEquals("ابتدا نوع گیفت کارت را انتخاب کنید.",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtTitle)).getText().toString());

        // A four-digit number and no product give a single dialog that lists both problems, so
        // validation collects every error before showing it.
        page.views.mobileInput.setText("0912");
        page.views.buyButton.performClick();
        MessageDialog check = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(check.messageText.contains("محصول انتخاب نشده."));
        assertTrue(check.messageText.contains("شماره موبایل باید 11 رقمی باشد."));

        choose(page.views.typeInput, "آی تونز اپل");
        // The first type's price list holds one option. After it is picked, selectedItem holds the
        // item id and amount holds the price as a string, the same 650000 the first test pays.
        assertEquals(List.of("کارت 10 دلاری"), choose(page.views.priceInput, "کارت 10 دلاری"));
        assertEquals("itunes-10", page.selectedItem);
        assertEquals("650000", page.amount);
    }

    @Test
    public void aCardNoLongerInStockRefreshesTheCatalogInsteadOfAnError() throws Exception {
        // mpgId is set here because the loop below also pays through MPG.
        server.get(AppSyncEndpoints.State.class).configValues.addProperty("mpgId", 2);
        BuyGiftCardActivity page = open(true);
        choose(page.views.typeInput, "آی تونز اپل");
        choose(page.views.priceInput, "کارت 10 دلاری");
        page.views.mobileInput.setText("09121234567");
        // The iTunes list is emptied after the screen loaded its catalog, so the price picked
        // below is for a card the server no longer offers.
        server.get(CatalogEndpoints.State.class).catalog.getAsJsonObject("products")
                .getAsJsonObject("giftCard").add("iTunes", new JsonArray());

        // Both gateways are tried in turn on the same page.
        for (PaymentFactorView.GateWayType gateway : List.of(PaymentFactorView.GateWayType.ONLINE, PaymentFactorView.GateWayType.MPG)) {
            page.views.buyButton.performClick();
            // The count is taken before pay, so the wait below only accepts a dialog opened by
            // this attempt.
            int shown = ShadowDialog.getShownDialogs().size();
            pay(page, gateway);
            waitFor(() -> !connectingDialogOpen() && ShadowDialog.getShownDialogs().size() > shown
                    && "لیست محصولات به\u200cروز شد".equals(title(ShadowDialog.getLatestDialog())));
        }
        // No dialog shown during the whole test may carry the generic failure title.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNotEquals("عملیات انجام نشد", title(dialog));
        }
        // A freshly built GiftCardInfo reads an empty iTunes array, so the refreshed catalog
        // reached what the app keeps.
        assertEquals("[]", new app.main.ChrDataManager.GiftCardInfo().giftCard.getJSONArray("iTunes").toString());
    }

    // ---- helpers: what the user does ----

    /** starts the main screen (the app up to date or not) and taps its gift-card tile */
    BuyGiftCardActivity open(boolean upToDate) {
        // Only the up-to-date case touches the served newest-app record. versionCode 2 is the
        // value this test class and the others use for an up-to-date app.
        if (upToDate) {
            server.get(AppSyncEndpoints.State.class).newestApp.addProperty("versionCode", 2);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until ConfigValues is in preferences, so any served config the test changed is
        // saved before the gift-card screen is built.
        Screens.waitUntil(() -> GBase.preferences.contains("ConfigValues"));
        main.findViewById(R.id.tileGiftCard).performClick();
        // Under Robolectric the tile's tap only records an intent, so the purchase activity is
        // built by hand from that intent.
        BuyGiftCardActivity page = Robolectric.buildActivity(BuyGiftCardActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        return page;
    }

    /**
     * Any dialog that is not a MessageDialog gives null, so comparing it with a title string is
     * false instead of failing on a cast.
     */
    static String title(Dialog dialog) {
        return dialog instanceof MessageDialog ? ((MessageDialog) dialog).title : null;
    }

    /** taps the field's list button and the option with that title in the list it opens; returns the listed titles */
    static List<String> choose(MyEditText field, String title) {
        // overlayLayout is the layer over the field that opens its list. The newest dialog is then
        // taken to be that list.
        field.overlayLayout.performClick();
        idle();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        List<String> titles = new ArrayList<>();
        for (MyListItem option : dialog.contentView.options) {
            titles.add(option.getTitle());
        }
        RecyclerView list = dialog.contentView.recyclerView;
        // The option's index in titles is used as the RecyclerView child index. This holds only
        // while the options are laid out as children in list order from the first one.
        Screens.tap(list, list.getChildAt(titles.indexOf(title)));
        idle();
        return titles;
    }
}
