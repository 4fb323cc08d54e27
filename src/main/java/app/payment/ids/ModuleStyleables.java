/*
 * Aliases of the payment SDK's styleable entries for its two custom views, HeaderView and
 * InputHolderView, used to read their XML attributes.
 */
package app.payment.ids;

import app.payment.R;

/**
 * The payment SDK's custom view attributes.
 */
public final class ModuleStyleables {
    /**
     * The int array goes to obtainStyledAttributes. Each int that follows is an index into the
     * resulting TypedArray; for example, HeaderView_zp_sdk_header_title reads the header's title.
     */
    public static final int[] HeaderView = R.styleable.HeaderView;
    public static final int HeaderView_zp_sdk_header_title = R.styleable.HeaderView_zp_sdk_header_title;
    public static final int HeaderView_zp_sdk_header_back = R.styleable.HeaderView_zp_sdk_header_back;
    public static final int HeaderView_android_src = R.styleable.HeaderView_android_src;
    public static final int[] InputHolderView = R.styleable.InputHolderView;
    public static final int InputHolderView_zp_sdk_holder_caption = R.styleable.InputHolderView_zp_sdk_holder_caption;
    public static final int InputHolderView_android_src = R.styleable.InputHolderView_android_src;
    public static final int InputHolderView_zp_sdk_holder_visible_arrow = R.styleable.InputHolderView_zp_sdk_holder_visible_arrow;
}
