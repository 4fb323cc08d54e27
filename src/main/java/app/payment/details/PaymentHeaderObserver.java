package app.payment.details;

import android.graphics.Paint;
import android.widget.LinearLayout;

import h.n.d.c0;
import h.n.d.m_2;
import h.p.r_2;
import h.t.t_2;

import app.sdk.core.StringIds;
import app.payment.ids.ViewIds;
import payment.coupon.SkuCoupon;

/**
 * Updates the header amounts for a coupon, where null means no coupon, then records the coupon on
 * the SKU fragment.
 */
public final class PaymentHeaderObserver<T> implements r_2 {
    public final SkuPaymentFragment fragment;

    public PaymentHeaderObserver(SkuPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object obj) {
        SkuCoupon coupon = (SkuCoupon)obj;
        c0 manager = fragment.x;
        if (manager != null) {
            m_2 found = manager.I("PaymentHeaderFragment");
            if (found != null) {
                // The fragment found under "PaymentHeaderFragment" must be a
                // PaymentDetailsFragment or the cast throws.
                PaymentDetailsFragment headerFragment = (PaymentDetailsFragment)found;
                Long discount = coupon != null ? coupon.discount : null;
                // getLong gives 0 when EXTRA_AMOUNT is absent. The amount is null only when the
                // header has no arguments.
                Long amount = headerFragment.l_3 != null ? headerFragment.l_3.getLong("EXTRA_AMOUNT") : null;
                String currency = headerFragment.F(StringIds.zp_sdk_toman);
                
                if (discount == null) {
                    t_2.K1(headerFragment.discountText, true);
                    headerFragment.amountText.setText(headerFragment.l_3 != null ? t_2.H1(headerFragment.l_3.getLong("EXTRA_AMOUNT"), currency, null, 2) : null);
                    
                } else {
                    // Example: amount 50000 with discount 10000 shows 40000 with the currency, and
                    // 50000 struck through without it.
                    final Long amountWithDiscount = amount != null ? amount - discount : null;

                    // Showing the original amount struck through.
                    headerFragment.discountText.setText(amount != null ? t_2.H1(amount, null, null,3) : null);
                    headerFragment.discountText.setPaintFlags(headerFragment.discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    t_2.K1(headerFragment.discountText, false);

                    headerFragment.amountText.setText(amountWithDiscount != null ? t_2.H1(amountWithDiscount, currency, null,2) : null);
                }
            }

        }

        // The coupon is stored even when the header fragment wasn't found, and coupon_layout gets
        // the same call every time.
        fragment.appliedCoupon = coupon;
        LinearLayout coupon_layout = (LinearLayout) fragment.findCachedView(ViewIds.coupon_layout);
        t_2.K1(coupon_layout, true);
    }
}
