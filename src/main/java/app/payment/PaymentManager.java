package app.payment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.zalrodor.LauncherActivity;

import java.util.Objects;

import org.json.JSONObject;

import payment.client.api.listener.PaymentResultListener;

public class PaymentManager {

    public String orderHash;
    public PaymentResultListener callback;

    public Activity activity;
    public boolean paymentStarted = false;

    public static void handleResponse(PaymentManager manager, String message) {
        // The activity and callback are re-read from PaymentContext on every response, so the
        // current values there replace earlier ones.
        manager.activity = PaymentContext.activity;
        manager.callback = PaymentContext.callback;
        try {
            JSONObject info = new JSONObject(message);
            // A missing status becomes empty and goes to the error branch, where a missing
            // errorMessage throws and is reported by the catch.
            String status = info.has("status") ? info.getString("status") : "";
            if (status.equals("Success")) {
                String paymentUrl = info.getJSONObject("paymentInfo").optString("url");
                manager.orderHash = info.optString("orderHash");
                Uri.parse(paymentUrl);
                // Both the url and the authority come from paymentInfo; if it is absent,
                // getJSONObject throws and the bank error is reported.
                String token = info.getJSONObject("paymentInfo").getJSONObject("paymentGateway")
                        .optString("authority");
                PurchaseStateListener listener = new PurchaseStateListener(manager);
                Activity activity = PaymentContext.activity;
                synchronized (b.a.b_2.class) {
                    activity.getApplication();
                }
                // These fields are static, so a later payment replaces the listeners set by an
                // earlier one.
                b.a.g.a.a = listener;
                b.a.c.a.c_2 purchase = new b.a.c.a.a(token);
                Objects.requireNonNull(purchase, "purchase shouldn't null");
                purchase.c(b.a.c.a.d_2.SHETAB);
                b.a.a.k.d.a resultListener = new b.a.a.k.d.a<>();
                resultListener.a = new PurchaseEventHandler(manager);
                b.a.g.a.b = resultListener;
                Bundle bundle = new Bundle();
                bundle.putInt("EXTRA_NIGHT_MODE", 0);
                bundle.putBoolean("EXTRA_SHOW_INVOICE", true);
                // The purchase travels in the bundle as a Serializable, so its type must stay
                // serializable.
                bundle.putSerializable("EXTRA_PURCHASE_REQUEST", purchase);
                LauncherActivity.A(activity, bundle);
            }
            else {
                String errorMessage = info.getString("errorMessage");
                if (manager.callback != null) manager.callback.onError(errorMessage);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a null activity, is reported with its message appended to
            // the fixed text.
            if (manager.callback != null) manager.callback.onError("در ارتباط با بانک مشکلی به وجود آمده است." + ": " + e.getMessage());
        }
    }

}
