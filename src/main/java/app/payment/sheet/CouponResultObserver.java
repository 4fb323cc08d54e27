/*
 * Handles one coupon validation result for a CouponFragment. It stops the continue button's
 * progress, then on a coupon shows a success toast, passes the coupon to the fragment's
 * resultObserver and dismisses the sheet; otherwise it shows a failure toast and clears the
 * entered code.
 */
package app.payment.sheet;

import android.text.Editable;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import payment.coupon.SkuCoupon;
import app.payment.provider.R;

import app.payment.util.PaymentUtils;

import com.zalrodor.provider.core.view.ButtonProgress;

import androidx.lifecycle.Observer;

public final class CouponResultObserver<T> implements Observer {

  public final CouponFragment fragment;

  public CouponResultObserver(CouponFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object result) {

    ((ButtonProgress) fragment.findCachedView(R.id.btn_continue)).setProgressVisibility(false);
    Object value = PaymentUtils.resultValue(result);
    // A failure and a null value both count as failure.
    SkuCoupon coupon = (SkuCoupon) value;
    if (coupon == null) {
      Toast toast = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.zp_sdk_coupon_failure), Toast.LENGTH_SHORT);
      toast.show();

      AppCompatEditText text = (AppCompatEditText) fragment.findCachedView(R.id.edt_coupon);
      Editable editable = text.getText();
      // Clearing the field lets the user type a new code straight away.
      if (editable != null) editable.clear();
    } else {
      Toast toast = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.zp_sdk_coupon_success), Toast.LENGTH_SHORT);
      toast.show();

      Observer<SkuCoupon> listener = fragment.resultObserver;
      if (listener != null) {
        listener.onChanged(coupon);
      }
      // The sheet is dismissed only after the listener has received the coupon.
      fragment.dismiss();
    }
  }

}
