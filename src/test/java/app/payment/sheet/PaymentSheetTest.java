/*
 * Runs the payment sheet end to end against a StandInServer that plays the gateway and the app's
 * sync endpoints. Each test launches LauncherActivity with a serialized purchase: a merchant
 * authority, a direct payment request or a product. It waits for PaymentSheetFragment to show a
 * payment fragment, then acts as the user, the external card screen and the system. Network work
 * runs off the main thread, so steps poll with StandInServer.waitFor and then idle the main
 * looper. Results are read from the sheet's views, toasts, the states reported to
 * ListenerRegistry.purchaseListener, and the checkouts the gateway state records.
 */
package app.payment.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import activity.MainActivity;
import activity.ReChargeActivity;
import app.db.TransactionStore;
import app.payment.PaymentManager;
import app.payment.PurchaseStateListener;
import app.payment.R;
import app.payment.details.PaymentMethodsFragment;
import app.payment.header.CardPaymentFragment;
import app.payment.keyboard.crypto.Encryptor;
import app.payment.registry.ListenerRegistry;
import app.recharge.ChargeClickListener;
import app.ui.widgets.ChipView;
import app.ui.widgets.PaymentFactorView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.zalrodor.LauncherActivity;
import com.zalrodor.provider.core.view.ButtonProgress;

import core.GBase;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import payment.request.MerchantIdRequest;
import payment.request.PaymentRequest;
import payment.request.ProductRequest;
import payment.request.Purchase;
import payment.request.PaymentType;
import stubs.server.AppSyncEndpoints;
import stubs.server.GatewayEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class PaymentSheetTest {
    @Rule
    public final StandInServer server = new StandInServer();
    /**
     * The gateway state is shared with its endpoints. Tests issue authorities through it and read
     * its checkouts, their ref ids and the last OTP it sent.
     */
    GatewayEndpoints.State gateway;

    @Before
    public void startServer() throws Exception {
        gateway = server.get(GatewayEndpoints.State.class);
        // Registers PicassoProvider, which hands Picasso the application context used when the
        // sheet loads images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the launcher icon the system has for the app, which the sheet's header shows
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(
                RuntimeEnvironment.getApplication().getPackageName(), new ColorDrawable(Color.BLUE));
    }

    @Test
    public void aTopUpPaidByCardEndsInTheReceiptAndTheSavedPurchase() throws Exception {
        // Changes what the sync endpoints return before MainActivity starts: versionCode 2 for the
        // newest app and an mpgId of 2. Polling for ConfigValues in preferences shows the sync has
        // finished.
        AppSyncEndpoints.State sync = server.get(AppSyncEndpoints.State.class);
        sync.newestApp.addProperty("versionCode", 2);
        sync.configValues.addProperty("mpgId", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInServer.waitFor(() -> GBase.preferences.contains("ConfigValues"));
        new ChargeClickListener(main).onClick(null);
        // ChargeClickListener only starts an intent, so the recharge page is built from that
        // intent by hand.
        ReChargeActivity page = Robolectric.buildActivity(ReChargeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        page.views.numberInput.setText("09121234567");
        // The price chip is picked by its label. If no label matches, no chip is clicked.
        for (ChipView chip : page.views.priceChipGroup.chips) {
            if (chip.titleView.getText().toString().equals("10,000 تومان")) chip.rootLayout.performClick();
        }
        page.views.nextStepButton.performClick();
        PaymentFactorView factor = page.resultView;
        // The MPG gateway is selected by its index in availableGateWays, so that list's order
        // decides which button is selected.
        factor.gateWayButtonGroup.select(factor.availableGateWays.indexOf(PaymentFactorView.GateWayType.MPG));
        factor.payButton.performClick();

        List<Intent> started = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so started collects them in a
        // list that persists across polls. This keeps the launcher intent findable even if other
        // intents were started before it.
        StandInServer.waitFor(() -> started(page, started, LauncherActivity.class) != null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, started(page, started, LauncherActivity.class)).setup().get();
        PaymentSheetFragment sheet = sheet(launcher);
        assertEquals("10,000 تومان", text(sheet, R.id.txt_amount));
        Intent cardScreen = payByCard(launcher, sheet);

        // -1 is Activity.RESULT_OK. The result comes from cardScreenPays, which has already paid
        // on the gateway.
        shadowOf(launcher).receiveResult(cardScreen, -1, cardScreenPays(cardScreen.getData()));
        StandInServer.waitFor(() -> find(sheet.getView(), R.id.txt_status) != null);
        assertEquals("پرداخت موفق", text(sheet, R.id.txt_status));
        // Only one checkout exists, so the first recorded ref id belongs to this payment.
        String refId = gateway.checkouts.values().iterator().next().refId;
        assertEquals("شماره پیگیری: " + refId, text(sheet, R.id.txt_transaction));
        ((ButtonProgress) find(sheet.getView(), R.id.btn_ok)).performClick();
        assertTrue(launcher.isFinishing());

        // After the launcher finishes, the factor's title turning to success shows the outcome
        // reached the recharge page. Only then is the saved row read, expecting type TopUp-MCI and
        // price 10000.
        StandInServer.waitFor(() -> factor.titleItem.titleView.getText().toString().equals("پرداخت موفق"));
        try (Cursor c = new TransactionStore(GBase.getContext()).getReadableDatabase()
                .rawQuery("SELECT product_type, price FROM tranactions", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("TopUp-MCI", c.getString(0));
            assertEquals(10000, c.getInt(1));
        }
    }

    @Test
    public void aFailedCheckoutToastsAndCloses() throws Exception {
        List<Integer> states = listenToStates();
        // The format gives "A", then 999999 zero-padded to 35 digits: 36 characters that no issued
        // checkout uses. Loading it fails, state 2 is reported, and the launcher closes with the
        // unknown-error toast.
        LauncherActivity launcher = launch(String.format("A%035d", 999999));
        StandInServer.waitFor(launcher::isFinishing);
        assertEquals(launcher.getString(R.string.zp_sdk_error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(2), states);
        // an error whose message list is empty is looked up by its type
        server.route("GET", "/pg/v4/checkout/*", request -> StandInServer.json(404,
                "{\"meta\":{\"error_message\":[],\"error_type\":\"NotFound\"}}"));
        // The same listener stays registered, so states from both launches build up in one list,
        // giving [2, 2].
        LauncherActivity again = launch(String.format("A%035d", 999999));
        StandInServer.waitFor(again::isFinishing);
        assertEquals(launcher.getString(R.string.zp_sdk_error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(2, 2), states);
    }

    @Test
    public void aRefusedCardAuthorizationToastsAndStopsTheProgress() throws Exception {
        // payByCard is answered with 403 and an OauthAccessDenied error. After the toast, the pay
        // button's progress bar must be hidden and its label shown again.
        server.route("POST", "/pg/v4/checkout/payByCard.json", request -> StandInServer.json(403,
                "{\"meta\":{\"error_message\":[\"invalid_fingerprint\"],\"error_type\":\"OauthAccessDenied\"}}"));
        LauncherActivity launcher = launch(gateway.issue(20000, "خرید", "فروشگاه").authority);
        PaymentSheetFragment sheet = sheet(launcher);
        ButtonProgress pay = (ButtonProgress) find(sheet.getView(), R.id.btn_pay);
        pay.performClick();
        StandInServer.waitFor(() -> launcher.getString(R.string.zp_sdk_error_unknown).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, pay.progressBar.getVisibility());
        assertEquals(View.VISIBLE, pay.textView.getVisibility());
    }

    @Test
    public void aFailedVerificationToastsAndCloses() throws Exception {
        List<Integer> states = listenToStates();
        LauncherActivity launcher = launch(gateway.issue(20000, "خرید", "فروشگاه").authority);
        PaymentSheetFragment sheet = sheet(launcher);
        Intent cardScreen = payByCard(launcher, sheet);
        Uri paid = cardScreenPays(cardScreen.getData()).getData();
        // the result of another amount than the one paid
        Uri forged = paid.buildUpon().clearQuery().appendQueryParameter("id", paid.getQueryParameter("id"))
                .appendQueryParameter("token", paid.getQueryParameter("token")).appendQueryParameter("amount", "1000").build();
        // The forged result keeps the real id and token but claims an amount of 1000. Verification
        // then fails, state 2 is reported, and the launcher closes.
        shadowOf(launcher).receiveResult(cardScreen, -1, new Intent("com.zalrodor.provider.mpg.payment.result").setData(forged));
        StandInServer.waitFor(launcher::isFinishing);
        assertEquals(launcher.getString(R.string.zp_sdk_error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(2), states);
    }

    @Test
    public void backCancelsTheSheetWithState3AndOtherKeysPassOn() throws Exception {
        List<Integer> states = listenToStates();
        LauncherActivity launcher = launch(gateway.issue(20000, "خرید", "فروشگاه").authority);
        PaymentSheetFragment sheet = sheet(launcher);
        // a volume key is left to the system
        sheet.getView().requestFocus();
        // False from dispatchKeyEvent means neither the sheet nor its dialog consumed the key, on
        // key down or key up.
        assertFalse(sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        // the card form first goes back to the methods, then the sheet closes
        back(sheet);
        // The first Back only leaves the card form and reports no state. The second reports state
        // 3 and finishes the launcher.
        assertTrue(payment(sheet) instanceof PaymentMethodsFragment);
        assertEquals(List.of(), states);
        back(sheet);
        assertEquals(List.of(3), states);
        assertTrue(launcher.isFinishing());
    }

    // ---- the other purchase kinds the launcher takes ----

    @Test
    public void aDirectPaymentRequestGetsItsAuthorityFromTheGateway() throws Exception {
        PaymentRequest request = new PaymentRequest(30000, "https://shop.example/back", "اشتراک", "",
                "f3a1c2d4-0000-4000-8000-0123456789ab", "09121234567");
        // The request carries no authority, so the sheet gets one from the gateway, and the only
        // recorded checkout is that new one.
        LauncherActivity launcher = launch(request);
        PaymentSheetFragment sheet = sheet(launcher);
        assertTrue(payment(sheet) instanceof PaymentMethodsFragment);
        String authority = gateway.checkouts.keySet().iterator().next();
        // The shown authority is the text after its first character, parsed as a long, which drops
        // leading zeros. For example, A000…0123 shows as #123.
        assertEquals("#" + Long.parseLong(authority.substring(1)), text(sheet, R.id.txt_authority));
        assertEquals("30,000 تومان", text(sheet, R.id.txt_amount));
        payByCard(launcher, sheet);
    }

    @Test
    public void aProductIsPaidThroughItsPayLink() throws Exception {
        LauncherActivity launcher = launch(product());
        PaymentSheetFragment sheet = sheet(launcher);
        // Before the form is paid, a product shows its own id where the authority goes, and the
        // description field is hidden.
        assertEquals("sub-monthly", text(sheet, R.id.txt_authority));
        assertEquals(View.GONE, find(sheet.getView(), R.id.edt_description).getVisibility());
        payTheForm(sheet);
        // Paying the form made the sheet check out a new authority for 50,000.
        String authority = gateway.checkouts.keySet().iterator().next();
        assertEquals("#" + Long.parseLong(authority.substring(1)), text(sheet, R.id.txt_authority));
        assertEquals("50,000 تومان", text(sheet, R.id.txt_amount));
        payByCard(launcher, sheet);
    }

    @Test
    public void aValidCouponLowersTheAmountAndAnInvalidOneIsCleared() throws Exception {
        LauncherActivity launcher = launch(product());
        PaymentSheetFragment sheet = sheet(launcher);
        // The coupon row opens a CouponFragment, found by its class-name tag. BAD is rejected and
        // the field cleared. OFF10 is accepted: the amount drops to 40,000, the discount field
        // shows the old 50,000, the coupon row hides, and the checkout is made for 40000.
        find(sheet.getView(), R.id.coupon_layout).performClick();
        idle();
        CouponFragment coupon = (CouponFragment) sheet.getChildFragmentManager().findFragmentByTag(CouponFragment.class.getName());
        EditText code = coupon.getView().findViewById(R.id.edt_coupon);
        code.setText("BAD");
        coupon.getView().findViewById(R.id.btn_continue).performClick();
        StandInServer.waitFor(() -> "کد تخفیف معتبر نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", code.getText().toString());
        code.setText("OFF10");
        coupon.getView().findViewById(R.id.btn_continue).performClick();
        StandInServer.waitFor(() -> "کد تخفیف اعمال شد".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertEquals("40,000 تومان", text(sheet, R.id.txt_amount));
        assertEquals("50,000", text(sheet, R.id.txt_discount));
        assertEquals(View.GONE, find(sheet.getView(), R.id.coupon_layout).getVisibility());
        payTheForm(sheet);
        assertEquals(40000, gateway.checkouts.values().iterator().next().amount);
    }

    @Test
    public void aPaymentOnTheGatewaysPageReachesTheSheetOverItsSocket() throws Exception {
        String authority = gateway.issue(20000, "خرید", "فروشگاه").authority;
        LauncherActivity launcher = launch(new MerchantIdRequest(authority));
        PaymentSheetFragment sheet = sheet(launcher);
        // The pay action is posted to the gateway's StartPay page for this authority. The sheet
        // learns of the payment over its socket, not through a card-screen result.
        http("POST", "/pg/StartPay/" + authority, null, "action=pay");
        StandInServer.waitFor(() -> find(sheet.getView(), R.id.txt_status) != null);
        assertEquals("پرداخت موفق", text(sheet, R.id.txt_status));
        assertEquals("شماره پیگیری: " + gateway.checkouts.get(authority).refId, text(sheet, R.id.txt_transaction));
    }

    ProductRequest product() {
        // A product request for sub-monthly with the SHETAB payment type.
        ProductRequest request = new ProductRequest("sub-monthly");
        request.setType(PaymentType.SHETAB);
        return request;
    }

    /** fills the pay link's form and pays: the sheet checks the product's authority out */
    static void payTheForm(PaymentSheetFragment sheet) throws Exception {
        ((EditText) find(sheet.getView(), R.id.edt_name)).setText("مریم احمدی");
        ((EditText) find(sheet.getView(), R.id.edt_mobile)).setText("09121234567");
        // Pressing pay on the product form waits until the card form takes its place in the
        // payment container.
        find(sheet.getView(), R.id.btn_pay).performClick();
        StandInServer.waitFor(() -> payment(sheet) instanceof CardPaymentFragment);
        idle();
    }

    // ---- what the user, the card screen and the system do ----

    List<Integer> listenToStates() {
        List<Integer> states = new ArrayList<>();
        // Replaces the global purchase listener. Each reported state is added to the returned list
        // in order, and the list stays registered for the rest of the test.
        ListenerRegistry.purchaseListener = new PurchaseStateListener(new PaymentManager()) {
            @Override
            public void onPurchaseState(int state) {
                states.add(state);
            }
        };
        return states;
    }

    LauncherActivity launch(String authority) {
        // Wraps an authority in a MerchantIdRequest with the SHETAB payment type.
        MerchantIdRequest purchase = new MerchantIdRequest(authority);
        purchase.setType(PaymentType.SHETAB);
        return launch(purchase);
    }

    LauncherActivity launch(Purchase purchase) {
        Bundle extras = new Bundle();
        // Shows the invoice, and passes the purchase as a Serializable extra that LauncherActivity
        // reads when setup() creates it.
        extras.putBoolean("EXTRA_SHOW_INVOICE", true);
        extras.putSerializable("EXTRA_PURCHASE_REQUEST", purchase);
        return Robolectric.buildActivity(LauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtras(extras)).setup().get();
    }

    /** the sheet once it shows the payment (the methods, or the card form of the default one) */
    static PaymentSheetFragment sheet(LauncherActivity launcher) throws Exception {
        // Finds the sheet by its class-name tag, then waits until its payment container holds a
        // fragment.
        PaymentSheetFragment sheet = (PaymentSheetFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag(PaymentSheetFragment.class.getName());
        StandInServer.waitFor(() -> payment(sheet) != null);
        idle();
        return sheet;
    }

    /** pays by card (picking it first when the methods are listed): the card screen the sheet opens */
    static Intent payByCard(LauncherActivity launcher, PaymentSheetFragment sheet) throws Exception {
        if (!(payment(sheet) instanceof CardPaymentFragment)) {
            RecyclerView methods = (RecyclerView) find(sheet.getView(), R.id.recycler_view);
            // The method list is measured and laid out at 1000 by 1000 so that its first row
            // exists as a child that can be clicked.
            methods.measure(0, 0);
            methods.layout(0, 0, 1000, 1000);
            methods.getChildAt(0).performClick();
            // the row reports its tap 200 ms later
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // Once the delay has passed, waits for the card form to take the place of the method
            // list.
            StandInServer.waitFor(() -> payment(sheet) instanceof CardPaymentFragment);
            idle();
        }
        ((ButtonProgress) find(sheet.getView(), R.id.btn_pay)).performClick();
        // Drains the started-for-result queue on every poll and keeps only request code 1002.
        // Other requests are dropped.
        List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
        StandInServer.waitFor(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(launcher).getNextStartedActivityForResult()) != null; ) {
                if (next.requestCode == 1002) forResult.add(next);
            }
            return !forResult.isEmpty();
        });
        ShadowActivity.IntentForResult cardScreen = forResult.get(0);
        // The card screen is opened through a zmpg-scheme URI whose token query parameter names
        // the session.
        assertEquals("zmpg", cardScreen.intent.getData().getScheme());
        return cardScreen.intent;
    }

    /** what the card screen does for a card with its OTP, and the result it returns */
    Intent cardScreenPays(Uri screen) throws Exception {
        // Plays the card screen's calls in order. It fetches the session for the token, including
        // its keyboard key and reference, and builds a card number from 15 digits plus a check
        // digit. It requests an OTP, which the gateway records as lastOtp, then pays with that OTP
        // as PIN and with CVV2 123, both encrypted with KEYPAD_KEY and the session key. The pay
        // reply's identifier, token and amount go into the returned result URI with status OK.
        String token = screen.getQueryParameter("token");
        JsonObject session = JsonParser.parseString(http("GET", "/mpg/token/" + token + ".json", null)).getAsJsonObject();
        String key = session.get("keyboard_key").getAsString();
        String pan = GatewayEndpoints.withCheckDigit("603799111122223");
        http("POST", "/mpg/otp.json", "{\"pan\":\"" + pan + "\",\"token\":\"" + token + "\"}");
        JsonObject pay = new JsonObject();
        pay.addProperty("reference", session.get("reference").getAsString());
        pay.addProperty("pan", pan);
        pay.addProperty("pin", new Encryptor().encrypt(gateway.lastOtp, GatewayEndpoints.KEYPAD_KEY, key));
        pay.addProperty("cvv2", new Encryptor().encrypt("123", GatewayEndpoints.KEYPAD_KEY, key));
        pay.addProperty("exp_month", "03");
        pay.addProperty("exp_year", "05");
        JsonObject paid = JsonParser.parseString(http("POST", "/mpg/pay.json", pay.toString())).getAsJsonObject();
        return new Intent("com.zalrodor.provider.mpg.payment.result").setData(new Uri.Builder().authority("payment.example")
                .appendQueryParameter("id", paid.get("identifier").getAsString())
                .appendQueryParameter("token", paid.get("token").getAsString())
                .appendQueryParameter("amount", paid.get("amount").getAsString())
                .appendQueryParameter("status", "OK").build());
    }

    String http(String method, String path, String json) throws Exception {
        // Sends a request with an optional JSON body and no form body.
        return http(method, path, json, null);
    }

    String http(String method, String path, String json, String form) throws Exception {
        // The path is appended to the server's base URL. A body is sent only when JSON or form
        // text is given; if both are given, JSON wins, along with its content type.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null || form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", json != null ? "application/json" : "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write((json != null ? json : form).getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for error statuses, so a failed call fails the test instead of
        // returning an error body.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString(StandardCharsets.UTF_8);
        }
    }

    /** the Back key, as the sheet's window hands it to the focused view */
    static void back(PaymentSheetFragment sheet) {
        // a shown window focuses its first focusable view, the sheet's root (Robolectric gives no window focus)
        sheet.getView().requestFocus();
        // Down and up are both sent, as a key press would send them; idle then runs the fragment
        // changes the sheet posts.
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** the activity of that class that the screen started, among those it started so far */
    static Intent started(android.app.Activity screen, List<Intent> seen, Class<?> type) {
        // Intents drained from the shadow's queue go into seen, so a later call can still find one
        // drained earlier. Returns the first intent whose component class matches, or null;
        // intents without a component never match.
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            seen.add(next);
        }
        for (Intent intent : seen) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static Fragment payment(PaymentSheetFragment sheet) {
        // The fragment in the payment container, which is null until the sheet shows a payment.
        return sheet.getChildFragmentManager().findFragmentById(R.id.payment_container);
    }

    static String text(PaymentSheetFragment sheet, int id) {
        return ((TextView) find(sheet.getView(), id)).getText().toString();
    }

    static View find(View root, int id) {
        return root.findViewById(id);
    }

    static void idle() {
        // Runs tasks already due on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
