/*
 * Starts product purchases and top-ups against a payment web service and turns the replies into
 * dialogs or a payment screen. buyProduct and topUp each show a connecting dialog, store a form
 * request in the static currentRequest, attach a reply handler and send it. The handler dismisses
 * the dialog and, on a success status, calls openPayment, which opens the returned payment URL
 * in-app or through GBase. The dialog's cancel button reaches the same currentRequest, and the
 * show* helpers build the error dialogs used across the package.
 */
package payment;

import activity.OnlinePaymentActivity;

import android.content.Intent;

import app.main.ChrDataManager;

import app.main.HttpRequest;

import app.support.AppConfigLoader;

import app.ui.widgets.MessageDialog;

import com.android.volley.VolleyError;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeService {
    /**
     * Shared by buyProduct and topUp; each call replaces it, so the connecting dialog's cancel
     * button targets the most recently started request.
     */
    public static HttpRequest currentRequest;
    /**
     * Replaced on every showConnectingDialog call and dismissed by the reply handlers, which
     * assume it is non-null.
     */
    public static MessageDialog connectingDialog;

    /**
     * Expects data.paymentInfo to be a string holding JSON, which is parsed a second time to read
     * its url field.
     */
    public static void openPayment(JSONObject data) {
        try {
            // extract url
            JSONObject paymentInfo = new JSONObject(data.getString("paymentInfo"));
            String paymentUrl = paymentInfo.getString("url");
            // Same check that chose secondOutputType json rather than view when the request was
            // built: an up-to-date app opens the URL in OnlinePaymentActivity, and otherwise the
            // URL goes to GBase.openUrlInChrome.
            if (AppConfigLoader.isAppUpToDate()) {
                List<String> list = new ArrayList<>();
                list.add("PAYMENT_URL" + ":is:" + paymentUrl);
                Intent i = new Intent(GBase.currentActivity, activity.OnlinePaymentActivity.class);
                for (int ii = 0; ii < list.size(); ++ii) {
                    String[] ss = list.get(ii).split(":is:");
                    i.putExtra(ss[0], ss[1]);
                }
                GBase.currentActivity.startActivityForResult(i, 12002);
            } else {
                GBase.openUrlInChrome(paymentUrl);
            }
        } catch (JSONException e) {
            // Reached for a missing paymentInfo or url field or malformed nested JSON; only
            // JSONException is caught here.
            showErrorMessage("متأسفیم، مشکلی در تفسیر اطلاعات دریافتی به وجود آمد. لطفا دوباره تلاش کنید.");
            e.printStackTrace();
        }
    }

    /**
     * When disableBalancesAfterSuccess is true, an error reply whose message contains the fixed
     * Persian phrase activates ChrDataManager instead of showing the message; when false, that
     * message is shown like any other.
     */
    public final void buyProduct(final String productId, String cellPhone, final boolean disableBalancesAfterSuccess) {
        // The dialog must exist before send, because both reply handlers dismiss connectingDialog
        // unconditionally.
        showConnectingDialog();
        this.currentRequest = new HttpRequest("send_product_data");
        this.currentRequest.url = "https://payments.example/services/v3/EasyCharge/BuyProduct";
        this.currentRequest.addParam("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        this.currentRequest.addParam("productId", productId);
        this.currentRequest.addParam("cellphone", cellPhone);
        this.currentRequest.addParam("email", "");
        this.currentRequest.addParam("webserviceId", ChargeService.WEBSERVICE_ID);
        this.currentRequest.addParam("issuer", "Mellat");
        this.currentRequest.addParam("scriptVersion", "Android");
        this.currentRequest.addParam("firstOutputType", "json");
        // json when the app is up to date and view otherwise, matching the branch openPayment
        // later takes.
        this.currentRequest.addParam("secondOutputType", AppConfigLoader.isAppUpToDate() ? "json" : "view");
        this.currentRequest.callback = new HttpRequest.ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                error.toString();
                connectingDialog.dismiss();
                showNetworkError();
            }

            @Override
            public void onSuccess(JSONObject data) {
                data.toString();
                connectingDialog.dismiss();
                try {
                    String status = data.getString("status");
                    // Any status other than these four spellings falls through, leaving only the
                    // dismissed dialog.
                    if (status.equals("Success") || status.equals("success"))
                        openPayment(data);
                    else if (status.equals("Error") || status.equals("error")) {
                        String message = data.getString("errorMessage");
                        // Example: with the flag true and the phrase present, setActive(true) is
                        // called and nothing is shown; with the flag false, the same message
                        // appears in an error dialog.
                        if (disableBalancesAfterSuccess && message.contains("مورد نظر موجود نمی"))
                            new ChrDataManager().setActive(true);
                        else
                            showErrorMessage(message);
                    }
                } catch (Exception e) {
                    // Reached for a missing status or errorMessage field and for anything
                    // openPayment throws beyond its own JSONException handling.
                    showProcessingError();
                }
            }
        };
        this.currentRequest.send();
    }

    /**
     * Same flow as buyProduct, but it sends the top-up fields type, amount and isTarabord and
     * shows every error message without a phrase check.
     */
    public final void topUp(String numberType, String chargeValue, String cellPhone, String isTarabord) {
        showConnectingDialog();
        this.currentRequest = new HttpRequest("send_recharge_data");
        this.currentRequest.url = "https://payments.example/services/v3/EasyCharge/topup";
        this.currentRequest.addParam("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        this.currentRequest.addParam("type", numberType);
        this.currentRequest.addParam("amount", chargeValue);
        this.currentRequest.addParam("cellphone", cellPhone);
        this.currentRequest.addParam("email", "");
        this.currentRequest.addParam("webserviceId", WEBSERVICE_ID);
        this.currentRequest.addParam("issuer", "Mellat");
        this.currentRequest.addParam("isTarabord", isTarabord);
        this.currentRequest.addParam("scriptVersion", "Android");
        this.currentRequest.addParam("firstOutputType", "json");
        this.currentRequest.addParam("secondOutputType" , AppConfigLoader.isAppUpToDate() ? "json" :"view");
        this.currentRequest.callback = new HttpRequest.ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                error.toString();
                connectingDialog.dismiss();
                showNetworkError();
            }

            @Override
            public void onSuccess(JSONObject data) {
                data.toString();
                connectingDialog.dismiss();
                try {
                    String status = data.getString("status");
                    if (status.equals("Success") || status.equals("success"))
                        openPayment(data);
                    else if (status.equals("Error") || status.equals("error"))
                        showErrorMessage(data.getString("errorMessage"));
                } catch (Exception e) {
                    showProcessingError();
                }
            }
        };
        this.currentRequest.send();
    }

    public static void showConnectingDialog() {
        connectingDialog = new MessageDialog();
        connectingDialog.widthPercent = 80;
        connectingDialog.setInfo("در حال ارتباط با درگاه پرداخت");
        connectingDialog.negativeText = "انصراف";
        // Not cancelable; the negative button instead cancels whatever request currentRequest
        // holds at the moment of the click.
        connectingDialog.cancelable = false;
        connectingDialog.callback = new MessageDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {

            }

            @Override
            public void onNeutralClick() {

            }

            @Override
            public void onNegativeClick() {
                currentRequest.cancel();
            }
        };
        connectingDialog.show();
    }

    public static void showErrorMessage(String cause) {
        MessageDialog errorDialog = new MessageDialog();
        errorDialog.title = "عملیات انجام نشد";
        // Concatenating with an empty string turns a null cause into the text null instead of
        // passing null to addMessage.
        errorDialog.addMessage("" + cause);
        errorDialog.positiveText = "بستن";
        errorDialog.show();
    }

    public static void showProcessingError() {
        MessageDialog errorDialog = new MessageDialog();
        errorDialog.title = "عملیات انجام نشد";
        errorDialog.addMessage("در حال حاضر امکان پردازش درخواست وجود ندارد. لطفا بعدا تلاش کنید.");
        errorDialog.positiveText = "بستن";
        errorDialog.show();
    }

    public static void showNetworkError() {
        MessageDialog errorDialog = new MessageDialog();
        errorDialog.title = "عدم دسترسی به سرور";
        errorDialog.addMessage("در اتصال به سرور مشکلی وجود دارد، ممکن است اتصال شما به اینترنت قطع شده باشد.");
        errorDialog.positiveText = "بستن";
        errorDialog.show();
    }

    /**
     * Package-visible so PaymentRequestHandler can build its client with the same identifier; both
     * request methods send it as webserviceId.
     */
    static final String WEBSERVICE_ID = "YOUR_WEBSERVICE_ID";
}
