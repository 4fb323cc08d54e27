/*
 * Builds a selectable input row from the view_input layout, with a caption, an icon and an arrow
 * whose visibility follows a Boolean flag. The constructor reads these from XML attributes through
 * the setters while the children are still null, so the values are only stored. onFinishInflate
 * inflates the layout, finds the caption, icon, arrow and description views, applies the stored
 * values and adds the layout as a child. Once inflated, setCaption, setIcon and setArrowVisible
 * update the children directly.
 */
package com.zalrodor.provider.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.payment.ids.ModuleLayouts;
import app.payment.ids.ModuleStyleables;
import app.payment.ids.ViewIds;
import app.payment.util.PaymentUtils;

public final class InputHolderView extends LinearLayout {

    public final String getCaption() {
        return caption;
    }

    public final void setCaption(String value) {
        caption = value;
        TextView view = txtCaption;
        if (view != null) {
            view.setText(caption);

        }
    }

    public final TextView getTxtCaption() {
        return txtCaption;
    }

    public final void setTxtCaption(TextView value) {
        txtCaption = value;
    }

    public final ImageView getImgIcon() {
        return imgIcon;
    }

    public final void setImgIcon(ImageView value) {
        imgIcon = value;
    }

    public final ImageView getImgArrow() {
        return imgArrow;
    }

    public final void setImgArrow(ImageView value) {
        imgArrow = value;
    }

    public final TextView getTxtDescription() {
        return txtDescription;
    }

    public final void setTxtDescription(TextView value) {
        txtDescription = value;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable value) {
        icon = value;


        ImageView view = this.imgIcon;
        if (view != null) {
            view.setImageDrawable(icon);
        }
    }

    public final void setArrowVisible(Boolean value) {
        arrowVisible = value;
        ImageView view = imgArrow;
        if (view != null) {
            // Unboxing throws when the value is null
            boolean visible;
            visible = value;
            PaymentUtils.hide(view, !visible);
        }
    }

    public String caption;
    public TextView txtCaption;
    public ImageView imgIcon;
    public ImageView imgArrow;
    public TextView txtDescription;
    public Drawable icon;

    /**
     * Starts as true, but the constructor always overwrites it: the attribute's own default is
     * true, and with no styled attributes it becomes null.
     */
    public Boolean arrowVisible = true;

    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(ModuleLayouts.view_input, null, false);
        this.txtCaption = (TextView) view.findViewById(ViewIds.txt_caption);
        this.imgIcon = (ImageView) view.findViewById(ViewIds.img_icon);
        this.imgArrow = (ImageView) view.findViewById(ViewIds.img_arrow);
        this.txtDescription = (TextView) view.findViewById(ViewIds.txt_description);


        if (caption != null && txtCaption != null)
            txtCaption.setText(caption);

        if (icon != null && imgIcon != null) imgIcon.setImageDrawable(icon);
        // A null flag, left by the constructor when no attributes were read, skips the arrow step
        // so unboxing cannot throw.
        if (arrowVisible != null) {
            boolean visible = arrowVisible;
            if (imgArrow != null)
                PaymentUtils.hide(imgArrow, !visible);
        }

        this.addView(view);
    }

    public InputHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        if (context != null) {
            array = context.obtainStyledAttributes(attrs, ModuleStyleables.InputHolderView);
        }

        // Each setter runs before inflation, so it only stores its value for onFinishInflate.
        this.setCaption(array != null ? array.getString(ModuleStyleables.InputHolderView_zp_sdk_holder_caption) : null);

        this.setIcon(array != null ? array.getDrawable(ModuleStyleables.InputHolderView_android_src) : null);
        // getBoolean falls back to true when the layout omits the attribute, so the arrow shows by
        // default.
        this.setArrowVisible(array != null ? array.getBoolean(ModuleStyleables.InputHolderView_zp_sdk_holder_visible_arrow, true) : null);

        if (array != null) {
            // Recycling comes after all three reads, since the array must not be read once
            // recycled.
            array.recycle();
        }

    }
}
