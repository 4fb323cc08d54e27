/*
 * Adapter for the list of payment methods. Row creation and binding come from BaseItemAdapter,
 * which builds MethodViewHolder rows and fills them with each method's icon, title and
 * description.
 */
package app.payment.methods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.payment.ids.ViewIds;
import app.payment.model.PaymentInfo;

public final class PaymentMethodAdapter extends BaseItemAdapter<PaymentInfo.PaymentMethod, PaymentMethodAdapter.MethodViewHolder> {
    public PaymentMethodAdapter(PaymentInfo.PaymentMethod[] methods) {
        super(methods);
    }

    /**
     * Holds the title, subtitle and icon views of one method row. They are looked up by id once,
     * after the base constructor has applied the bold typeface, so binding needs no further
     * searches.
     */
    public static final class MethodViewHolder extends BaseViewHolder {
        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;

        public MethodViewHolder(View v) {
            super(v);
            View found;
            found = v.findViewById(ViewIds.txt_title);
            this.titleView = (TextView) found;
            found = v.findViewById(ViewIds.txt_subtext);
            this.subtitleView = (TextView) found;
            found = v.findViewById(ViewIds.img_method);
            this.iconView = (ImageView) found;

        }
    }
}
