/*
 * Re-exports three colour resource ids from the payment SDK's R class (app.payment.R) under their
 * own names.
 */
package app.sdk.core;

import app.payment.R;

/**
 * The payment SDK's colour resource ids.
 */
public final class ColorIds {
    public static final int backgroundColorLight = R.color.backgroundColorLight;
    public static final int zp_color_red = R.color.zp_color_red;
    public static final int zp_color_green = R.color.zp_color_green;
}
