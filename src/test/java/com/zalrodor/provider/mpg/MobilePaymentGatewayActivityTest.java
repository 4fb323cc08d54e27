/*
 * Runs the card-payment screen end to end against a StandInServer whose gateway stub issues
 * checkouts, sends one-time passwords and answers pay requests. Its shared state is read back
 * through GatewayEndpoints.State. Each test opens the screen through open, which asks the stub for
 * a payByCard link, launches the activity with it and waits for loading to finish. The helpers
 * type, pick and keypad enter data as a user would: the number as text, the expiry through the
 * date sheet, and CVV2 and passwords by tapping tagged keys on the secure keypad. Network results
 * are polled with waitFor, while dialogs and timers need the main looper idled.
 */
package com.zalrodor.provider.mpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.SecureKeyboardDialog;
import app.mpg.ViewIds;
import app.payment.R;
import app.payment.cardissuer.CardIssuerBottomSheet;
import app.payment.cardissuer.DateSelectorSheet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.zalrodor.provider.core.ZalroDorCoreProvider;
import com.zalrodor.provider.core.view.ButtonProgress;

import core.GBase;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.GatewayEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class MobilePaymentGatewayActivityTest {
    /**
     * Passed through withCheckDigit so the screen treats it as a valid number, unlike the number
     * typed in the grouping test.
     */
    static final String PAN = GatewayEndpoints.withCheckDigit("621986123456789");
    @Rule
    public final StandInServer server = new StandInServer();
    GatewayEndpoints.State gateway;

    @Before
    public void startServer() throws Exception {
        // The stub's state is shared with the tests: issued sessions, the last one-time password
        // sent, saved cards and the session timeout.
        gateway = server.get(GatewayEndpoints.State.class);
        // Picasso takes its context from this provider, so the provider is set up before any
        // screen opens.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // the SDK's start (its launcher) has set its context before the card screen opens
        ZalroDorCoreProvider.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aTypedCardWithItsOtpPaysAndReturnsTheResult() throws Exception {
        // 20000 toman is shown and paid as 200,000 rial, which is ten times the amount.
        MobilePaymentGatewayActivity screen = open(20000);
        assertEquals("فروشگاه", text(screen, R.id.txt_merchant_name));
        assertEquals("پرداخت 200,000 ریال", text(screen, R.id.btn_pay));
        // The ten-minute timer may already have ticked, so anything down to 09:50 is accepted.
        assertTrue(text(screen, ViewIds.txt_timer).matches("(10:00|09:5\\d)"));

        // Month 03 and year 05 are picked in the date sheet. After the OTP click, the toast
        // confirms that the stub sent the password, which it records in lastOtp.
        type(screen, PAN, "03", "05", "123");
        ((ButtonProgress) screen.findCachedView(ViewIds.btn_otp)).performClick();
        StandInServer.waitFor(() -> "رمز پویا ارسال شد".equals(ShadowToast.getTextOfLatestToast()));
        keypad(screen, ViewIds.edt_pin, gateway.lastOtp);

        screen.findViewById(R.id.btn_pay).performClick();
        // Paying is asynchronous. The screen finishes with RESULT_OK and a result intent whose
        // data holds the session identifier and the amount in rial, 200000.
        StandInServer.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("com.zalrodor.provider.mpg.payment.result", result.getAction());
        GatewayEndpoints.Session session = gateway.sessions.values().iterator().next();
        assertEquals(session.identifier, result.getData().getQueryParameter("id"));
        assertEquals("200000", result.getData().getQueryParameter("amount"));
    }

    @Test
    public void aSecondPasswordCorrectedWithTheDeleteKeyPays() throws Exception {
        MobilePaymentGatewayActivity screen = open(20000);
        type(screen, PAN, "03", "05", "123");
        ((ButtonProgress) screen.findCachedView(ViewIds.btn_otp)).performClick();
        StandInServer.waitFor(() -> gateway.lastOtp != null);
        // The delete key removes the extra 7, leaving exactly the one-time password in the field.
        keypad(screen, ViewIds.edt_pin, gateway.lastOtp + "7<");
        assertEquals(gateway.lastOtp, text(screen, ViewIds.edt_pin));
        screen.findViewById(R.id.btn_pay).performClick();
        StandInServer.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aSavedCardFillsNumberAndExpiryAndAWrongOtpShowsTheBanksMessage() throws Exception {
        MobilePaymentGatewayActivity screen = open(20000);
        EditText pan = (EditText) screen.findCachedView(ViewIds.edt_pan);
        // Focusing the empty number field opens the saved-card sheet. Its list is measured and
        // laid out by hand so that its first row exists to click.
        pan.requestFocus();
        idle();
        CardIssuerBottomSheet cards = (CardIssuerBottomSheet) screen.getSupportFragmentManager()
                .findFragmentByTag(CardIssuerBottomSheet.class.getSimpleName());
        RecyclerView list = cards.getView().findViewById(ViewIds.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performClick();
        idle();
        String saved = gateway.cards.get(0).getAsJsonObject().get("pan").getAsString();
        // The saved number appears in groups of four. The regex inserts a dash after each four
        // digits that are followed by another digit, giving for example 6037-9912-3456-7890.
        assertEquals(saved.replaceAll("(\\d{4})(?=\\d)", "$1-"), pan.getText().toString());
        // The expiry reads year first, so this saved card fills year 05 and month 03.
        assertEquals("05 / 03", text(screen, ViewIds.edt_date));

        keypad(screen, ViewIds.edt_cvv, "123");
        ((ButtonProgress) screen.findCachedView(ViewIds.btn_otp)).performClick();
        StandInServer.waitFor(() -> gateway.lastOtp != null);
        // A wrong password makes the stub answer with the bank's message, which is shown as a
        // toast. The progress circle is hidden and the screen stays open.
        keypad(screen, ViewIds.edt_pin, "00000");
        screen.findViewById(R.id.btn_pay).performClick();
        StandInServer.waitFor(() -> "رمز دوم نادرست است.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, screen.findCachedView(ViewIds.progress_circular).getVisibility());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aBankErrorWithoutSwitchCodeOrDataStillShowsItsMessage() throws Exception {
        MobilePaymentGatewayActivity screen = open(20000);
        // No one-time password is requested here. Each pay is answered by the route set just
        // before it.
        type(screen, PAN, "03", "05", "123");
        keypad(screen, ViewIds.edt_pin, "12345");
        // A 400 answer with only data.message still shows that message.
        server.route("POST", "/mpg/pay.json", request -> StandInServer.json(400, "{\"data\":{\"message\":\"کارت مسدود است.\"}}"));
        screen.findViewById(R.id.btn_pay).performClick();
        StandInServer.waitFor(() -> "کارت مسدود است.".equals(ShadowToast.getTextOfLatestToast()));
        // A 500 answer with only meta.error_type carries no message, so the generic
        // mpg_err_unknown text is shown.
        server.route("POST", "/mpg/pay.json", request -> StandInServer.json(500, "{\"meta\":{\"error_type\":\"ServerError\"}}"));
        screen.findViewById(R.id.btn_pay).performClick();
        StandInServer.waitFor(() -> screen.getString(R.string.mpg_err_unknown).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, screen.findCachedView(ViewIds.progress_circular).getVisibility());
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void aLinkWithoutItsParamsClosesTheScreen() throws Exception {
        // The link has token and otp but no params or authority, so the screen finishes at once
        // with RESULT_CANCELED.
        Uri uri = Uri.parse("zmpg://mpg.gateway.example/pay?token=1&otp=" + GatewayEndpoints.MPG + "otp.json");
        MobilePaymentGatewayActivity screen = Robolectric.buildActivity(MobilePaymentGatewayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobilePaymentGatewayActivity.class).setData(uri)).setup().get();
        StandInServer.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void theCardNumberIsGroupedAndAnInvalidOneTurnsRed() throws Exception {
        MobilePaymentGatewayActivity screen = open(20000);
        EditText pan = (EditText) screen.findCachedView(ViewIds.edt_pan);
        int red = ContextCompat.getColor(screen, android.R.color.holo_red_dark);
        // Digits are appended one at a time, as a user types them, and the field inserts a dash
        // after every fourth. This number is invalid, so its text turns holo red.
        for (char digit : "6037991234567890".toCharArray()) {
            pan.append(String.valueOf(digit));
        }
        assertEquals("6037-9912-3456-7890", pan.getText().toString());
        assertEquals(red, pan.getCurrentTextColor());
        pan.setText("");
        for (char digit : PAN.toCharArray()) {
            pan.append(String.valueOf(digit));
        }
        // PAN is valid, so the red colour is gone.
        assertTrue(red != pan.getCurrentTextColor());
    }

    @Test
    public void payChecksNumberPinCvv2AndExpiryFirst() throws Exception {
        MobilePaymentGatewayActivity screen = open(20000);
        View pay = screen.findViewById(R.id.btn_pay);
        // Checks run in order and stop at the first failure: number, then password, then CVV2,
        // then expiry.
        pay.performClick();
        assertEquals("شماره کارت معتبر نیست", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findCachedView(ViewIds.edt_pan)).setText(PAN);
        // keypad appends to what the field holds, so 1234 plus 5 gives five password digits and 12
        // plus 3 gives three CVV2 digits. The four-digit and two-digit forms are rejected.
        keypad(screen, ViewIds.edt_pin, "1234");
        pay.performClick();
        assertEquals("رمز دوم معتبر نیست", ShadowToast.getTextOfLatestToast());
        keypad(screen, ViewIds.edt_pin, "5");
        keypad(screen, ViewIds.edt_cvv, "12");
        pay.performClick();
        assertEquals("CVV2 معتبر نیست", ShadowToast.getTextOfLatestToast());
        keypad(screen, ViewIds.edt_cvv, "3");
        pay.performClick();
        idle();
        // without an expiry nothing is sent
        assertTrue(server.received("/mpg/pay.json").isEmpty());
    }

    @Test
    public void theOtpButtonLocksForItsCountdown() throws Exception {
        MobilePaymentGatewayActivity screen = open(20000);
        ((EditText) screen.findCachedView(ViewIds.edt_pan)).setText(PAN);
        ButtonProgress otp = (ButtonProgress) screen.findCachedView(ViewIds.btn_otp);
        // The OTP button needs both the number and CVV2. With only the number, it shows the toast
        // and sends nothing.
        otp.performClick();
        assertEquals("شماره کارت و CVV2 را درست وارد کنید", ShadowToast.getTextOfLatestToast());
        keypad(screen, ViewIds.edt_cvv, "123");
        otp.performClick();
        // A TRUE tag marks the button as locked after a password has been sent. A click in that
        // state sends no second request, so the count stays at 1.
        StandInServer.waitFor(() -> Boolean.TRUE.equals(otp.getTag()));
        otp.performClick();
        idle();
        assertEquals(1, server.received("/mpg/otp.json").size());
        // After 60 s the label still counts down with less than two minutes left. After 121 s in
        // total it is back to its text and the tag is cleared, so the lock lasts more than 60 and
        // at most 121 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(otp.getText().toString().matches("0[01]:\\d\\d"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("دریافت رمز پویا", otp.getText().toString());
        assertNull(otp.getTag());
    }

    @Test
    public void thePageClosesWhenItsTimeIsUp() throws Exception {
        // With a session timeout of 5000, six seconds of looper time are enough for the screen to
        // close with RESULT_CANCELED.
        gateway.timeout = 5000;
        MobilePaymentGatewayActivity screen = open(20000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    // ---- what the user and the system do ----

    /** the card screen as the sheet opens it for a new checkout of that amount (toman), once loaded */
    MobilePaymentGatewayActivity open(long amount) throws Exception {
        // Issues a checkout for the amount, with a description and the merchant name that the
        // screen later shows.
        String authority = gateway.issue(amount, "خرید", "فروشگاه").authority;
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // The fingerprint header is the MD5 of the authority, a fixed middle part and the package
        // name, written as 32 hex digits. %032x keeps leading zeros that BigInteger would drop.
        byte[] hash = MessageDigest.getInstance("MD5").digest((authority + "-app.example-" + packageName).getBytes(StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/pg/v4/checkout/payByCard.json").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("app-fingerprint", String.format("%032x", new BigInteger(1, hash)));
        c.setRequestProperty("app-package", packageName);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"card_id\":\"NEW\",\"force_get\":true,\"authority\":\"" + authority + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // The answer's data holds an endpoint plus token, params and otp. These values and the
        // authority become query parameters of the link that starts the activity.
        JsonObject info = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        JsonObject params = info.getAsJsonObject("params");
        Uri uri = Uri.parse(info.get("endpoint").getAsString()).buildUpon()
                .appendQueryParameter("token", params.get("token").getAsString())
                .appendQueryParameter("params", params.get("params").getAsString())
                .appendQueryParameter("otp", params.get("otp").getAsString())
                .appendQueryParameter("authority", authority).build();
        MobilePaymentGatewayActivity screen = Robolectric.buildActivity(MobilePaymentGatewayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MobilePaymentGatewayActivity.class).setData(uri)).setup().get();
        // Loading is done when the progress circle is GONE. The error paths leave it INVISIBLE
        // instead.
        StandInServer.waitFor(() -> screen.findCachedView(ViewIds.progress_circular).getVisibility() == View.GONE);
        return screen;
    }

    /** number typed, expiry picked in its sheet (year, then month), CVV2 on the keypad */
    void type(MobilePaymentGatewayActivity screen, String pan, String month, String year, String cvv2) {
        ((EditText) screen.findCachedView(ViewIds.edt_pan)).setText(pan);
        // Tapping the expiry field opens DateSelectorSheet. Idling lets its fragment attach before
        // the lookup.
        screen.findCachedView(ViewIds.edt_date).performClick();
        idle();
        DateSelectorSheet dates = (DateSelectorSheet) screen.getSupportFragmentManager().findFragmentByTag(DateSelectorSheet.class.getName());
        // Year rows read as 14 followed by two digits, so year 05 is the row 1405. The year is
        // picked before the month.
        pick(dates.getView().findViewById(ViewIds.recycler_year), "14" + year);
        pick(dates.getView().findViewById(ViewIds.recycler_month), month);
        // The field then shows year / month, for example 05 / 03.
        assertEquals(year + " / " + month, text(screen, ViewIds.edt_date));
        keypad(screen, ViewIds.edt_cvv, cvv2);
    }

    static void pick(RecyclerView list, String item) {
        // A tall layout makes the RecyclerView bind enough rows to find the item. An item outside
        // the bound rows fails with AssertionError.
        list.measure(0, 0);
        list.layout(0, 0, 500, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(item)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + item);
    }

    /** taps the field, then the digits ('<' the delete key) on the shuffled secure keypad that opens for it */
    static void keypad(MobilePaymentGatewayActivity screen, int field, String digits) {
        // The pad is shuffled, so keys are found by their tag rather than their position. Each tap
        // appends to what the field already holds.
        screen.findCachedView(field).performClick();
        idle();
        SecureKeyboardDialog keyboard = (SecureKeyboardDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(SecureKeyboardDialog.class.getName());
        for (char digit : digits.toCharArray()) {
            // '<' maps to the key tagged backspace.
            find(keyboard.keyboardView, digit == '<' ? "backspace" : String.valueOf(digit)).performClick();
        }
        idle();
    }

    static Button find(View root, String tag) {
        // Depth-first search that returns the first Button whose tag equals the text, or null when
        // none matches.
        if (root instanceof Button && tag.equals(root.getTag())) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = find(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(MobilePaymentGatewayActivity screen, int id) {
        // The id must be a TextView. EditText fields also work, since EditText extends TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle() {
        // Runs pending main-looper tasks without moving the clock. Timers are advanced with
        // idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
