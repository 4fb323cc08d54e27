/*
 * Turns a successful order reply into a launch of the payment screen and keeps the state the later
 * steps read back. handleResponse stores the order hash and screen on the PaymentManager instance,
 * then registers listeners in ListenerRegistry. PurchaseStateListener later posts the order hash
 * for the final result, and PurchaseEventHandler sets paymentStarted. The static context must be
 * set before handleResponse, isConnected or createLoadingDialog run.
 */
package app.payment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import app.livedata.ValueListenerHolder;
import app.payment.registry.ListenerRegistry;

import b.d.a.a.b_2;

import com.zalrodor.LauncherActivity;
import com.zalrodor.provider.core.ZalroDorCoreProvider;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.json.JSONObject;

import payment.request.MerchantIdRequest;
import payment.request.PaymentType;
import payment.request.Purchase;

public class PaymentManager {

    /**
     * The SDK's shared state, set by the purchase SDK client (b.d.a.a.a) for the screen that
     * starts a purchase: that screen, the merchant's webservice id and the screen's callback.
     */
    public static Activity context;
    /**
     * Sent as the webserviceId parameter of the payment result request. It stays empty until
     * assigned.
     */
    public static String webserviceId = "";
    public static b_2 errorCallback;

    /**
     * Set from the order reply in handleResponse and posted back by PurchaseStateListener when
     * state 1 arrives.
     */
    public String orderHash;
    public b_2 callback;

    public Activity activity;
    /**
     * Set to true by PurchaseEventHandler once an Event.Content arrives. Nothing here clears it.
     */
    public boolean paymentStarted = false;

    public static void handleResponse(PaymentManager manager, String message) {
        // The activity and callback are re-read from the static context and errorCallback on every
        // response, so the current values there replace earlier ones.
        manager.activity = PaymentManager.context;
        manager.callback = PaymentManager.errorCallback;
        try {
            JSONObject info = new JSONObject(message);
            // A reply without status yields an empty string, so it takes the error branch.
            String status = info.has("status") ? info.getString("status") : "";
            if (status.equals("Success")) {
                // For example,
                // {"status":"Success","orderHash":"h1","paymentInfo":{"paymentGateway":{"authority":"T1"}}}
                // gives orderHash "h1" and token "T1". A missing paymentInfo or paymentGateway
                // throws and ends in the catch below.
                String paymentUrl = info.getJSONObject("paymentInfo").optString("url");
                manager.orderHash = info.optString("orderHash");
                Uri.parse(paymentUrl);
                String token = info.getJSONObject("paymentInfo").getJSONObject("paymentGateway")
                        .optString("authority");
                PurchaseStateListener listener = new PurchaseStateListener(manager);
                Activity activity = PaymentManager.context;
                synchronized (ZalroDorCoreProvider.class) {
                    // The core provider gets the application context, held weakly, under a lock on
                    // its class.
                    ZalroDorCoreProvider.contextRef = new WeakReference<>(activity.getApplication());
                }
                // Both listeners carry this manager, so later purchase events update the same
                // orderHash, activity and paymentStarted.
                ListenerRegistry.purchaseListener = listener;
                Purchase purchase = new MerchantIdRequest(token);
                Objects.requireNonNull(purchase, "purchase shouldn't null");
                purchase.setType(PaymentType.SHETAB);
                ValueListenerHolder<Object> resultListener = new ValueListenerHolder<>();
                resultListener.listener = new PurchaseEventHandler(manager);
                ListenerRegistry.resultListener = resultListener;
                Bundle bundle = new Bundle();
                // These extras are the launched screen's input; the purchase request travels as a
                // Serializable.
                bundle.putInt("EXTRA_NIGHT_MODE", 0);
                bundle.putBoolean("EXTRA_SHOW_INVOICE", true);
                bundle.putSerializable("EXTRA_PURCHASE_REQUEST", purchase);
                LauncherActivity.launch(activity, bundle);
            }
            else {
                // getString throws when errorMessage is absent, so such a reply is reported
                // through the catch branch instead.
                String errorMessage = info.getString("errorMessage");
                if (manager.callback != null) manager.callback.a(errorMessage);
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            if (manager.callback != null) manager.callback.a("در ارتباط با بانک مشکلی به وجود آمده است." + ": " + e.getMessage());
        }
    }

    public static boolean isConnected() {
        // A null active NetworkInfo means no network, so this returns false.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static Dialog createLoadingDialog() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("در حال ارسال درخواست...");
        // The dialog cannot be cancelled by the user, so each request callback must dismiss it
        // itself.
        dialog.setCancelable(false);
        return dialog;
    }

    /** +98 and 0098 become 0, as the charge service expects. */
    public static String normalizeCellphone(String cellphone) {
        // Only a prefix at the start is replaced. For example, "+989121234567" and
        // "00989121234567" both become "09121234567", while "09121234567" is unchanged.
        return cellphone.replaceFirst("^(\\+98|0098)", "0");
    }
}
