package activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import adapters.PackListAdapter;

import app.db.TransactionStore;
import app.main.PhoneConstants;
import app.main.StringEncryptor;
import app.recharge.ChargeClickListener;
import app.recharge.InternetPackClickListener;
import app.recharge.PaymentResultPage;
import app.ui.widgets.ChipView;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.PaymentFactorView;

import core.GBase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import model.MyListItem;
import model.NewInternetPack;
import stubs.server.AppSyncEndpoints;
import stubs.server.StandInServer;
import widget.my.MyChipGroup;
import widget.my.MyListItemView;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class ReChargeActivityTest {
    @Rule
    public final StandInServer server = new StandInServer();
    MainActivity main;

    @Before
    public void startServerAndMainScreen() throws Exception {
        AppSyncEndpoints.State sync = server.get(AppSyncEndpoints.State.class);
        // the installed version is the newest, so the gateway page opens in the app
        sync.newestApp.addProperty("versionCode", 2);
        // The USSD head and the operators allowed to pay by USSD; the head reappears at the start
        // of every dialled code, as in "tel:*780*…".
        sync.configValues.addProperty("ussdPayStringHead", "*780*");
        sync.configValues.addProperty("ussdPayAvailableOperators", "MCI|MTN|RTL");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the main screen's sync has written ConfigValues into the preferences, so
        // the USSD settings above are stored before any purchase page opens.
        waitFor(() -> GBase.preferences.contains("ConfigValues"));
    }

    // ---- top-up ----

    @Test
    public void topUpOnlineEndsInTheReceiptAndASavedPurchase() throws Exception {
        // The charge tile gives the top-up form; the 0912 prefix selects the operator by itself,
        // so only a number and an amount are entered.
        ReChargeActivity page = open(new ChargeClickListener(main));
        page.views.numberInput.setText("09121234567");
        chip(page.views.priceChipGroup, "10,000 تومان");
        page.views.nextStepButton.performClick();
        pay(page, PaymentFactorView.GateWayType.ONLINE);

        payOnThePage(page, "pay");
        assertEquals("پرداخت موفق", page.resultView.titleItem.titleView.getText().toString());
        // Receipt rows come from rows() as "title: meta", so the number and amount lines are
        // matched as whole strings.
        assertTrue(rows(page).contains("شماره شارژ شده: 09121234567"));
        assertTrue(rows(page).contains("مبلغ: 10,000 تومان"));
        // The purchase is read straight from the app's SQLite store, whose table is named
        // tranactions.
        try (Cursor c = new TransactionStore(GBase.getContext()).getReadableDatabase()
                .rawQuery("SELECT product_type, price, cellphone FROM tranactions", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("TopUp-MCI", c.getString(0));
            // The price is stored as the integer 10000 rather than the "10,000 تومان" label, and
            // the phone number is stored encrypted, so it is compared after decrypt.
            assertEquals(10000, c.getInt(1));
            assertEquals("09121234567", new StringEncryptor().decrypt(c.getString(2)));
        }
    }

    @Test
    public void aCancelledPaymentOrAServerErrorShowsItsMessage() throws Exception {
        ReChargeActivity page = open(new ChargeClickListener(main));
        page.views.numberInput.setText("09351234567");
        // Index 0 is a different operator from the one the 0935 prefix chose (tag 1); with the
        // ported box cleared, the attempt ends in a dialog saying the number does not belong to
        // that operator.
        page.views.operatorGroup.select(0);
        page.views.tarabordCheckBox.setChecked(false);
        chip(page.views.priceChipGroup, "5000 تومان");
        page.views.nextStepButton.performClick();
        pay(page, PaymentFactorView.GateWayType.ONLINE);
        // Waits for ChargeService's connecting dialog to close before the latest dialog is read.
        waitFor(() -> !connectingDialogOpen());
        assertTrue(lastDialogText().contains("شماره موبایل متعلق به اپراتور همراه اول نیست."));

        // Ticking the ported box lets the same number and operator through to the gateway, where
        // the cancel action leads to the failure title and a visible info box.
        page.views.tarabordCheckBox.setChecked(true);
        page.views.nextStepButton.performClick();
        pay(page, PaymentFactorView.GateWayType.ONLINE);
        payOnThePage(page, "cancel");
        assertEquals("پرداخت انجام نشد", page.resultView.titleItem.titleView.getText().toString());
        assertEquals(View.VISIBLE, page.resultView.infoBox.getVisibility());
    }

    @Test
    public void topUpByUssdDialsTheCodeOfThePurchase() {
        ReChargeActivity page = open(new ChargeClickListener(main));
        page.views.numberInput.setText("09121234567");
        chip(page.views.priceChipGroup, "10,000 تومان");
        page.views.nextStepButton.performClick();
        // The card number is entered before paying because it becomes part of the dialled code.
        page.resultView.cardNumberEdit.setText("6037991234567890");
        pay(page, PaymentFactorView.GateWayType.USSD_CHR);
        // The expected code is the configured head, fixed digits, the number without its leading
        // zero, a run of zeros, "*1*", the card number, and '#' encoded as %23.
        assertEquals("tel:*780*126306" + "1" + "1000" + "010000" + "9121234567" + "0000000000000*1*6037991234567890%23",
                dialled(page));
    }

    @Test
    public void nextChecksTheNumberTheOperatorAndTheAmount() {
        ReChargeActivity page = open(new ChargeClickListener(main));
        // An empty form yields a review dialog that lists each missing field.
        page.views.nextStepButton.performClick();
        assertEquals("موارد زیر را بررسی کنید", ((MessageDialog) ShadowDialog.getLatestDialog()).title);
        assertTrue(lastDialogText().contains("شماره موبایل وارد نشده."));
        assertTrue(lastDialogText().contains("مبلغ شارژ انتخاب نشده."));

        // Ten digits is not a valid mobile number, and 500 falls below the 1000 to 100,000 range
        // for a custom amount; the last assertion shows no operator line is added for this invalid
        // number.
        page.views.numberInput.setText("0912123456");
        chip(page.views.priceChipGroup, "مبلغ دلخواه");
        page.views.customPriceInput.setText("500");
        page.views.nextStepButton.performClick();
        assertTrue(lastDialogText().contains("شماره موبایل صحیح نیست."));
        assertTrue(lastDialogText().contains("مبلغ شارژ دلخواه باید بین 1000 تا 100,000 تومان باشد."));
        assertFalse(lastDialogText().contains("اپراتور"));
    }

    @Test
    public void theNumberPrefixPicksTheOperatorAndTicksPortedOnlyForAnotherOne() {
        ReChargeActivity page = open(new ChargeClickListener(main));
        // Typing a number selects the operator by its prefix: 0935 gives tag 1 and 0922 gives tag
        // 2. Picking another operator by hand ticks the ported box, while with 0999 picking index
        // 0 leaves it clear.
        page.views.numberInput.setText("09351234567");
        assertEquals(1, page.views.operatorGroup.getSelectedItemTagId());
        page.views.operatorGroup.select(2);
        assertTrue(page.views.tarabordCheckBox.checked);
        page.views.numberInput.setText("09221234567");
        assertEquals(2, page.views.operatorGroup.getSelectedItemTagId());
        page.views.numberInput.setText("09991234567");
        page.views.operatorGroup.select(0);
        assertFalse(page.views.tarabordCheckBox.checked);
    }

    @Test
    public void aPickedContactsNumberComesWithoutCountryCodeOrSpaces() {
        // Registers the Contacts provider below under the contacts authority, so the page's
        // contact lookup gets its fixed row.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ReChargeActivity page = open(new ChargeClickListener(main));
        page.views.selectNumberButton.performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The returned URI points at row 7, but the provider ignores it; the stored "+98 912
        // 123-4567" arrives as 09121234567, with +98 turned into a leading 0 and the spaces and
        // hyphen removed.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        assertEquals("09121234567", page.views.numberInput.getText());
    }

    @Test
    public void theIconOffersTheStoredNumbersAndAPickedOneFillsTheInput() {
        // Two numbers stored in slots 1 and 2 appear in the picker ahead of the
        // choose-from-contacts entry.
        PhoneConstants.setMobileNumber("09121234567", 1);
        PhoneConstants.setMobileNumber("09351234567", 2);
        ReChargeActivity page = open(new ChargeClickListener(main));
        page.views.selectNumberButton.performClick();
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        List<String> titles = new ArrayList<>();
        for (MyListItem item : dialog.contentView.getOptions()) titles.add(item.getTitle());
        assertEquals(List.of("09121234567", "09351234567", "انتخاب از مخاطبین"), titles);
        // Tapping row 1 fills in the second number, whose 0935 prefix selects operator tag 1, and
        // the dialog closes.
        tapRow(dialog, 1);
        assertEquals("09351234567", page.views.numberInput.getText());
        assertEquals(1, page.views.operatorGroup.getSelectedItemTagId());
        assertFalse(dialog.isShowing());
    }

    /** the device's contacts: one person whose number is written with the country code */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ali", "+98 912 123-4567", null});
            return cursor;
        }

        /**
         * The remaining methods are required by ContentProvider; onCreate returning true reports
         * the provider as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    // ---- internet pack ----

    @Test
    public void packOnlineEndsInTheReceipt() throws Exception {
        // The internet pack tile opens the same page class for packs; choosePack picks the prepaid
        // sim type, the daily duration and the number, then the first pack offered.
        ReChargeActivity page = open(new InternetPackClickListener(main));
        choosePack(page, "اعتباری", "روزانه", "09121234567");
        pay(page, PaymentFactorView.GateWayType.ONLINE);
        payOnThePage(page, "pay");
        assertEquals("پرداخت موفق", page.resultView.titleItem.titleView.getText().toString());
        assertTrue(rows(page).contains("توضیح: بسته یک روزه ۱ گیگابایت"));
        try (Cursor c = new TransactionStore(GBase.getContext()).getReadableDatabase()
                .rawQuery("SELECT product_type FROM tranactions", null)) {
            assertTrue(c.moveToFirst());
            // A pack purchase is saved with the product type IN-1101 rather than a TopUp- type.
            assertEquals("IN-1101", c.getString(0));
        }
    }

    @Test
    public void packByUssdDialsThePackCode() {
        ReChargeActivity page = open(new InternetPackClickListener(main));
        choosePack(page, "اعتباری", "روزانه", "09121234567");
        page.resultView.cardNumberEdit.setText("6037991234567890");
        pay(page, PaymentFactorView.GateWayType.USSD_CHR);
        // Unlike the top-up code, the digits after the fixed 126306 are 41101, which holds the
        // 1101 of the saved IN-1101 type; the number without its leading zero, zero padding and
        // the card part follow.
        assertEquals("tel:*780*126306" + "41101" + "9121234567" + "0000000000000000000*1*6037991234567890%23", dialled(page));
    }

    @Test
    public void theChoiceListsFollowOperatorAndSimTypeAndAnOperatorChangeDropsTheDuration() {
        ReChargeActivity page = open(new InternetPackClickListener(main));
        // The lists are JSON arrays compared as text: two sim types at first, and choosing index 0
        // gives the daily and monthly durations.
        assertEquals("[\"اعتباری\",\"دائمی\"]", page.chargePackages.toString());
        page.views.simcardTypeGroup.select(0);
        assertEquals("[\"روزانه\",\"ماهانه\"]", page.internetPackages.toString());
        chip(page.views.packageChipGroup, "همه");
        assertEquals("همه", page.selectedDuration);

        // Changing the operator narrows the sim types to one and clears the chosen duration, so
        // once the number and sim type are filled in, the next step complains that no duration is
        // chosen.
        page.views.operatorGroup.select(1);
        assertEquals("[\"اعتباری\"]", page.chargePackages.toString());
        page.views.numberInput.setText("09351234567");
        page.views.simcardTypeGroup.select(0);
        page.views.nextStepButton.performClick();
        assertTrue(lastDialogText().contains("مدت زمان بسته اینترنت انتخاب نشده."));
    }

    @Test
    public void aRecycledPackRowShowsNoOtherTextOfTheEarlierPack() {
        NewInternetPack shortOther = new NewInternetPack(), longOther = new NewInternetPack();
        shortOther.price = longOther.price = "5450";
        shortOther.other = "۱۰۰ مگ";
        longOther.other = "۵۰۰ مگابایت ترافیک رایگان پیام‌رسان‌های داخلی در تمام ساعات شبانه‌روز";
        // Binding two packs into one holder imitates a recycled row.
        PackListAdapter adapter = new PackListAdapter(List.of(shortOther, longOther));
        PackListAdapter.PackViewHolder row = (PackListAdapter.PackViewHolder) adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("۱۰۰ مگ", row.otherItem.metaView.getText().toString());
        // The long extra text moves into the title behind a star prefix and the meta view is
        // hidden, so the short text bound first must not stay visible.
        adapter.onBindViewHolder(row, 1);
        assertEquals("★ سایر: " + longOther.other, row.otherItem.titleView.getText().toString());
        assertEquals(View.GONE, row.otherItem.metaView.getVisibility());
    }

    // ---- helpers: what the user and the system do ----

    ReChargeActivity open(View.OnClickListener tile) {
        // The tile listener is called directly with no view; the intent it starts on the main
        // screen builds the purchase page, and idling runs the work the page posted while
        // starting.
        tile.onClick(null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ReChargeActivity page = Robolectric.buildActivity(ReChargeActivity.class, intent).setup().get();
        idle();
        return page;
    }

    void choosePack(ReChargeActivity page, String simType, String duration, String number) {
        // Selects the sim type by finding its label's index in chargePackages; if no label
        // matches, the selection stays as it was.
        for (int i = 0; i < page.chargePackages.length(); i++) {
            if (page.chargePackages.optString(i).equals(simType)) page.views.simcardTypeGroup.select(i);
        }
        chip(page.views.packageChipGroup, duration);
        page.views.numberInput.setText(number);
        page.views.nextStepButton.performClick();
        // The next step opens a dialog listing packs, and its first row is tapped.
        tapRow(ShadowDialog.getLatestDialog(), 0);
    }

    /** the user taps a row of the dialog's list */
    static void tapRow(Dialog dialog, int position) {
        // Takes the first RecyclerView found depth-first in the dialog's window, then idles so its
        // rows are laid out before they are read.
        androidx.recyclerview.widget.RecyclerView list = find(dialog.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        idle();
        // getChildAt counts attached rows, so the position matches the adapter position only while
        // the list sits at its top.
        View row = list.getChildAt(position);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at the row's centre, 50 ms apart, make a tap rather than a long press;
        // idling afterwards runs the click handling.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Clicks the first chip whose title equals the label exactly; an unknown label fails with an
     * AssertionError naming it.
     */
    void chip(MyChipGroup group, String label) {
        for (ChipView chip : group.chips) {
            if (chip.titleView.getText().toString().equals(label)) {
                chip.rootLayout.performClick();
                return;
            }
        }
        throw new AssertionError("no chip " + label);
    }

    static void pay(PaymentResultPage page, PaymentFactorView.GateWayType gateway) {
        PaymentFactorView factor = page.resultView;
        int index = factor.availableGateWays.indexOf(gateway);
        // The gateway button is pressed only when the gateway is offered and there is more than
        // one; the assertion then confirms the selection, which also catches a gateway that is not
        // offered.
        if (index >= 0 && factor.availableGateWays.size() > 1) factor.gateWayButtonGroup.select(index);
        assertEquals(gateway, factor.getSelectedGateWay());
        factor.payButton.performClick();
        idle();
    }

    /** the browser's part: load the page the activity shows, pay or cancel there, hand the end page's result to the page's JavaScript interface */
    static void payOnThePage(PaymentResultPage page, String action) throws Exception {
        // Robolectric lists every start as one for result, the page's own too: wait for the payment screen's (request 12002)
        waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null
                && shadowOf(page).peekNextStartedActivityForResult().requestCode == 12002);
        // Takes the payment start intent, builds the browser activity from it and reads the URL
        // its WebView loaded.
        Intent started = shadowOf(page).getNextStartedActivityForResult().intent;
        OnlinePaymentActivity browser = Robolectric.buildActivity(OnlinePaymentActivity.class, started).setup().get();
        String url = shadowOf(browser.views.webView).getLastLoadedUrl();
        // A GET must return the gateway page; the POST with the action returns an end page whose
        // script sets var result, and the captured JSON goes to the bridge registered as
        // JsInterface.
        assertTrue(http(url, null).contains("درگاه پرداخت"));
        Matcher m = Pattern.compile("var result = (.*);").matcher(http(url, "action=" + action));
        assertTrue(m.find());
        ((OnlinePaymentActivity.PaymentJsBridge) shadowOf(browser.views.webView).getJavascriptInterface("JsInterface"))
                .processOnlinePaymentResult(m.group(1));
        idle();
        // The bridge must finish the browser, which leaves its result code and intent for the
        // page.
        assertTrue(browser.isFinishing());
        // The page is set as GBase.currentActivity before it receives the result, so code reading
        // that field while handling the result sees the page rather than the finished browser.
        GBase.currentActivity = page;
        shadowOf(page).receiveResult(started, shadowOf(browser).getResultCode(), shadowOf(browser).getResultIntent());
        idle();
    }

    String dialled(ReChargeActivity page) {
        // The USSD payment asks for a permission first; the test grants it under the same request
        // code and then expects the page to start an ACTION_CALL, whose data string is returned.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getDataString();
    }

    static boolean connectingDialogOpen() {
        // Null counts as closed, so this also holds before ChargeService has created its dialog.
        return payment.ChargeService.connectingDialog != null && payment.ChargeService.connectingDialog.isShowing();
    }

    static String lastDialogText() {
        // Throws ClassCastException if the newest dialog is not a MessageDialog.
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        return dialog.messageText;
    }

    static List<String> rows(PaymentResultPage page) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < page.resultView.rowsLayout.getChildCount(); i++) {
            MyListItemView row = (MyListItemView) page.resultView.rowsLayout.getChildAt(i);
            // Each row becomes "title: meta", the form the receipt assertions use.
            rows.add(row.titleView.getText() + ": " + row.metaView.getText());
        }
        return rows;
    }

    /**
     * Pre-order search: the root itself is checked first, the first match in child order wins, and
     * null means none was found.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String http(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A null form sends a GET; otherwise the form is posted URL-encoded as UTF-8.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws on an error status, so a failing page surfaces as an exception;
        // the body is decoded as UTF-8.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }

    static void idle() {
        // Runs the main looper's tasks that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 400 rounds of idling plus a 10 ms real sleep, about four seconds, give the
        // server's threads time to answer; the final assertion fails if the condition still does
        // not hold.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
