/*
 * Reacts to a coupon value by updating the price header of the fragment tagged
 * PaymentDetailsFragment from its EXTRA_AMOUNT argument. Without a discount it shows the plain
 * amount with the zp_sdk_toman text; with one it shows the original amount struck through beside
 * the reduced amount. It then stores the coupon on the SkuPaymentFragment and hides its coupon
 * layout.
 */
package app.payment.details;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.payment.util.PaymentUtils;

import app.sdk.core.StringIds;
import app.payment.ids.ViewIds;
import payment.coupon.SkuCoupon;

public final class PaymentHeaderObserver<T> implements Observer {
    public final SkuPaymentFragment fragment;

    public PaymentHeaderObserver(SkuPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        SkuCoupon coupon = (SkuCoupon)obj;
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager != null) {
            // When no fragment has this tag the header is left alone, but the coupon is still
            // stored below.
            Fragment found = manager.findFragmentByTag("PaymentDetailsFragment");
            if (found != null) {
                // The fragment found under "PaymentDetailsFragment" must be a
                // PaymentDetailsFragment or the cast throws.
                PaymentDetailsFragment headerFragment = (PaymentDetailsFragment)found;
                Long discount = coupon != null ? coupon.discount : null;
                Bundle arguments = headerFragment.getArguments();
                // Missing arguments give a null amount; a missing EXTRA_AMOUNT key reads as 0.
                Long amount = arguments != null ? arguments.getLong("EXTRA_AMOUNT") : null;
                String currency = headerFragment.getString(StringIds.zp_sdk_toman);
                
                if (discount == null) {
                    PaymentUtils.hide(headerFragment.discountText, true);
                    headerFragment.amountText.setText(arguments != null ? PaymentUtils.formatPrice(arguments.getLong("EXTRA_AMOUNT"), currency) : null);
                    
                } else {
                    // For example, an amount of 50000 and a discount of 10000 show 50000 struck
                    // through without currency and 40000 with it.
                    final Long amountWithDiscount = amount != null ? amount - discount : null;

                    // Showing the original amount struck through.
                    headerFragment.discountText.setText(amount != null ? PaymentUtils.formatPrice(amount, "") : null);
                    // The flag is OR-ed into the current paint flags and is not cleared in the
                    // no-discount branch.
                    headerFragment.discountText.setPaintFlags(headerFragment.discountText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    PaymentUtils.hide(headerFragment.discountText, false);

                    headerFragment.amountText.setText(amountWithDiscount != null ? PaymentUtils.formatPrice(amountWithDiscount, currency) : null);
                }
            }

        }

        // Runs even when no header was found, so a null coupon clears the stored one.
        fragment.appliedCoupon = coupon;
        LinearLayout couponLayout = (LinearLayout) fragment.findCachedView(ViewIds.coupon_layout);
        PaymentUtils.hide(couponLayout, true);
    }
}
