package app.payment.sheet;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import activity.MainActivity;
import activity.ReChargeActivity;
import app.db.TransactionStore;
import app.payment.PaymentManager;
import app.payment.PurchaseStateListener;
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
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import payment.request.MerchantIdRequest;
import payment.request.PaymentType;
import stubs.server.AppSyncEndpoints;
import stubs.server.GatewayEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class PaymentSheetTest {
    StandInServer server;
    GatewayEndpoints.State gateway;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        gateway = server.get(GatewayEndpoints.State.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the launcher icon the system has for the app, which the sheet's header shows
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(
                RuntimeEnvironment.getApplication().getPackageName(), new ColorDrawable(Color.BLUE));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Ignore("WIP: needs the charge service stand-in to answer with gateway authorities (\"A\" + 35 digits)")
    @Test
    public void aTopUpPaidByCardEndsInTheReceiptAndTheSavedPurchase() throws Exception {
        AppSyncEndpoints.State sync = server.get(AppSyncEndpoints.State.class);
        sync.newestApp.addProperty("versionCode", 2);
        sync.configValues.addProperty("mpgId", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandInServer.waitFor(() -> GBase.preferences.contains("ConfigValues"));
        new ChargeClickListener(main).onClick(null);
        ReChargeActivity page = Robolectric.buildActivity(ReChargeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        page.views.numberInput.setText("09121234567");
        for (ChipView chip : page.views.priceChipGroup.chips) {
            if (chip.titleView.getText().toString().equals("10,000 تومان")) chip.rootLayout.performClick();
        }
        page.views.nextStepButton.performClick();
        PaymentFactorView factor = page.resultView;
        factor.gateWayButtonGroup.select(factor.availableGateWays.indexOf(PaymentFactorView.GateWayType.MPG));
        factor.payButton.performClick();

        List<Intent> started = new ArrayList<>();
        StandInServer.waitFor(() -> started(page, started, LauncherActivity.class) != null);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, started(page, started, LauncherActivity.class)).setup().get();
        PaymentSheetFragment sheet = sheet(launcher);
        assertEquals("10,000 تومان", text(sheet, app.payment.R.id.txt_amount));
        Intent cardScreen = payByCard(launcher, sheet);

        shadowOf(launcher).receiveResult(cardScreen, -1, cardScreenPays(cardScreen.getData()));
        StandInServer.waitFor(() -> find(sheet.getView(), app.payment.R.id.txt_status) != null);
        assertEquals("پرداخت موفق", text(sheet, app.payment.R.id.txt_status));
        String refId = gateway.checkouts.values().iterator().next().refId;
        assertEquals("شماره پیگیری: " + refId, text(sheet, app.payment.R.id.txt_transaction));
        ((ButtonProgress) find(sheet.getView(), app.payment.R.id.btn_ok)).performClick();
        assertTrue(launcher.isFinishing());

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
        LauncherActivity launcher = launch(String.format("A%035d", 999999));
        StandInServer.waitFor(launcher::isFinishing);
        assertEquals(launcher.getString(app.payment.R.string.zp_sdk_error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(2), states);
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
        shadowOf(launcher).receiveResult(cardScreen, -1, new Intent("com.zalrodor.provider.mpg.payment.result").setData(forged));
        StandInServer.waitFor(launcher::isFinishing);
        assertEquals(launcher.getString(app.payment.R.string.zp_sdk_error_unknown), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(2), states);
    }

    @Test
    public void backCancelsTheSheetWithState3() throws Exception {
        List<Integer> states = listenToStates();
        LauncherActivity launcher = launch(gateway.issue(20000, "خرید", "فروشگاه").authority);
        PaymentSheetFragment sheet = sheet(launcher);
        // the card form first goes back to the methods, then the sheet closes
        back(sheet);
        assertTrue(payment(sheet) instanceof app.payment.details.PaymentMethodsFragment);
        assertEquals(List.of(), states);
        back(sheet);
        assertEquals(List.of(3), states);
        assertTrue(launcher.isFinishing());
    }

    // ---- what the user, the card screen and the system do ----

    List<Integer> listenToStates() {
        List<Integer> states = new ArrayList<>();
        ListenerRegistry.purchaseListener = new PurchaseStateListener(new PaymentManager()) {
            @Override
            public void onPurchaseState(int state) {
                states.add(state);
            }
        };
        return states;
    }

    LauncherActivity launch(String authority) {
        MerchantIdRequest purchase = new MerchantIdRequest(authority);
        purchase.setType(PaymentType.SHETAB);
        Bundle extras = new Bundle();
        extras.putBoolean("EXTRA_SHOW_INVOICE", true);
        extras.putSerializable("EXTRA_PURCHASE_REQUEST", purchase);
        return Robolectric.buildActivity(LauncherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class).putExtras(extras)).setup().get();
    }

    /** the sheet once it shows the payment (the methods, or the card form of the default one) */
    static PaymentSheetFragment sheet(LauncherActivity launcher) throws Exception {
        PaymentSheetFragment sheet = (PaymentSheetFragment) launcher.getSupportFragmentManager()
                .findFragmentByTag(PaymentSheetFragment.class.getName());
        StandInServer.waitFor(() -> payment(sheet) != null);
        idle();
        return sheet;
    }

    /** pays by card (picking it first when the methods are listed): the card screen the sheet opens */
    static Intent payByCard(LauncherActivity launcher, PaymentSheetFragment sheet) throws Exception {
        if (!(payment(sheet) instanceof CardPaymentFragment)) {
            RecyclerView methods = (RecyclerView) find(sheet.getView(), app.payment.R.id.recycler_view);
            methods.measure(0, 0);
            methods.layout(0, 0, 1000, 1000);
            methods.getChildAt(0).performClick();
            StandInServer.waitFor(() -> payment(sheet) instanceof CardPaymentFragment);
            idle();
        }
        ((ButtonProgress) find(sheet.getView(), app.payment.R.id.btn_pay)).performClick();
        List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
        StandInServer.waitFor(() -> {
            for (ShadowActivity.IntentForResult next; (next = shadowOf(launcher).getNextStartedActivityForResult()) != null; ) {
                if (next.requestCode == 1002) forResult.add(next);
            }
            return !forResult.isEmpty();
        });
        ShadowActivity.IntentForResult cardScreen = forResult.get(0);
        assertEquals("zmpg", cardScreen.intent.getData().getScheme());
        return cardScreen.intent;
    }

    /** what the card screen does for a card with its OTP, and the result it returns */
    Intent cardScreenPays(Uri screen) throws Exception {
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
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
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
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sheet.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** the activity of that class that the screen started, among those it started so far */
    static Intent started(android.app.Activity screen, List<Intent> seen, Class<?> type) {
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
        return sheet.getChildFragmentManager().findFragmentById(app.payment.R.id.payment_container);
    }

    static String text(PaymentSheetFragment sheet, int id) {
        return ((TextView) find(sheet.getView(), id)).getText().toString();
    }

    static View find(View root, int id) {
        return root.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
