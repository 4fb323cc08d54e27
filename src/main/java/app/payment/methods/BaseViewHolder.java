/*
 * View holder that gives every view under the item's root the bold typeface at construction.
 */
package app.payment.methods;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.FontStyle;
import app.payment.util.PaymentUtils;
import app.ui.TypefaceUtils;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View v) {
        super(v);
        FontStyle font = FontStyle.Bold;
        Context context = v.getContext();
        Typeface typeface = PaymentUtils.getTypeface(font, context);
        // A root that is not a ViewGroup keeps its default typeface.
        ViewGroup group = (ViewGroup) (!(v instanceof ViewGroup) ? null : v);
        if (group != null) {
            TypefaceUtils.applyTypeface(group, typeface);
        }
    }
}
