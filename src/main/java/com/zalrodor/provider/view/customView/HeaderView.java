/*
 * Builds a header bar from the view_header layout, showing a title, a back label and an icon read
 * from XML attributes or set in code. The constructor reads the attributes and passes them through
 * the setters, but the child views do not exist yet, so the setters only store the values.
 * onFinishInflate then inflates the layout, finds the three children, applies whatever values were
 * stored and adds the layout as a child. After that, setters update the children directly, and
 * click listeners go to the back label and the icon rather than to the header itself.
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

public final class HeaderView extends LinearLayout {

    /**
     * These child views stay null until onFinishInflate runs, which is why every setter and the
     * click override check them first.
     */
    public ImageView img;
    public TextView txtTitle;
    public TextView txtBack;
    public String title;

    public String back;

    public Drawable icon;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
        TextView view = txtTitle;
        if (view != null) {
            view.setText(title);
        }
    }

    public final ImageView getImg() {
        return img;
    }

    public final void setImg(ImageView value) {
        img = value;
    }

    public final TextView getTxtTitle() {
        return txtTitle;
    }

    public final void setTxtTitle(TextView value) {
        txtTitle = value;
    }

    public final TextView getTxtBack() {
        return txtBack;
    }

    public final void setTxtBack(TextView value) {
        txtBack = value;
    }

    public final String getBack() {
        return back;
    }

    public final void setBack(String value) {
        back = value;
        TextView view = txtBack;
        if (view != null) {
            view.setText(back);

        }
    }


    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable value) {
        icon = value;

        ImageView view = this.img;
        if (view != null) {
            view.setImageDrawable(icon);
        }
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = null;
        if (context != null) {
            array = context.obtainStyledAttributes(attrs, ModuleStyleables.HeaderView);
        }


        // A missing attribute comes back as null, and null values are then skipped by the checks
        // in onFinishInflate.
        this.setTitle(array != null ? array.getString(ModuleStyleables.HeaderView_zp_sdk_header_title) : null);
        this.setBack(array != null ? array.getString(ModuleStyleables.HeaderView_zp_sdk_header_back) : null);

        this.setIcon(array != null ? array.getDrawable(ModuleStyleables.HeaderView_android_src) : null);

        // Recycling comes only after all three reads, since a TypedArray must not be read once
        // recycled.
        if (array != null) {
            array.recycle();
        }
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(ModuleLayouts.view_header, null, false);
        this.txtTitle = (TextView) view.findViewById(ViewIds.txt_title);
        this.txtBack = (TextView) view.findViewById(ViewIds.txt_back);
        this.img = (ImageView) view.findViewById(ViewIds.img);

        if (title != null && txtTitle != null)
            txtTitle.setText(title);
        if (back != null && txtBack != null) txtBack.setText(back);
        // The icon goes through PaymentUtils.setDrawable here, while later setIcon calls use
        // setImageDrawable directly.
        if (icon != null && img != null) PaymentUtils.setDrawable(img, icon, true);

        this.addView(view);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (txtBack != null)
            txtBack.setOnClickListener(l);
        if (img != null)
            img.setOnClickListener(l);
    }
}
