package app.payment.sheet;

import android.text.Editable;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import payment.coupon.SkuCoupon;
import app.payment.provider.R;

import com.zalrodor.provider.core.view.ButtonProgress;

import h.p.r_2;

public final class CouponResultObserver<T> implements r_2 {

  public final CouponFragment fragment;

  public CouponResultObserver(CouponFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(Object obj) {
    l.d_2 result = (l.d_2) obj;

    ((ButtonProgress) fragment.findCachedView(R.id.btn_continue)).setProgressVisibility(false);
    Object value = result.f;
    // A failure wrapper and a null value both count as failure.
    SkuCoupon coupon = (SkuCoupon) (value instanceof l.d_2.a ? null : value);
    if (coupon == null) {
      // Duration 0 is Toast.LENGTH_SHORT.
      Toast toast = Toast.makeText(fragment.q0(), fragment.F(R.string.zp_sdk_coupon_failure), 0);
      toast.show();

      AppCompatEditText text = (AppCompatEditText) fragment.findCachedView(R.id.edt_coupon);
      Editable editable = text.getText();
      // The field is cleared so the user can type a new code.
      if (editable != null) editable.clear();
    } else {
      Toast toast = Toast.makeText(fragment.q0(), fragment.F(R.string.zp_sdk_coupon_success), 0);
      toast.show();

      r_2<SkuCoupon> listener = fragment.resultObserver;
      if (listener != null) {
        // The coupon is forwarded before the sheet is dismissed; with no listener set, it only
        // dismisses.
        listener.a(coupon);
      }
      fragment.I0();
    }
  }

}
