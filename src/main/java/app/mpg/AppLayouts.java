/*
 * Constant aliases of the app.payment layout ids for the expiry and saved-card sheets and their
 * list rows.
 */
package app.mpg;

import app.payment.R;

/**
 * The card screen's sheet layouts.
 */
public final class AppLayouts {
    public static final int bottom_sheet_date_selector = R.layout.bottom_sheet_date_selector;
    public static final int bottom_sheet_card_issuer = R.layout.bottom_sheet_card_issuer;
    public static final int item_date = R.layout.item_date;
    public static final int item_card_issuer = R.layout.item_card_issuer;
}
