package com.zalrodor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.payment.PurchaseStateListener;
import app.payment.registry.ListenerRegistry;
import app.payment.sheet.PaymentSheetFragment;

import com.zalrodor.provider.core.ZalroDorCoreProvider;

import java.lang.ref.WeakReference;

/**
 * The payment SDK's public start: hosts the payment sheet for the purchase in its extras
 * (EXTRA_PURCHASE_REQUEST, EXTRA_SHOW_INVOICE, EXTRA_NIGHT_MODE) and closes with it.
 */
public class LauncherActivity extends AppCompatActivity {

    public static void launch(Activity activity, Bundle extras) {
        // extras must not be empty, because onCreate reads getExtras() directly.
        activity.startActivity(new Intent(activity, LauncherActivity.class).putExtras(extras));
    }

    /**
     * Tells the purchase's state listener that the gateway reported the payment's result (state 1).
     */
    public static void reportResult(Context context, Bundle extras) {
        // Does nothing when no listener is registered.
        PurchaseStateListener listener = ListenerRegistry.purchaseListener;
        if (listener != null) listener.onPurchaseState(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, so the SDK has a context even when it is started only through this
        // activity.
        ZalroDorCoreProvider.contextRef = new WeakReference<>(getApplicationContext());
        // The sheet gone (done, dismissed or dragged away) closes the launcher too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                // A rotation destroys and recreates the sheet, and that must not finish the
                // launcher.
                if (f instanceof PaymentSheetFragment && !isChangingConfigurations()) finish();
            }
        }, false);
        // After recreation the fragment manager restores the sheet, and adding another would stack
        // two.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            PaymentSheetFragment sheet = new PaymentSheetFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("EXTRA_PURCHASE_REQUEST", extras.getSerializable("EXTRA_PURCHASE_REQUEST"));
            arguments.putBoolean("EXTRA_SHOW_INVOICE", extras.getBoolean("EXTRA_SHOW_INVOICE"));
            sheet.setArguments(arguments);
            sheet.showSheet(getSupportFragmentManager());
        }
    }

    /**
     * Results (the card screen's, and the sheet's own fragments' intents) go to the sheet.
     */
    public void deliverResult(int requestCode, int resultCode, Intent data) {
        // Looks the sheet up with its class name as the tag. With no sheet, the result is dropped.
        Fragment sheet = getSupportFragmentManager().findFragmentByTag(PaymentSheetFragment.class.getName());
        if (sheet != null) sheet.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        deliverResult(requestCode, resultCode, data);
    }
}
