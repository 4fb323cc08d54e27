/*
 * Bottom sheet that takes a coupon code for a product and validates it. The product id comes from
 * the EXTRA_SKU_ID argument and is an empty string when absent. Pressing continue with a non-empty
 * code shows the button's progress, launches ValidateCouponLiveData on the main dispatcher and
 * observes its live data with CouponResultObserver, which handles the outcome. Views are looked up
 * through a per-instance cache that is cleared when the view is destroyed.
 */
package app.payment.sheet;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import payment.coupon.SkuCoupon;
import app.payment.provider.R;
import app.model2.CouponViewModel;
import app.model2.ValidateCouponLiveData;
import app.payment.util.PaymentUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalrodor.provider.core.view.ButtonProgress;

import kotlinx.coroutines.Dispatchers;

import java.util.HashMap;

public final class CouponFragment extends BaseBottomSheet {

  /**
   * Created in setupView during onCreateView; the click handler skips validation while it is null.
   */
  public CouponViewModel couponViewModel;
  /**
   * Receives a valid coupon from CouponResultObserver just before the sheet is dismissed; it may
   * be null.
   */
  public Observer<SkuCoupon> resultObserver;
  public HashMap viewCache;

  /**
   * Caches lookups keyed by view id; returns null when the fragment has no view, and an id that
   * finds nothing is stored as null and searched again on the next call.
   */
  public View findCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (viewCache != null)
      viewCache.clear();
  }

  @Override
  public int getLayoutId(ViewGroup container) {
    return R.layout.bottomsheet_sku_coupon;
  }

  @Override
  public void setupView(View view) {
    couponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    String productId;
    if (arguments == null || (productId = arguments.getString("EXTRA_SKU_ID")) == null) {
      productId = "";
    }

    final String skuId = productId;
    ((ButtonProgress) this.findCachedView(R.id.btn_continue))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            CouponFragment coupon = CouponFragment.this;
            AppCompatEditText text = (AppCompatEditText) coupon.findCachedView(
                R.id.edt_coupon);
            String couponCode = String.valueOf(text.getText());
            // An empty field is ignored and the button shows no progress.
            if (couponCode.length() != 0) {
              ((ButtonProgress) coupon.findCachedView(R.id.btn_continue))
                  .setProgressVisibility(true);

              CouponViewModel viewModel = coupon.couponViewModel;
              if (viewModel != null) {
                // Validate the coupon on the main dispatcher and deliver the result via live data
                MutableLiveData liveData = new MutableLiveData();
                ValidateCouponLiveData task = new ValidateCouponLiveData(liveData, viewModel, skuId, couponCode);
                PaymentUtils.launchIn(Dispatchers.getMain(), task::emitValidation);

                // With this fragment as lifecycle owner, the result is delivered only while the
                // fragment is active.
                liveData.observe(coupon, new CouponResultObserver<>(coupon));
              }
            }

          }
        });

  }

  @Override
  public void onClearViews() {
    if (viewCache != null)
      viewCache.clear();
  }
}
