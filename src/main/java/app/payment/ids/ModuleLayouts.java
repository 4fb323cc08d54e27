/*
 * Constant aliases of the payment SDK's layout ids. They cover its parent, payment-method, receipt
 * and card-payment fragments, the payment-method row, and the header, logo and input views, so
 * Java code can reach them through one class.
 */
package app.payment.ids;

import app.payment.R;

/**
 * The payment SDK's layout resource ids.
 */
public final class ModuleLayouts {
    public static final int fragment_parent = R.layout.fragment_parent;
    public static final int fragment_payment_methods = R.layout.fragment_payment_methods;
    public static final int fragment_receipt = R.layout.fragment_receipt;
    public static final int fragment_card_payment = R.layout.fragment_card_payment;
    public static final int item_payment_method = R.layout.item_payment_method;
    public static final int view_header = R.layout.view_header;
    public static final int logo_view = R.layout.logo_view;
    public static final int view_input = R.layout.view_input;
}
