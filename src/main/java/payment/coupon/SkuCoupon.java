/*
 * An immutable coupon value that pairs a discount amount with a code. Equality, hashing and the
 * text form all use both fields.
 */
package payment.coupon;

import kotlin.jvm.internal.Intrinsics;

public final class SkuCoupon {
    public final long discount;
    public final String code;

    public SkuCoupon(final long discount, final String code) {
        this.discount = discount;
        this.code = code;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof SkuCoupon) {
                SkuCoupon skuCoupon = (SkuCoupon) other;
                // Intrinsics.areEqual treats null as a value, so two coupons with null codes and
                // the same discount are equal.
                if (this.discount == skuCoupon.discount && Intrinsics.areEqual(this.code, skuCoupon.code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long discount = this.discount;
        String code = this.code;
        // The discount is folded the way Long.hashCode does and multiplied by 31, then the code's
        // hash is added, or 0 if the code is null. Discount 5 with a null code gives 155.
        return (code != null ? code.hashCode() : 0) + (((int) (discount ^ (discount >>> 32))) * 31);
    }

    @Override
    public String toString() {
        return "SkuCoupon(discount=" + this.discount + ", code=" + this.code + ")";
    }
}
