package b.d.a.a;

import android.app.Activity;
import android.app.Dialog;

import app.network.request.HttpRequester;
import app.payment.CardChargeCallback;
import app.payment.PaymentManager;

import com.android.volley.Request;

import java.util.HashMap;

/**
 * Stand-in for the client of the charge service's purchase SDK (an outside library that no
 * registry serves). It keeps the SDK's state in PaymentManager (the screen, the webservice id)
 * and buys a product (a charge card, a gift card) through the card gateway: the charge service's
 * BuyProduct answers with the order and its gateway authority, and CardChargeCallback hands that
 * to PaymentManager, which opens the SDK's payment sheet. The result reaches PaymentManager's
 * errorCallback (b_2).
 */
public class a {
    public final PaymentManager paymentManager = new PaymentManager();

    public a(Activity activity, String webserviceId) {
        PaymentManager.context = activity;
        PaymentManager.webserviceId = webserviceId;
    }

    public void buyCardCharge(String productId, String cellphone, String operatingCellphone, String email) {
        requestPurchase(productId, cellphone, operatingCellphone, email);
    }

    public void requestPurchase(String productId, String cellphone, String operatingCellphone, String email) {
        if (PaymentManager.webserviceId.equals("")) {
            if (PaymentManager.errorCallback != null) {
                PaymentManager.errorCallback.a("شناسه وبسرویس (webserviceId) خالی است!");
            }
            return;
        }
        if (!PaymentManager.isConnected()) {
            if (PaymentManager.errorCallback != null) {
                PaymentManager.errorCallback.a("اتصال به اینترنت برقرار نیست.");
            }
            return;
        }
        Dialog loading = PaymentManager.createLoadingDialog();
        loading.show();
        HttpRequester request = new HttpRequester(PaymentManager.context);
        request.url = "https://payments.example/services/v3/EasyCharge/BuyProduct";
        request.method = Request.Method.POST;
        request.mode = 1;
        request.params.put("productId", productId);
        request.params.put("cellphone", PaymentManager.normalizeCellphone(cellphone));
        request.params.put("operatingCellphone", operatingCellphone);
        request.params.put("email", email);
        request.params.put("webserviceId", PaymentManager.webserviceId);
        request.params.put("firstOutputType", "json");
        request.params.put("secondOutputType", "json");
        request.params.put("redirectToPage", "True");
        request.params.put("paymentDetails", "True");
        request.params.put("scriptVersion", "purchaseLib-2.0");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("X-REQUESTED-WITH", "XMLHttpRequest");
        request.headers = headers;
        request.execute(new CardChargeCallback(paymentManager, loading));
    }
}
