/*
 * Checks the recharge form when confirm is tapped, putting every problem found into one
 * MessageDialog. Only if there are none does it build a PaymentFactorView invoice in a bottom
 * sheet and save the number. The invoice's four pay callbacks read the activity's chargeType,
 * selectedOperator, chargeAmount, mobileNumber, tarabordFlag and resultView.cardNumber when a
 * button is pressed. From these they build a CHR USSD code, send an HTTP top-up or card purchase
 * through PaymentManager, call ChargeService online, or open a Rayanmehr USSD dialog. In the
 * callbacks, chargeType is treated as the operator and selectedOperator as the option within it.
 */
package app.recharge;

import activity.ReChargeActivity;

import android.app.Dialog;
import android.view.View;

import app.main.ChargeAmounts;
import app.main.PhoneConstants;
import app.network.request.HttpRequester;
import app.operator.AmountIndexer;
import app.payment.PaymentManager;
import app.payment.DirectChargeCallback;
import payment.ChargeService;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.PaymentFactorView;
import app.util.TextBuilderUtil;

import core.GBase;

import java.util.HashMap;

import b.d.a.a.b_2;

import payment.PaymentCallback;
import payment.PaymentRequestHandler;
import payment.PaymentSuccessCallback;
import payment.UssdHelpListener;
import payment.UssdPayment;
import payment.UssdPaymentData;

public class RechargeConfirmListener implements View.OnClickListener {
    public final ReChargeActivity activity;

    public RechargeConfirmListener(ReChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int subOption = activity.selectedOperator;

        // Counts failed checks. Every check runs even after one fails, so the dialog lists all
        // problems at once, and any nonzero count blocks payment.
        int flagError = 0;

        MessageDialog dialog = new MessageDialog();

        // The phone number is read into mobileNumber; later steps use this field as the mobile
        // number.
        activity.mobileNumber = TextBuilderUtil.readText(activity.views.numberInput, new StringBuilder(), "");
        if (activity.mobileNumber.isEmpty()) {
            dialog.addMessage("شماره موبایل وارد نشده.");
            activity.views.numberInput.showError();
            flagError++;
        } else {
            // A valid number is exactly 11 characters that start with "09"; the remaining
            // characters are not checked to be digits.
            boolean validMobile = activity.mobileNumber.length() == 11 && activity.mobileNumber.substring(0, 2).equals("09");
            if (!validMobile) {
                dialog.addMessage("شماره موبایل صحیح نیست.");
                activity.views.numberInput.showError();
                flagError++;
            }
        }

        // Zero in selectedOperator means no operator has been chosen.
        if (subOption == 0) {
            flagError++;
            dialog.addMessage("اپراتور موبایل انتخاب نشده.");
        }

        // When tarabordEnabled is set, the amount comes from free text and is stored in chargeAmount.
        if (activity.tarabordEnabled) {
            String customAmount = TextBuilderUtil.readText(activity.views.customPriceInput, new StringBuilder(), "");
            if (customAmount.isEmpty()) {
                flagError++;
                activity.views.customPriceInput.showError();
                dialog.addMessage("مبلغ دلخواه شارژ وارد نشده.");
            } else {
                // Integer.parseInt throws NumberFormatException for text that is not a plain
                // integer or is out of int range, and onClick does not catch it.
                activity.chargeAmount = Integer.parseInt(customAmount);
                // Both bounds are accepted: 1000 and 100000 pass, while 999 and 100001 fail.
                if (activity.chargeAmount < 1000 || activity.chargeAmount > 100000) {
                    flagError++;
                    activity.views.customPriceInput.showError();
                    dialog.addMessage("مبلغ شارژ دلخواه باید بین 1000 تا 100,000 تومان باشد.");
                }
            }
        } else if (activity.chargeAmount == 0) {
            flagError++;
            dialog.addMessage("مبلغ شارژ انتخاب نشده.");
        }

        boolean hasError = false;
        if (flagError > 0) {
            dialog.title = "موارد زیر را بررسی کنید";
            dialog.positiveText = "باشه";
            dialog.show();
            hasError = true;
        }

        if (!hasError) {
            // Stored as the strings "True"/"False" because the MPG path sends it unchanged as the
            // isTarabord request parameter.
            activity.tarabordFlag = activity.views.tarabordCheckBox.checked ? "True" : "False";

            PaymentFactorView.GateWayType priSelectedGateWay;
            priSelectedGateWay = PaymentFactorView.GateWayType.NOT_SELECTED;

            // Carries over the gateway picked on the previous invoice, so reopening after an edit
            // keeps it; on the first open it stays NOT_SELECTED.
            if (activity.resultView != null)
                priSelectedGateWay = activity.resultView.getSelectedGateWay();

            // A fresh invoice view is built on every valid click and replaces activity.resultView,
            // offering the four gateways handled below.
            activity.resultView = new PaymentFactorView(
                    PaymentFactorView.GateWayType.USSD_CHR,
                    PaymentFactorView.GateWayType.USSD_RAYANMEHR,
                    PaymentFactorView.GateWayType.ONLINE,
                    PaymentFactorView.GateWayType.MPG);

            activity.resultView.setSelectedGateWay(priSelectedGateWay);

            String operatorName = ChargeAmounts.getOperatorName(activity.selectedOperator);
            activity.resultView.addRow("نوع سیمکارت", operatorName, 1, null);
            activity.resultView.addRow("نوع شارژ", activity.chargeTypeLabel, 1, null);
            // chargeType 3 is the card charge, which has no target number, so the number row is
            // left out; the CHR path also sends ten zeros in place of the number for it.
            if (activity.chargeType != 3) {
                if (activity.views.tarabordCheckBox.checked)
                    activity.resultView.addRow("شماره موبایل (ترابرد شده)", activity.mobileNumber, 1, null);
                else
                    activity.resultView.addRow("شماره موبایل", activity.mobileNumber, 1, null);
            }

            activity.resultView.addRow("مبلغ پرداختی", GBase.formatNumber(activity.chargeAmount) + " تومان", 2, null);

            // The callbacks read the activity fields when a pay button is pressed, so they see any
            // change made after this invoice was built.
            activity.resultView.setOnPayButtonClickListener(new PaymentFactorView.PayButtonListener() {
                @Override
                public void onChrPayClick() {
                    String packValue;

                    UssdPayment ussdPayment = new UssdPayment();
                    int operator = activity.chargeType;
                    int subOption = activity.selectedOperator;
                    int price = activity.chargeAmount;
                    String number = activity.mobileNumber;
                    String cardNumber = activity.resultView.cardNumber;

                    packValue = price + "";
                    // The amount is left-padded to width 6 by PhoneConstants.padLeft before it
                    // goes into the code.
                    packValue = PhoneConstants.padLeft(6, packValue);

                    int totalSimcardOperator = 1;
                    // For types 1 and 2 the leading 0 is dropped, so an 11-character 09... number
                    // becomes 10 characters. Type 3 uses ten zeros and prefix index 2 instead of
                    // 1.
                    if (operator == 1 || operator == 2) {
                        number = number.substring(1, 11);
                    } else if (operator == 3) {
                        number = "0000000000";
                        totalSimcardOperator = 2;
                    }

                    int totalChargeOperator = 0;
                    // Type 3 falls through to the type 1 table. Each table maps the option's index
                    // from AmountIndexer; an unlisted index, including index 0 for type 2, leaves
                    // the code at 0.
                    switch (operator) {
                        case 3:
                        case 1:
                            switch (AmountIndexer.indexOf(subOption)) {
                                case 0:
                                    totalChargeOperator = 1000;
                                    break;
                                case 1:
                                    totalChargeOperator = 2000;
                                    break;
                                case 2:
                                    totalChargeOperator = 3000;
                            }
                            break;
                        case 2:
                            switch (AmountIndexer.indexOf(subOption)) {
                                case 1:
                                    totalChargeOperator = 2100;
                                    break;
                                case 2:
                                    totalChargeOperator = 3100;
                            }
                            break;
                    }

                    // prefix, charge code, padded amount and number, followed by the selected card
                    ussdPayment.ussdCode = "" + AmountIndexer.ussdPrefix(totalSimcardOperator) + totalChargeOperator + packValue + number + "0000000000000" + "*1*" + cardNumber;
                    ussdPayment.startUssdPayment();
                }

                @Override
                public void onMpgPayClick() {
                    // A new handler is created on every MPG click and replaces
                    // activity.paymentHandler.
                    activity.paymentHandler = new PaymentRequestHandler(activity.activity);

                    PaymentRequestHandler handler = activity.paymentHandler;
                    int operator = activity.chargeType;
                    int option = activity.selectedOperator;
                    int price = activity.chargeAmount;
                    String number = activity.mobileNumber;
                    String tarabordFlag = activity.tarabordFlag;

                    String type = AmountIndexer.getKey(option);
                    b_2 listener;
                    // Types other than 1–3 return here, before errorCallback is replaced.
                    if (operator != 1 && operator != 2) {
                        if (operator != 3) {
                            return;
                        }
                        // Card charge code: key K and price 5000 give "CC-K-5000". The number is
                        // passed as both number arguments.
                        String code = "CC-" + type + "-" + price;
                        handler.apiClient.buyCardCharge(code, number, number, "");
                        listener = new PaymentCallback(handler);
                    } else {
                        // Type 2 marks its key with a trailing "!", as the online path does.
                        if (operator == 2) {
                            type = type + "!";
                        }
                        String amount = "" + price;
                        PaymentManager topupHandler = handler.apiClient.paymentManager;
                        // With an empty webserviceId nothing is sent. The message goes to the
                        // errorCallback still set by the previous click, since this click's
                        // listener is only assigned below.
                        if (PaymentManager.webserviceId.equals("")) {
                            b_2 current = PaymentManager.errorCallback;
                            if (current != null) {
                                current.a("شناسه وبسرویس (webserviceId) خالی است!");
                            }
                        } else if (PaymentManager.isConnected()) {
                            Dialog loading = PaymentManager.createLoadingDialog();
                            loading.show();
                            String url = "https://chr724.ir/services/v3/EasyCharge/topup";
                            HashMap<String, String> params = new HashMap<>();
                            params.put("type", type);
                            params.put("amount", "" + PaymentManager.normalizeCellphone(amount.replace(",", "")));
                            // cellphone gets the normalized number, while operatingCellphone keeps
                            // the raw input.
                            params.put("cellphone", PaymentManager.normalizeCellphone(number));
                            params.put("operatingCellphone", number);
                            params.put("email", "");
                            params.put("webserviceId", PaymentManager.webserviceId);
                            params.put("redirectUrl", "abcv");
                            params.put("issuer", "Zalrodor");
                            params.put("isTarabord", tarabordFlag);
                            params.put("firstOutputType", "json");
                            params.put("secondOutputType", "json");
                            params.put("redirectToPage", "True");
                            params.put("paymentDetails", "True");
                            params.put("scriptVersion", "purchaseLib-2.0");
                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("X-REQUESTED-WITH", "XMLHttpRequest");
                            HttpRequester request = new HttpRequester(PaymentManager.context);
                            request.url = url;
                            // The request times out after 20000 ms. The loading dialog shown above
                            // is handed to DirectChargeCallback together with the payment manager.
                            request.timeoutMs = 20000;
                            request.method = 1;
                            request.mode = 1;
                            request.params = params;
                            request.headers = headers;
                            request.execute(new DirectChargeCallback(topupHandler, loading));
                        }
                        // Types 1 and 2 install PaymentSuccessCallback even when the request was
                        // skipped for an empty webserviceId or no connection.
                        listener = new PaymentSuccessCallback(handler);
                    }
                    // PaymentManager.errorCallback is shared state; each payment click replaces the
                    // previous listener.
                    PaymentManager.errorCallback = listener;
                }

                @Override
                public void onOnlinePayClick() {
                    ChargeService gatewayPayment = new ChargeService();
                    int operator = activity.chargeType;
                    int option = activity.selectedOperator;
                    int price = activity.chargeAmount;
                    String number = activity.mobileNumber;
                    String tarabordFlag = activity.tarabordFlag;

                    String type = AmountIndexer.getKey(option);
                    // Type 1 tops up with the plain key and type 2 with the "!" key; type 3 buys
                    // the "CC-key-price" product. Any other type does nothing.
                    if (operator == 1) {
                        gatewayPayment.topUp(type, "" + price, number, tarabordFlag);
                    } else if (operator == 2) {
                        gatewayPayment.topUp(type + "!", "" + price, number, tarabordFlag);
                    } else if (operator == 3) {
                        gatewayPayment.buyProduct("CC-" + type + "-" + price, number, false);
                    }
                }

                @Override
                public void onRayanmehrPayClick() {
                    UssdPaymentData paymentData = new UssdPaymentData();
                    int operator = activity.chargeType;
                    int option = activity.selectedOperator;
                    int price = activity.chargeAmount;
                    String number = activity.mobileNumber;
                    String cardNumber = activity.resultView.cardNumber;

                    // The Rayanmehr code is built from '*'-ended segments. For type 1 it is
                    // "1*number*", plus "1*" for options 2 and 3, then an amount part.
                    if (operator == 1) {
                        paymentData.ussdCode = "1*" + number + "*";

                        if (option == 2 || option == 3)
                            paymentData.ussdCode += "1*";

                        int paymentTotal = 0;

                        // Option 1 maps the fixed prices 1000, 2000, 5000, 10000 and 20000 to 1–5,
                        // and any other price to 0. Other options send price*10, so 5000 becomes
                        // "50000*".
                        if (option == 1) {
                            switch (price) {
                                case 1000:
                                    paymentTotal = 1;
                                    break;
                                case 2000:
                                    paymentTotal = 2;
                                    break;
                                case 5000:
                                    paymentTotal = 3;
                                    break;
                                case 10000:
                                    paymentTotal = 4;
                                    break;
                                case 20000:
                                    paymentTotal = 5;
                                    break;
                            }
                            paymentData.ussdCode += paymentTotal + "*";
                        } else paymentData.ussdCode += price * 10 + "*";
                    } else if (operator == 3) {
                        // card charge: type and amount index per operator
                        paymentData.ussdCode = "2*";

                        // flagOrderType comes from the option index (0→2, 1→1, 2→3), and
                        // flagOrderPayment is always 1. Example: index 1 with price 10000 gives
                        // "2*1*4*1*".
                        int flagOrderPayment,
                                flagOrderType = 0,
                                paymentTotal = 0;

                        flagOrderPayment = 1;

                        switch (AmountIndexer.indexOf(option)) {
                            // Index 0 has no 1000 entry, and index 2 shifts its amounts down by
                            // one (2000→1); a price not listed leaves paymentTotal at 0.
                            case 0:
                                flagOrderType = 2;
                                switch (price) {
                                    case 2000:
                                        paymentTotal = 2;
                                        break;
                                    case 5000:
                                        paymentTotal = 3;
                                        break;
                                    case 10000:
                                        paymentTotal = 4;
                                        break;
                                    case 20000:
                                        paymentTotal = 5;
                                        break;
                                }
                                break;
                            case 1:
                                flagOrderType = 1;
                                switch (price) {
                                    case 1000:
                                        paymentTotal = 1;
                                        break;
                                    case 2000:
                                        paymentTotal = 2;
                                        break;
                                    case 5000:
                                        paymentTotal = 3;
                                        break;
                                    case 10000:
                                        paymentTotal = 4;
                                        break;
                                    case 20000:
                                        paymentTotal = 5;
                                        break;
                                }
                                break;
                            case 2:
                                flagOrderType = 3;
                                switch (price) {
                                    case 2000:
                                        paymentTotal = 1;
                                        break;
                                    case 5000:
                                        paymentTotal = 2;
                                        break;
                                    case 10000:
                                        paymentTotal = 3;
                                        break;
                                    case 20000:
                                        paymentTotal = 4;
                                        break;
                                }
                                break;
                        }

                        paymentData.ussdCode += flagOrderType + "*" + paymentTotal + "*" + flagOrderPayment + "*";
                    }

                    // Type 2 never builds a code and shows an apology instead. For option 3, one
                    // word of the message is swapped before it is shown.
                    if (operator == 2) {
                        String event;
                        if (option == 3) {
                            event = "فعلا امکان خرید شارژ شگفت انگیز از طریق این درگاه مقدور نیست، می‌توانید شارژ معمولی بخرید و یا از درگاه‌های دیگر استفاده کنید.";
                            event = event.replace("شگفت", "شور");
                        } else {
                            event = "فعلا امکان خرید شارژ شگفت انگیز از طریق این درگاه مقدور نیست، می‌توانید شارژ معمولی بخرید و یا از درگاه‌های دیگر استفاده کنید.";
                        }
                        MessageDialog eventDialog = new MessageDialog();
                        eventDialog.title = "ببخشید !";
                        eventDialog.addMessage(event);
                        eventDialog.positiveText = "باشه";
                        eventDialog.show();
                    } else {
                        paymentData.ussdCode += cardNumber;

                        // Full code: the fixed "*789*9911*" prefix, then the built segments, then
                        // the card number. Example for type 1, option 1, price 5000:
                        // "*789*9911*1*number*3*card".
                        String ussdCode = "*789*9911*" + paymentData.ussdCode;

                        MessageDialog dialog = new MessageDialog();
                        dialog.title = "پرداخت آفلاین رایانمهر";
                        dialog.addMessage("نکته: در حال حاضر درخواست پرداخت آفلاین رایانمهر را باید به وسیله یکی از سیمکارتهای ایرانسل یا رایتل ارسال کنید.");
                        dialog.positiveText = "پرداخت";
                        dialog.neutralText = "راهنما";
                        // The dialog's buttons go to UssdHelpListener, which receives both the
                        // payment data and the full code.
                        dialog.callback = new UssdHelpListener(paymentData, ussdCode);
                        dialog.show();
                    }
                }
            });
            // The invoice is shown in a new BottomSheet that replaces activity.helper.
            activity.helper = new BottomSheet();
            activity.helper.setCustomView(activity.resultView);
            activity.helper.show();

            // The number is saved once the input is valid and the invoice is shown, before any
            // payment is made.
            PhoneConstants.savePhoneNumber(activity.mobileNumber);
        }
    }
}
