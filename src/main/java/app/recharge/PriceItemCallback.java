/*
 * Handles a pick from a gift card price list. It copies the chosen JSON item's id, the last part
 * of that id and its "price" into BuyGiftCardActivity fields, writes both into the price input,
 * then closes the dialog.
 */
package app.recharge;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;
import app.ui.widgets.ToastHelper;

public class PriceItemCallback implements OptionsPanel.OptionSelectListener {
    public final BuyGiftCardActivity owner;
    public final JSONArray items;
    public final MessageDialog dialog;

    public PriceItemCallback(BuyGiftCardActivity owner, JSONArray items, MessageDialog dialog) {
        this.owner = owner;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(int position) {
        try {
            // A position past the array's end, or a missing "id" or "price" key, throws here and
            // goes to the warning below.
            JSONObject selectedItem = items.getJSONObject(position);

            // ذخیره id کالا
            owner.selectedItem = selectedItem.getString("id");

            // استخراج قیمت نهایی (بعد از "-")
            String[] idParts = selectedItem.getString("id").split("-");
            // The last '-' part of the id becomes price: id "a-b-10" gives "10", and an id without
            // '-' gives the whole id.
            owner.price = idParts[idParts.length - 1];
            owner.amount = selectedItem.getString("price");

            // نمایش توضیح کالا
            owner.views.priceInput.setText(idParts[idParts.length - 1] + " دلاری - " + selectedItem.getString("price") + " تومان");
        } catch (Exception e) {
            ToastHelper.showWarning("خطا! لطفا لحظاتی دیگر تلاش کنید.");
        }
        // Runs after success and after a caught failure alike, so the list closes in both cases.
        dialog.dismiss();
    }
}
