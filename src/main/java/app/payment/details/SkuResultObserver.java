package app.payment.details;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import h.p.r_2;
import h.t.t_2;

import app.provider.error.ErrorResponse;
import payment.request.MerchantIdRequest;

/** Forwards a retrieved SKU authority to the fragment, or shows the error and stops loading. */
public final class SkuResultObserver<T> implements r_2 {
    public final SkuPaymentFragment fragment;

    public SkuResultObserver(SkuPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        // When l.d_2.a gives no Throwable, f is taken to be the authority String.
        Object result = ((l.d_2) value).f;
        Throwable e = l.d_2.a(result);
        if (e == null) {
            String authority = (String)result;
            Intent intent = new Intent("ACTION_SKU_AUTHORITY_RETRIEVED");
            intent.putExtra("EXTRA_PURCHASE_REQUEST", new MerchantIdRequest(authority));
            // Only this branch leaves the loading state untouched.
            t_2.x1(this.fragment, intent);
        } else {
            Context fragmentContext = this.fragment.n();
            ErrorResponse error = new ErrorResponse();
            error.parseThrowable(e);
            Context context = fragmentContext;
            String message = error.message;
            // 1 is Toast.LENGTH_LONG. Only the failure path calls showLoading(false).
            Toast.makeText(context, message, 1).show();
            this.fragment.showLoading(false);
        }
    }
}
