/*
 * Wraps the logo_view layout in a frame holding a merchant image and a launcher image.
 * onFinishInflate inflates the layout without a parent, keeps both images in public fields and
 * adds the layout as a child.
 */
package com.zalrodor.provider.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.payment.ids.ModuleLayouts;
import app.payment.ids.ViewIds;

public final class LogoView extends FrameLayout {
    public ImageView imgMerchant;
    public ImageView imgLauncher;

    public LogoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        View view = View.inflate(this.getContext(), ModuleLayouts.logo_view, null);
        this.imgMerchant = (ImageView) view.findViewById(ViewIds.img_merchant);
        this.imgLauncher = (ImageView) view.findViewById(ViewIds.img_launcher);
        this.addView(view);
    }
}
