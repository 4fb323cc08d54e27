/*
 * Re-exports four string resource ids from the payment SDK's R class (app.payment.R) under the
 * same names; the fields hold ids, not text.
 */
package app.sdk.core;

import app.payment.R;

/**
 * The payment SDK's string resource ids.
 */
public final class StringIds {
    public static final int zp_sdk_toman = R.string.zp_sdk_toman;
    public static final int zp_sdk_status_true = R.string.zp_sdk_status_true;
    public static final int zp_sdk_status_false = R.string.zp_sdk_status_false;
    public static final int zp_sdk_receipt_transaction = R.string.zp_sdk_receipt_transaction;
}
