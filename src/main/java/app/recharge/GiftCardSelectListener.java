/*
 * Handles a pick in the gift-card type dialog, using the index to read the activity's items and
 * priceLists. A type with prices becomes the selection and gets a fresh price dialog bound to the
 * price field's icon. A type with no prices clears the field and shows a sold-out notice. In both
 * cases any earlier price choice is cleared and the type dialog is closed.
 */
package app.recharge;

import android.view.View;

import app.util.TextBuilderUtil;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;
import app.ui.widgets.ToastHelper;

public class GiftCardSelectListener implements OptionsPanel.OptionSelectListener
{
    public final BuyGiftCardActivity parent;
    public final MessageDialog dialog;

    public GiftCardSelectListener(BuyGiftCardActivity parent, MessageDialog dialog)
    {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onOptionSelected(int index)
    {
        // Clearing selectedItem and the price text first means that switching type always forces a
        // new price choice, and the buy check rejects the empty selectedItem until then.
        parent.selectedItem = "";
        parent.views.priceInput.setText("");
        JSONArray priceList = parent.priceLists.get(index);
        if (priceList.length() > 0) {
            parent.typeName = parent.items.get(index).getTitle();
            parent.views.typeInput.setText(TextBuilderUtil.newBuilder("").append(parent.items.get(index).getTitle()).toString());
            parent.views.typeInput.setRightIcon(parent.items.get(index).getIcon());
            // Full opacity marks the icon as an active choice; the sold-out branch dims the
            // placeholder to 0.4.
            parent.views.typeInput.rightIconImage.setAlpha(1F);

            //show dialog:
            final MessageDialog priceDialog = new MessageDialog();
            priceDialog.title = "انتخاب مبلغ";
            priceDialog.createContentView();
            // PriceItemCallback gets the same price array, so the option order in this dialog
            // follows the array order.
            priceDialog.contentView.listener = new PriceItemCallback(parent, priceList, priceDialog);

            if (priceList.length() > 0)
            {
                for (int i = 0; i < priceList.length(); i++){
                    try
                    {
                        JSONObject priceItem = priceList.getJSONObject(i);

                        String id = priceItem.getString("id");
                        // The label uses the last hyphen-separated part of id, so an id ending in
                        // -25 gives a 25-dollar card; an entry missing id or price is skipped
                        // through the JSONException catch.
                        String[] idParts = id.split("-");

                        priceDialog.contentView.addOption(0, "کارت " + idParts[idParts.length - 1] + " دلاری",
                                GBase.formatNumber(Long.parseLong("" + priceItem.get("price"))) + " تومان");
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
            }

            priceDialog.contentView.build();

            // The price icon now opens this dialog, replacing the warning listener set in
            // onCreate.
            parent.views.priceInput.setOnIconClickListener(new DialogOpenClickListener(parent, priceDialog));
        }
        else
        {
            parent.views.typeInput.setText("");
            parent.views.typeInput.setRightIcon(R.drawable.ic_gray_56dp_star);
            parent.views.typeInput.rightIconImage.setAlpha(0.4F);

            parent.views.priceInput.setOnIconClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastHelper.showWarning("ابتدا نوع گیفت کارت را انتخاب کنید.");
                }
            });

            final String message = String.format("با عرض پوزش، فعلا موجودی گیفت کارت %s به پایان رسیده، " +
                    "لطفا در زمان دیگری اقدام به خرید کنید.", parent.items.get(index).getTitle());

            MessageDialog soldOutDialog = new MessageDialog();
            soldOutDialog.title = "اتمام موجودی";

            soldOutDialog.addMessage(message);

            soldOutDialog.positiveText = "باشه";
            soldOutDialog.show();
        }

        dialog.dismiss();
    }
}
