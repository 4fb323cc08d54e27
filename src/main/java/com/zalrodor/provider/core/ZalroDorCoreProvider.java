package com.zalrodor.provider.core;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * The payment SDK's application context, set when the SDK starts (PaymentManager, LauncherActivity).
 */
public final class ZalroDorCoreProvider {
    /**
     * Null until the SDK starts, and get() may return null.
     */
    public static WeakReference<Context> contextRef;
}
