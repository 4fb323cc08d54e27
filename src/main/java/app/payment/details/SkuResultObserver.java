package app.payment.details;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.payment.util.PaymentUtils;

import app.provider.error.ErrorResponse;
import payment.request.MerchantIdRequest;

/** Forwards a retrieved SKU authority to the fragment, or shows the error and stops loading. */
public final class SkuResultObserver<T> implements Observer {
    public final SkuPaymentFragment fragment;

    public SkuResultObserver(SkuPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        // When the result holds no Throwable, its value is taken to be the authority String.
        Object result = PaymentUtils.resultValue(value);
        Throwable e = PaymentUtils.resultError(value);
        if (e == null) {
            String authority = (String)result;
            Intent intent = new Intent("ACTION_SKU_AUTHORITY_RETRIEVED");
            intent.putExtra("EXTRA_PURCHASE_REQUEST", new MerchantIdRequest(authority));
            // Only this branch leaves the loading state untouched.
            this.fragment.intentResult.listener.onChanged(intent);
        } else {
            Context context = this.fragment.getContext();
            ErrorResponse error = new ErrorResponse();
            error.parseThrowable(e);
            String message = error.getMessage();
            // Only the failure path calls showLoading(false).
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            this.fragment.showLoading(false);
        }
    }
}
