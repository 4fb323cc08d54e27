/*
 * Handles a tap on an internet pack in the list. It builds a PaymentFactorView invoice whose
 * gateways depend on the pack's price, fills in rows for operator, pack name, phone number and
 * price, and shows it in a new bottom sheet. Each pay button then starts its own flow: a
 * PaymentManager request sent through HttpRequester, a form request through ChargeService, or a
 * USSD string built with the card number. State is shared through ReChargeActivity's public
 * fields, and resultView, tarabordFlag and helper are replaced on every tap.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.app.Dialog;
import android.view.View;

import core.GBase;
import app.network.request.HttpRequester;
import app.payment.PaymentManager;
import b.d.a.a.b_2;
import model.NewInternetPack;
import payment.BuyProductCallback;
import payment.ChargeService;
import app.payment.InternetPackCallback;
import payment.PaymentErrorCallback;
import payment.PaymentRequestHandler;
import payment.UssdPayment;
import app.support.AppConfigLoader;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.PaymentFactorView;
import app.main.ChargeAmounts;
import app.main.HttpRequest;
import app.main.PhoneConstants;
import app.main.RecyclerTouchHandler;

import java.util.HashMap;
import java.util.List;

/**
 * items must hold NewInternetPack objects at the positions the recycler reports, because each one
 * is cast on click.
 */
public class PackListClickListener implements RecyclerTouchHandler.ItemClickListener {

    public final ReChargeActivity activity;
    public final List items;

    public PackListClickListener(ReChargeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(View view, int position) {
        // pack.price must parse as an int, or parseInt below throws before any invoice is built.
        final NewInternetPack pack = (NewInternetPack) items.get(position);
        // price
        final int rawPrice = Integer.parseInt(pack.price);
        // tarabord
        activity.tarabordFlag = activity.views.tarabordCheckBox.checked ? "True" : "False";
        // create dialog
        PaymentFactorView.GateWayType selectedGateWayType = PaymentFactorView.GateWayType.NOT_SELECTED;
        // The gateway chosen in the previous invoice carries over to the new one. On the first tap
        // there is none, so NOT_SELECTED is used.
        if (activity.resultView != null) {
            selectedGateWayType = activity.resultView.getSelectedGateWay();
        }
        // Above 200000, only ONLINE and MPG are offered; at 200000 or below, USSD_CHR is offered
        // first as well. For example, 250000 gives two gateways and 150000 gives three.
        if (rawPrice > 200000) {
            activity.resultView = new PaymentFactorView(PaymentFactorView.GateWayType.ONLINE, PaymentFactorView.GateWayType.MPG);
        } else {
            activity.resultView = new PaymentFactorView(PaymentFactorView.GateWayType.USSD_CHR, PaymentFactorView.GateWayType.ONLINE, PaymentFactorView.GateWayType.MPG);
        }
        activity.resultView.setSelectedGateWay(selectedGateWayType);

        // The operator name comes from selectedOperator, which ChargeOperatorTabListener sets to
        // 1, 2 or 3.
        activity.resultView.addRow("نوع سیمکارت", ChargeAmounts.getOperatorName(activity.selectedOperator) + " - " + ReChargeActivity.normalizeValidity(activity, activity.description), 1, null);

        String name = pack.name;
        // Before word i is added, the word is measured together with the next word. If the text
        // would reach 40 times the current line number, word i ends its line with a newline and
        // the limit grows by 40. Each word gets a leading space. For example, with four 12-letter
        // words the check on the third word gives 51, so the break falls after it.
        if (name.length() > 40) {
            // wrap long pack names onto lines of about 40 characters
            String[] words = name.split(" ");
            name = "";
            int line = 1;
            for (int i = 0; i < words.length; i++) {
                if (i + 1 < words.length && (name + words[i] + " " + words[i + 1]).length() >= 40 * line) {
                    name = name + " " + words[i] + "\n";
                    line++;
                } else {
                    name = name + " " + words[i];
                }
            }
        }
        // Wrapping adds a space before each word, so a name that was over 40 characters stays over
        // 40 and gets the row with 3. The one exception is trailing spaces, which split drops.
        // Shorter names are left unwrapped and get 1.
        if (name.length() > 40) {
            activity.resultView.addRow("نام بسته", name, 3, null);
        } else {
            activity.resultView.addRow("نام بسته", name, 1, null);
        }

        if (activity.views.tarabordCheckBox.checked) {
            activity.resultView.addRow("شماره موبایل (ترابرد شده)", activity.mobileNumber, 1, null);
        } else {
            activity.resultView.addRow("شماره موبایل", activity.mobileNumber, 1, null);
        }

        activity.resultView.addRow("مبلغ پرداختی + 9% مالیات", GBase.formatNumber(rawPrice) + " تومان", 2, null);

        // Every callback uses the tapped pack it captured, but reads activity.mobileNumber and
        // tarabordFlag only when its button is pressed.
        activity.resultView.setOnPayButtonClickListener(new PaymentFactorView.PayButtonListener() {
            @Override
            public void onMpgPayClick() {
                // Each MPG click replaces the activity's paymentHandler, and the response callback
                // is given that handler's paymentManager.
                activity.paymentHandler = new PaymentRequestHandler(activity.activity);
                PaymentRequestHandler handler = activity.paymentHandler;
                String packId = pack.packId;
                String cellphone = activity.mobileNumber;
                String tarabord = activity.tarabordFlag;
                PaymentManager manager = handler.apiClient.paymentManager;
                // An empty webserviceId is reported through the errorCallback already set, if any,
                // and nothing is sent. When isConnected() is false, nothing is sent or reported
                // here.
                if (PaymentManager.webserviceId.equals("")) {
                    b_2 errorListener = PaymentManager.errorCallback;
                    if (errorListener != null) {
                        errorListener.a("شناسه وبسرویس (webserviceId) خالی است!");
                    }
                } else if (PaymentManager.isConnected()) {
                    // The loading dialog is shown before the request and passed to
                    // InternetPackCallback along with the manager.
                    Dialog dialog = PaymentManager.createLoadingDialog();
                    dialog.show();
                    String url = "https://chr724.ir/services/v3/EasyCharge/internetRecharge";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("packageId", packId);
                    // The number is sent twice: normalized as cellphone and as typed as
                    // operatingCellphone.
                    params.put("cellphone", PaymentManager.normalizeCellphone(cellphone));
                    params.put("webserviceId", PaymentManager.webserviceId);
                    params.put("email", "");
                    params.put("redirectUrl", "abcv");
                    params.put("operatingCellphone", cellphone);
                    params.put("issuer", "Zalrodor");
                    params.put("isTarabord", tarabord);
                    params.put("firstOutputType", "json");
                    params.put("secondOutputType", "json");
                    params.put("redirectToPage", "True");
                    params.put("paymentDetails", "True");
                    params.put("scriptVersion", "purchaseLib-2.0");
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("X-REQUESTED-WITH", "XMLHttpRequest");
                    HttpRequester request = new HttpRequester(PaymentManager.context);
                    request.url = url;
                    // 20000 ms gives the request a 20-second timeout.
                    request.timeoutMs = 20000;
                    request.method = 1;
                    request.mode = 1;
                    request.params = params;
                    request.headers = headers;
                    request.execute(new InternetPackCallback(manager, dialog));
                }
                // The new PaymentErrorCallback is installed only after this click's checks, so it
                // serves later errors. The empty-webserviceId check above used whatever callback
                // was set before.
                PaymentManager.errorCallback = new PaymentErrorCallback(handler);
            }

            @Override
            public void onOnlinePayClick() {
                // The response goes to a BuyProductCallback built on this fresh ChargeService.
                ChargeService chargeService = new ChargeService();
                String packId = pack.packId;
                String cellphone = activity.mobileNumber;
                String tarabord = activity.tarabordFlag;
                // The connecting dialog's cancel button cancels the shared static request set
                // below.
                ChargeService.showConnectingDialog();
                HttpRequest request = new HttpRequest("send_internet_pack_data");
                ChargeService.currentRequest = request;
                request.url = "https://chr724.ir/services/v3/EasyCharge/internetRecharge";
                request.addParam("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                ChargeService.currentRequest.addParam("packageId", packId);
                ChargeService.currentRequest.addParam("cellphone", cellphone);
                ChargeService.currentRequest.addParam("email", "");
                ChargeService.currentRequest.addParam("webserviceId", "YOUR_WEBSERVICE_ID");
                ChargeService.currentRequest.addParam("issuer", "Mellat");
                ChargeService.currentRequest.addParam("isTarabord", tarabord);
                ChargeService.currentRequest.addParam("scriptVersion", "Android");
                ChargeService.currentRequest.addParam("firstOutputType", "json");
                ChargeService.currentRequest.addParam("secondOutputType", AppConfigLoader.isAppUpToDate() ? "json" : "view");
                HttpRequest pending = ChargeService.currentRequest;
                pending.callback = new BuyProductCallback(chargeService);
                pending.send();
            }

            @Override
            public void onChrPayClick() {
                // The USSD string is built as follows: the digit 4, then ussdCode passed through
                // PhoneConstants.padLeft(4, …), then characters 1 to 10 of the phone number, a run
                // of zeros, "*1*" and the card number. The number needs at least 11 characters or
                // substring throws; with an 11-digit number starting with 0, its leading 0 is
                // dropped.
                UssdPayment ussdPayment = new UssdPayment();
                String ussdCode = pack.ussdCode;
                String cellphone = activity.mobileNumber;
                // The card number is read from the invoice view when the button is pressed.
                String cardNumber = activity.resultView.cardNumber;
                ussdPayment.ussdCode = "4" + PhoneConstants.padLeft(4, ussdCode) + cellphone.substring(1, 11) + "0000000000000000000*1*" + cardNumber;
                ussdPayment.startUssdPayment();
            }

            @Override
            public void onRayanmehrPayClick() {

            }
        });

        // Every tap creates a new BottomSheet in activity.helper, and no earlier sheet is
        // dismissed here.
        activity.helper = new BottomSheet();
        activity.helper.setCustomView(activity.resultView);
        activity.helper.show();
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
