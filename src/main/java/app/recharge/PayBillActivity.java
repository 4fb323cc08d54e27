/*
 * Collects a utility bill id, payment id and mobile number, either typed or filled from a scanned
 * 26-digit barcode, checks them, and offers payment. Both ids are checked with the mod-11 routine
 * isValidBillId, which isValidPayId calls twice; the next button and onActivityResult share it.
 * The checked values sit in instance fields that the pay-button listeners read when the user picks
 * a gateway. A passing check also records the bill id in a short dash-separated history in
 * AppPreferences, computes the amount from the payment id, and shows a PaymentFactorView in a
 * BottomSheet with two working gateway paths, one through PaymentManager and one through
 * ChargeService.
 */
package app.recharge;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import app.main.HttpRequest;
import app.main.PermissionRequester;
import app.main.PhoneConstants;
import app.network.request.HttpRequester;
import app.payment.BillPaymentCallback;
import app.payment.PaymentManager;
import app.resources.ViewIds;
import app.support.AppConfigLoader;
import app.util.TextBuilderUtil;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.PaymentFactorView;
import app.ui.widgets.ToastHelper;

import b.d.a.a.b_2;

import core.GBase;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import payment.ChargeService;
import payment.PaymentErrorCallback;
import payment.PaymentRequestHandler;
import payment.TopUpCallback;

import widget.my.MyButton;
import widget.my.MyEditText;

public class PayBillActivity extends PaymentResultPage
{
    /**
     * Number of problems found by the current next-button press; reset to zero at the start of
     * each press and bumped by incrementErrorCount, and the summary dialog shows only when it ends
     * above zero.
     */
    public int errorCount;
    public BillViews views;
    public MessageDialog messageDialog;

    /**
     * The ids and mobile number are filled from the inputs or a barcode before validation and read
     * later by the pay-button listeners, so they hold whatever the last press or scan left.
     */
    public String payId;
    public String billId;
    public String mobileNumber;
    public String storedBillNumbers;

    /**
     * Set to this in onCreate; handed to PaymentRequestHandler when the MPG gateway is chosen.
     */
    public PaymentResultPage activity;

    /**
     * Only request code 12003, whose data carries SCANNED_BARCODE, is handled; any other code
     * leaves the form as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes other than RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12003) {
                // Restores this page as GBase.currentActivity once the other activity has returned
                // its result.
                GBase.currentActivity = this;
                this.messageDialog = new MessageDialog();
                String barcode = data.getStringExtra("SCANNED_BARCODE");
                // A usable code is exactly 26 characters: the first 13 are the bill id and the
                // next 13 the payment id; any other length goes straight to the invalid-barcode
                // dialog.
                if (barcode.length() == 26) {
                    this.billId = barcode.substring(0, 13);
                    this.payId = barcode.substring(13, 26);
                    // Offset -1 checks the bill id's last digit; isValidPayId checks the payment
                    // id's second-to-last digit and then a digit over both ids combined.
                    boolean isBillValid = this.isValidBillId(this.billId, -1);
                    boolean isPayValid = this.isValidPayId(this.payId, this.billId);
                    if (isBillValid && isPayValid) {
                        // Long.parseLong drops the payment id's leading zeros before it is shown,
                        // e.g. 0000012345678 becomes 12345678; the bill id keeps all 13
                        // characters.
                        this.payId = "" + Long.parseLong(this.payId);
                        this.views.billNumberInput.setText("" + this.billId);
                        this.views.payNumberInput.setText("" + this.payId);
                        ToastHelper.showSuccess("شناسه قبض و شناسه پرداخت وارد شد");
                        return;
                    }
                }
                // Reached when the length is wrong or either checksum fails, because the early
                // return above was skipped.
                this.messageDialog.title = "بارکد نامعتبر";
                this.messageDialog.addMessage("بارکد اسکن شده معتبر نیست. بارکد باید مربوط به یکی از قبوض خدماتی باشد");
                this.messageDialog.positiveText = "باشه";
                this.messageDialog.show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppPreferences.isInitialized()) AppPreferences.initialize();
        // The page layout is inflated into the base screen's stub here, and BillViews must be
        // built after this because it finds its widgets by id.
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_pay_bill);
        stub.inflate();

        // The keyboard stays closed when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.views = new BillViews();
        this.activity = this;

        // IS_MOBILE_BILL selects the title and which info listener the action-bar button opens;
        // the mobile variant uses PaymentInfoListener.
        if (AppPreferences.getExtraBoolean("IS_MOBILE_BILL", false)) {
            this.actionBar.setTitle("پرداخت قبض موبایل");
            this.actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new PaymentInfoListener(this));
        } else {
            this.actionBar.setTitle("پرداخت قبوض خدماتی");
            this.actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new BillInfoClickListener(this));
        }
        // A TITLE value, such as the one PayBillLaunchListener sends, replaces either title chosen
        // above.
        String title = AppPreferences.getExtraString("TITLE", null);
        if (title != null) {
            this.actionBar.setTitle(title);
        }

        // Commits RESET_FORM as false so the onResume that follows creation does not clear the
        // inputs.
        GBase.preferencesEditor.putBoolean("RESET_FORM", false).commit();
        PhoneConstants.bindContactPicker(this.views.mobileSelectImage, this.views.mobileNumberInput);
        this.views.billNumberInput.setOnIconClickListener(new StoredBillPickerListener(this, this.views.billNumberInput));

        this.views.barcodeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The camera permission is requested first; CameraPermissionHandler receives the
                // outcome together with this page.
                new PermissionRequester().request(GBase.currentActivity, "android.permission.CAMERA", new CameraPermissionHandler(PayBillActivity.this));
            }
        });


        this.views.nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // A fresh count and dialog per press keep messages from an earlier press out of
                // this one.
                PayBillActivity.this.errorCount = 0;
                PayBillActivity.this.messageDialog = new MessageDialog();
                PayBillActivity.this.billId = TextBuilderUtil.readText(PayBillActivity.this.views.billNumberInput, new StringBuilder(), "");
                PayBillActivity.this.payId = TextBuilderUtil.readText(PayBillActivity.this.views.payNumberInput, new StringBuilder(), "");
                // Ids shorter than 7 characters get length messages only; the checksums run only
                // when both ids are long enough.
                if (PayBillActivity.this.billId.length() < 7 || PayBillActivity.this.payId.length() < 7) {
                    if (PayBillActivity.this.billId.length() < 7) {
                        PayBillActivity.incrementErrorCount(PayBillActivity.this);
                        PayBillActivity.this.messageDialog.addMessage("- شناسه قبض باید حداقل 6 رقمی باشد.");
                        PayBillActivity.this.views.billNumberInput.showError();
                    }
                    if (PayBillActivity.this.payId.length() < 7) {
                        PayBillActivity.incrementErrorCount(PayBillActivity.this);
                        PayBillActivity.this.messageDialog.addMessage("- شناسه پرداخت باید حداقل 6 رقمی باشد.");
                        PayBillActivity.this.views.payNumberInput.showError();
                    }
                } else {
                    boolean isBillValid = PayBillActivity.this.isValidBillId(PayBillActivity.this.billId, -1);
                    boolean isPayValid = PayBillActivity.this.isValidPayId(PayBillActivity.this.payId, PayBillActivity.this.billId);
                    if (!isBillValid) {
                        PayBillActivity.incrementErrorCount(PayBillActivity.this);
                        PayBillActivity.this.messageDialog.addMessage("- شناسه قبض معتبر نیست.");
                        PayBillActivity.this.views.billNumberInput.showError();
                    }
                    if (!isPayValid) {
                        PayBillActivity.incrementErrorCount(PayBillActivity.this);
                        PayBillActivity.this.messageDialog.addMessage("- شناسه پرداخت معتبر نیست.");
                        PayBillActivity.this.views.payNumberInput.showError();
                    }
                }
                // The mobile checks form an else-if chain, so at most one mobile message is added:
                // empty first, then a length other than 11, then a prefix other than 09.
                PayBillActivity.this.mobileNumber = TextBuilderUtil.readText(PayBillActivity.this.views.mobileNumberInput, new StringBuilder(), "");
                if (PayBillActivity.this.mobileNumber.isEmpty()) {
                    PayBillActivity.incrementErrorCount(PayBillActivity.this);
                    PayBillActivity.this.messageDialog.addMessage("شماره موبایل وارد نشده.");
                    PayBillActivity.this.views.mobileNumberInput.showError();
                } else if (PayBillActivity.this.mobileNumber.length() != 11) {
                    PayBillActivity.incrementErrorCount(PayBillActivity.this);
                    PayBillActivity.this.messageDialog.addMessage("شماره موبایل باید 11 رقمی باشد.");
                    PayBillActivity.this.views.mobileNumberInput.showError();
                } else if (!PayBillActivity.this.mobileNumber.substring(0, 2).equals("09")) {
                    PayBillActivity.incrementErrorCount(PayBillActivity.this);
                    PayBillActivity.this.messageDialog.addMessage("شماره موبایل معتبر نیست.");
                    PayBillActivity.this.views.mobileNumberInput.showError();
                }

                // Any error shows one dialog listing every message added above and ends the press;
                // nothing is stored or offered for payment.
                if (PayBillActivity.this.errorCount > 0) {
                    PayBillActivity.this.messageDialog.title = "موارد زیر را بررسی کنید.";
                    PayBillActivity.this.messageDialog.positiveText = "باشه";
                    PayBillActivity.this.messageDialog.show();
                } else {
                    // Remember the last few bill ids, stored as a dash-separated list
                    String newBillId = PayBillActivity.this.billId;
                    String old = AppPreferences.getString("STORED_BILL_NUMBERS", "");
                    if (old.length() == 0) {
                        // With no history yet, the new id is stored as its own entry through
                        // withSuffix with a dash.
                        old = TextBuilderUtil.withSuffix(newBillId, "-");
                        AppPreferences.putString("STORED_BILL_NUMBERS", old);
                    } else {
                        // split drops the trailing empty piece a final dash would leave, so the
                        // list holds only ids.
                        ArrayList<String> ids = new ArrayList<>(Arrays.asList(old.split("-")));
                        // An id already in the list changes nothing, not even its position.
                        if (!ids.contains(newBillId)) {
                            // With six or more ids stored, the oldest (first) is removed before
                            // appending, so a full list stays at six; e.g. A through F plus G
                            // gives B through G.
                            if (ids.size() >= 6) {
                                ids.remove(0);
                            }
                            ids.add(newBillId);
                            // The string is rebuilt from scratch in list order, joined with
                            // dashes.
                            old = "";
                            Iterator<String> iter = ids.iterator();
                            while (iter.hasNext()) {
                                old = TextBuilderUtil.appendWithSeparator(old, iter.next(), "-");
                            }
                            AppPreferences.putString("STORED_BILL_NUMBERS", old);
                        }
                    }
                    String payId = PayBillActivity.this.payId;
                    // The amount is the payment id without its last five digits, times 1000 then
                    // divided by 10, i.e. times 100 in integer math: payId 1234500123 gives 12345
                    // and then 1234500.
                    int amt = Integer.parseInt(payId.substring(0, payId.length() - 5)) * 1000 / 10;
                    String amount = GBase.formatNumber(amt) + " تومان";
                    String billIdToCheck = PayBillActivity.this.billId;
                    // The bill type comes from the bill id's second-to-last digit; e.g.
                    // 1234567890125 gives 2, the electricity label, while 0, 7 or any value not
                    // listed keeps the unknown default.
                    int digit = Character.getNumericValue(billIdToCheck.charAt(billIdToCheck.length() - 2));
                    String[] billTypeInfo = new String[]{"نامشخص", "2131230913"};
                    switch (digit) {
                        case 1:
                            billTypeInfo[0] = "آب";
                            billTypeInfo[1] = "2131231048";
                            break;
                        case 2:
                            billTypeInfo[0] = "برق";
                            billTypeInfo[1] = "2131231037";
                            break;
                        case 3:
                            billTypeInfo[0] = "گاز";
                            billTypeInfo[1] = "2131231030";
                            break;
                        case 4:
                            billTypeInfo[0] = "تلفن";
                            billTypeInfo[1] = "2131231045";
                            break;
                        case 5:
                            billTypeInfo[0] = "موبایل";
                            billTypeInfo[1] = "2131231034";
                            break;
                        case 6:
                            billTypeInfo[0] = "عوارض شهرداری";
                            billTypeInfo[1] = "2131231027";
                            break;
                        case 8:
                            billTypeInfo[0] = "مالیات";
                            billTypeInfo[1] = "2131231044";
                            break;
                        case 9:
                            billTypeInfo[0] = "جریمه رانندگی";
                            billTypeInfo[1] = "2131231046";
                            break;
                    }
                    // The type takes index 0; the second entry is never read here.
                    String billType = billTypeInfo[0];
                    // A new factor view is built on each passing press and stored on the page
                    // before its pay listener is set.
                    PayBillActivity.this.resultView = new PaymentFactorView(PaymentFactorView.GateWayType.ONLINE, PaymentFactorView.GateWayType.MPG);
                    PayBillActivity.this.resultView.addRow("نوع قبض", billType, 1, null);
                    PayBillActivity.this.resultView.addRow("شناسه قبض", PayBillActivity.this.billId, 1, null);
                    PayBillActivity.this.resultView.addRow("شناسه پرداخت", PayBillActivity.this.payId, 1, null);
                    PayBillActivity.this.resultView.addRow("مبلغ", amount, 2, null);
                    PayBillActivity.this.resultView.setOnPayButtonClickListener(new PaymentFactorView.PayButtonListener() {

                        @Override
                        public void onMpgPayClick() {
                            // A new handler is made per click and stored on the page; its
                            // apiClient's PaymentManager is later passed to the response callback.
                            PayBillActivity.this.paymentHandler = new PaymentRequestHandler(PayBillActivity.this.activity);
                            PaymentRequestHandler handler = PayBillActivity.this.paymentHandler;
                            String billId = PayBillActivity.this.billId;
                            String payId = PayBillActivity.this.payId;
                            String mobile = PayBillActivity.this.mobileNumber;
                            PaymentManager manager = handler.apiClient.paymentManager;
                            // An empty static webserviceId stops the request and reports through
                            // PaymentManager.errorCallback if one is set.
                            if (PaymentManager.webserviceId.equals("")) {
                                b_2 errorCallback = PaymentManager.errorCallback;
                                if (errorCallback != null) {
                                    errorCallback.a("شناسه وبسرویس (webserviceId) خالی است!");
                                }
                            } else if (PaymentManager.isConnected()) {
                                // When connected, a loading dialog is shown and handed to
                                // BillPaymentCallback with the manager; when not connected,
                                // nothing is sent from this method.
                                Dialog dialog = PaymentManager.createLoadingDialog();
                                dialog.show();
                                HashMap<String, String> params = new HashMap<>();
                                params.put("billId", billId);
                                params.put("paymentId", payId);
                                // cellphone goes through normalizeCellphone, while
                                // operatingCellphone below sends the number as typed.
                                params.put("cellphone", PaymentManager.normalizeCellphone(mobile));
                                params.put("webserviceId", PaymentManager.webserviceId);
                                params.put("email", "");
                                params.put("redirectUrl", "abcv");
                                params.put("operatingCellphone", mobile);
                                params.put("issuer", "Zalrodor");
                                params.put("firstOutputType", "json");
                                params.put("secondOutputType", "json");
                                params.put("redirectToPage", "True");
                                params.put("paymentDetails", "True");
                                params.put("scriptVersion", "purchaseLib-2.0");
                                HashMap<String, String> headers = new HashMap<>();
                                headers.put("X-REQUESTED-WITH", "XMLHttpRequest");
                                HttpRequester requester = new HttpRequester(PaymentManager.context);
                                requester.url = "https://chr724.ir/services/v3/EasyCharge/bill";
                                // Requests time out after 20000 ms, that is 20 seconds.
                                requester.timeoutMs = 20000;
                                requester.method = 1;
                                requester.mode = 1;
                                requester.params = params;
                                requester.headers = headers;
                                requester.execute(new BillPaymentCallback(manager, dialog));
                            }
                            // Runs after the branches above, so the empty-id check in this same
                            // call reports through the callback left by an earlier click, not this
                            // one.
                            PaymentManager.errorCallback = new PaymentErrorCallback(handler);
                        }

                        @Override
                        public void onOnlinePayClick() {
                            // The online path builds its request on the static
                            // ChargeService.currentRequest, replacing any earlier one, and posts
                            // to the same bill address as the MPG path.
                            ChargeService service = new ChargeService();
                            PayBillActivity page = PayBillActivity.this;
                            String billId = page.billId;
                            String payId = page.payId;
                            String mobile = page.mobileNumber;
                            // The connecting dialog's cancel button cancels the shared static
                            // request set below.
                            ChargeService.showConnectingDialog();
                            HttpRequest request = new HttpRequest("send_bill");
                            ChargeService.currentRequest = request;
                            request.url = "https://chr724.ir/services/v3/EasyCharge/bill";
                            request.addParam("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                            ChargeService.currentRequest.addParam("billId", billId);
                            ChargeService.currentRequest.addParam("paymentId", payId);
                            ChargeService.currentRequest.addParam("cellphone", mobile);
                            ChargeService.currentRequest.addParam("email", "");
                            ChargeService.currentRequest.addParam("webserviceId", "YOUR_WEBSERVICE_ID");
                            ChargeService.currentRequest.addParam("issuer", "Mellat");
                            ChargeService.currentRequest.addParam("scriptVersion", "Android");
                            HttpRequest firstRequest = ChargeService.currentRequest;
                            String outputType = "json";
                            firstRequest.addParam("firstOutputType", "json");
                            HttpRequest secondRequest;
                            // firstRequest, secondRequest and sendRequest are all the same
                            // currentRequest object; only the secondOutputType value depends on
                            // isAppUpToDate, json when up to date and view otherwise.
                            if (AppConfigLoader.isAppUpToDate()) {
                                secondRequest = ChargeService.currentRequest;
                            } else {
                                secondRequest = ChargeService.currentRequest;
                                outputType = "view";
                            }
                            secondRequest.addParam("secondOutputType", outputType);
                            HttpRequest sendRequest = ChargeService.currentRequest;
                            // TopUpCallback gets the ChargeService created above to handle the
                            // reply.
                            sendRequest.callback = new TopUpCallback(service);
                            sendRequest.send();
                        }

                        @Override
                        public void onRayanmehrPayClick() {

                        }

                        @Override
                        public void onChrPayClick() {

                        }
                    });
                    // A new BottomSheet holds the factor view and is stored on the page as helper.
                    PayBillActivity.this.helper = new BottomSheet();
                    PayBillActivity.this.helper.setCustomView(PayBillActivity.this.resultView);
                    PayBillActivity.this.helper.show();
                }
            }
        });
    }

    /**
     * Clears both id fields only when RESET_FORM reads true, leaving the mobile field alone;
     * onCreate has already committed false, so the resume right after creation keeps the fields.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (GBase.preferences.getBoolean("RESET_FORM", true)) {
            this.views.billNumberInput.setText("");
            this.views.payNumberInput.setText("");
        }
    }

    /**
     * Two checks in order: the payment id's own check digit sits second from the end (offset -2),
     * then the bill id and payment id, parsed as numbers so leading zeros drop, are joined and
     * must pass on their last digit (offset -1); a failed first check returns false before any
     * parsing.
     */
    public final boolean isValidPayId(String payid, String billId) {
        if (this.isValidBillId(payid, -2)) {
            return this.isValidBillId("" + Long.parseLong(billId) + Long.parseLong(payid), -1);
        }
        return false;
    }

    // Mod-11 check digit: weights 2..7 over the digits before the check digit at length + offset
    public final boolean isValidBillId(String billid, int offset) {
        // Worked example: "124" with offset -1 reads check digit 4; digits 2 and 1 weigh 2 and 3,
        // the sum is 7, 7 % 11 = 7, and 11 - 7 = 4 matches, so it passes.
        int checkSum = 0;
        int calc = 2;
        int checkingDigit = Character.getNumericValue(billid.charAt(billid.length() + offset));
        for (int i = billid.length() - 1 + offset; i >= 0; --i) {
            checkSum += Character.getNumericValue(billid.charAt(i)) * calc;
            calc = calc < 7 ? calc + 1 : 2;
        }
        // Remainders 0 and 1 expect a check digit of 0; any other remainder r expects 11 - r, a
        // single digit from 1 to 9.
        int result = checkSum % 11;
        if ((result < 2 ? 0 : 11 - result) == checkingDigit) {
            return true;
        }
        return false;
    }

    /**
     * Holds the form widgets; built in onCreate after the layout is inflated, since
     * BaseActivity.findView looks each one up by id.
     */
    public class BillViews
    {
        public MyButton barcodeButton;
        public MyEditText billNumberInput;
        public MyEditText payNumberInput;
        public MyEditText mobileNumberInput;
        public ImageView mobileSelectImage;
        public MyButton nextButton;

        public BillViews() {
            this.barcodeButton = (MyButton)BaseActivity.findView(R.id.btnBarcodeScan);
            this.billNumberInput = (MyEditText)BaseActivity.findView(R.id.edtBillNumber);
            this.payNumberInput = (MyEditText)BaseActivity.findView(R.id.edtPayNumber);
            this.mobileNumberInput = (MyEditText)BaseActivity.findView(R.id.edtMobileNumber);
            this.mobileSelectImage = (ImageView)BaseActivity.findView(R.id.imgSelectMobileNumber);
            this.nextButton = (MyButton)BaseActivity.findView(R.id.btnNextStep);
        }
    }

    /**
     * Post-increment, so the value returned is the count before this call; e.g. from 0 it returns
     * 0 and leaves 1.
     */
    public static int incrementErrorCount(PayBillActivity activity) {
        return activity.errorCount++;
    }
}
