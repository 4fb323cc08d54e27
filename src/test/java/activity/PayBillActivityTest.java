/*
 * Tests bill payment started from the main screen's bill tile. The tests cover typing or scanning
 * a bill id and a payment id, checking their check digits, paying online to a receipt saved in the
 * store, and paying by card through the payment sheet. Before each test, the served config marks
 * the app as newest and sets mpgId, the main screen is started and the test waits until
 * ConfigValues is stored. open then taps the tile and builds the bill screen from the intent that
 * tap started. The payment and row helpers are shared with ReChargeActivityTest.
 */
package activity;

import static activity.ReChargeActivityTest.idle;
import static activity.ReChargeActivityTest.lastDialogText;
import static activity.ReChargeActivityTest.pay;
import static activity.ReChargeActivityTest.payOnThePage;
import static activity.ReChargeActivityTest.rows;
import static activity.ReChargeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;

import app.db.TransactionStore;
import app.recharge.PayBillActivity;
import app.recharge.QrScannerActivity;
import app.ui.widgets.PaymentFactorView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.zalrodor.LauncherActivity;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import payment.request.MerchantIdRequest;

import stubs.server.AppSyncEndpoints;
import stubs.server.ChargeEndpoints;
import stubs.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class PayBillActivityTest {
    // an electricity bill (type digit 2) and its payment id for 125 thousand rials, with valid check digits
    static final String BILL_ID = "9174639504124";
    /**
     * The 125 thousand rials show as 12,500 tomans in the rows and as 12500 in the order's price.
     */
    static final String PAY_ID = "12530421";

    @Rule
    public final StandInServer server = new StandInServer();
    MainActivity main;

    @Before
    public void startServerAndMainScreen() throws Exception {
        // the installed version is the newest, so the payment page opens in the app
        server.get(AppSyncEndpoints.State.class).newestApp.addProperty("versionCode", 2);
        // mpgId lets byCardTheBillsOrderGoesToThePaymentSheet pay through MPG.
        server.get(AppSyncEndpoints.State.class).configValues.addProperty("mpgId", 2);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Blocks until the main screen has stored the served config, so it is in place before any
        // bill page is built.
        waitFor(() -> GBase.preferences.contains("ConfigValues"));
    }

    @Test
    public void aTypedBillPaidOnlineEndsInTheReceiptAndASavedPurchase() throws Exception {
        PayBillActivity page = open();
        fill(page, BILL_ID, PAY_ID, "09121234567");
        page.views.nextButton.performClick();
        pay(page, PaymentFactorView.GateWayType.ONLINE);
        payOnThePage(page, "pay");

        assertEquals("پرداخت موفق", page.resultView.titleItem.titleView.getText().toString());
        // The receipt repeats both ids and the amount in tomans.
        assertTrue(rows(page).contains("شناسه قبض: " + BILL_ID));
        assertTrue(rows(page).contains("شناسه پرداخت: " + PAY_ID));
        assertTrue(rows(page).contains("مبلغ: 12,500 تومان"));
        // The saved row keeps the bill type as a name and both ids exactly as typed.
        try (Cursor c = new TransactionStore(GBase.getContext()).getReadableDatabase()
                .rawQuery("SELECT bill_type, bill_id, bill_payment_id FROM tranactions", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("برق", c.getString(0));
            assertEquals(BILL_ID, c.getString(1));
            assertEquals(PAY_ID, c.getString(2));
        }
    }

    @Test
    public void byCardTheBillsOrderGoesToThePaymentSheet() throws Exception {
        PayBillActivity page = open();
        fill(page, BILL_ID, PAY_ID, "09121234567");
        page.views.nextButton.performClick();
        pay(page, PaymentFactorView.GateWayType.MPG);
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(page).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), sheet.getComponent().getClassName());
        String authority = ((MerchantIdRequest) sheet.getSerializableExtra("EXTRA_PURCHASE_REQUEST")).getAuthority();
        ChargeEndpoints.Order order = server.get(ChargeEndpoints.Orders.class).byAuthority(authority);
        // The card order's details are a JSON object carrying billId, and its price is the 12500
        // shown in the rows.
        assertEquals(BILL_ID, ((JsonObject) order.details).get("billId").getAsString());
        assertEquals(12500, order.price);
    }

    @Test
    public void aScannedBarcodeFillsBothIds() {
        PayBillActivity page = open();
        // The barcode button first asks for CAMERA. Granting it through onRequestPermissionsResult
        // starts the scanner for a result with request code 12003.
        page.views.barcodeButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertEquals("android.permission.CAMERA", asked.requestedPermissions[0]);
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(12003, scan.requestCode);

        // the library hands the camera's reading to the screen
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, scan.intent).setup().get();
        // The scanned ITF text is the 13-digit bill id, five zeros and the 8-digit payment id. The
        // fields end up with the first 13 and the last 8 characters.
        scanner.handleResult(new Result(BILL_ID + "00000" + PAY_ID, null, null, BarcodeFormat.ITF));
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent back to the bill page the way a finished
        // activity's result arrives.
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());

        assertEquals(BILL_ID, page.views.billNumberInput.getText());
        assertEquals(PAY_ID, page.views.payNumberInput.getText());
    }

    @Test
    public void nextChecksTheIdsCheckDigits() {
        PayBillActivity page = open();
        // An empty form lists the minimum-length errors for both ids and the missing mobile, and
        // no result view is built.
        page.views.nextButton.performClick();
        assertTrue(lastDialogText().contains("- شناسه قبض باید حداقل 6 رقمی باشد."));
        assertTrue(lastDialogText().contains("- شناسه پرداخت باید حداقل 6 رقمی باشد."));
        assertTrue(lastDialogText().contains("شماره موبایل وارد نشده."));
        assertNull(page.resultView);

        // each id's last digit is one off
        fill(page, "9174639504125", "12530422", "09121234567");
        // Full-length ids with a wrong check digit give the invalid-id errors instead of the
        // length errors.
        page.views.nextButton.performClick();
        assertTrue(lastDialogText().contains("- شناسه قبض معتبر نیست."));
        assertTrue(lastDialogText().contains("- شناسه پرداخت معتبر نیست."));
        assertNull(page.resultView);

        fill(page, BILL_ID, PAY_ID, "09121234567");
        // Valid ids reach the factor rows, which show the bill type and the amount.
        page.views.nextButton.performClick();
        assertTrue(rows(page).contains("نوع قبض: برق"));
        assertTrue(rows(page).contains("مبلغ: 12,500 تومان"));
    }

    PayBillActivity open() {
        main.findViewById(R.id.tileBill).performClick();
        // The tile only records the started intent, so the page is built by hand from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        PayBillActivity page = Robolectric.buildActivity(PayBillActivity.class, intent).setup().get();
        idle();
        return page;
    }

    /**
     * Sets the three fields without tapping next, so each test decides when validation runs.
     */
    static void fill(PayBillActivity page, String billId, String payId, String mobile) {
        page.views.billNumberInput.setText(billId);
        page.views.payNumberInput.setText(payId);
        page.views.mobileNumberInput.setText(mobile);
    }
}
