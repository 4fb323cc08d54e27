/*
 * Runs the gift-card purchase screen: onCreate inflates the layout, builds a type-picker dialog
 * from the gift-card data held by ChrDataManager, and wires the buy button. The type list, items
 * and priceLists are filled in the same loop, so a picked index points to the matching title, icon
 * and price array. GiftCardSelectListener reads those lists by index, writes typeName and
 * selectedItem back into this activity, and opens a price dialog. A buy tap validates the
 * selection and mobile number, then shows a bottom sheet whose pay buttons either send a request
 * through PaymentRequestHandler or call ChargeService.buyProduct.
 */
package app.recharge;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import app.util.TextBuilderUtil;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.MyListItem;

import org.json.JSONArray;
import org.json.JSONObject;

import app.main.ChrDataManager;
import app.main.PhoneConstants;
import app.payment.PaymentManager;
import payment.ChargeService;
import payment.PaymentRequestHandler;
import payment.PaymentRetryCallback;
import app.resources.ViewIds;
import app.support.AppConfigLoader;
import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.PaymentFactorView;
import app.ui.widgets.ToastHelper;
import helper.tools.AppPreferences;

import widget.my.MyButton;
import widget.my.MyEditText;
import widget.my.MyInfoBox;

public class BuyGiftCardActivity extends PaymentResultPage
{
    /**
     * Looks up every form widget once, when constructed, so an instance is only valid after the
     * activity layout has been inflated into the stub.
     */
    public class Views
    {
        public ScrollView formScroll = (ScrollView) BaseActivity.findView(R.id.svForm);

        public MyEditText typeInput = (MyEditText) BaseActivity.findView(R.id.edtGiftCardType);
        public MyEditText priceInput = (MyEditText) BaseActivity.findView(R.id.edtGiftCardPrice);
        public MyEditText mobileInput = (MyEditText) BaseActivity.findView(R.id.edtMobileNumber);
        public ImageView mobileIcon = (ImageView) BaseActivity.findView(R.id.imgSelectMobileNumber);

        public MyButton buyButton = (MyButton) BaseActivity.findView(R.id.btnBuy);

        public MyInfoBox infoBox = (MyInfoBox) BaseActivity.findView(R.id.infoBox);
    }

    /**
     * Picker entries, one per listed gift-card type; GiftCardSelectListener looks them up by the
     * index the dialog reports.
     */
    public List<MyListItem> items;
    /**
     * Raw price arrays from the gift-card data; GiftCardSelectListener treats an empty array as a
     * sold-out type.
     */
    public List<JSONArray> priceLists;

    public Views views;

    /**
     * selectedItem stays empty until a price is chosen and is reset to empty whenever a new type
     * is picked; the buy handler treats empty as nothing selected.
     */
    public String mobileNumber, selectedItem = "", typeName = "", price = "", amount = "";

    /**
     * Holds this activity so anonymous listeners can pass it where a PaymentResultPage is needed;
     * it is set in onCreate, so it is null before that.
     */
    public PaymentResultPage owner;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (!AppPreferences.isInitialized()) AppPreferences.initialize();

        // The layout must be inflated into the stub before new Views() runs, because the Views
        // field initializers look up ids that exist only in this layout.
        ViewStub layoutStub = findViewById(ViewIds.layout_stub);
        layoutStub.setLayoutResource(R.layout.activity_buy_gift_card);
        layoutStub.inflate();

        // The soft keyboard starts hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        views = new Views();
        owner = this;
        actionBar.setTitle("گیفت کارت");
        actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                MessageDialog dialog = new MessageDialog();
                dialog.title = "راهنما";
                dialog.positiveText = "متوجه شدم";

                dialog.addMessage("پس از خرید موفق گیفت کارت " +
                        "، پین یا کد رمز مربوط به گیفت کارت در صفحه نتیجه " +
                        "تراکنش به شما ارایه می‌شود.");
                dialog.addMessage("برای پشتیبانی و پیگیری تراکنش، شماره موبایل شما برای سیستم فروش ارسال می‌گردد.");

                dialog.show();
            }
        });

        items = new ArrayList<>();
        priceLists = new ArrayList<>();

        // Until a type is picked, the price field's icon only shows a warning;
        // GiftCardSelectListener replaces this listener with one that opens the price dialog, or
        // restores a warning when the type is sold out.
        views.priceInput.setOnIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                ToastHelper.showWarning("ابتدا نوع گیفت کارت را انتخاب کنید.");
            }
        });

        //buy button:
        views.buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Each failed check adds a message, bumps wrongCount and clears allowBuy, so the
                // dialog appears exactly when the purchase is blocked; every check runs, so the
                // user sees all problems at once.
                boolean allowBuy = true;
                int wrongCount = 0;
                MessageDialog dialog = new MessageDialog();

                if (selectedItem.equals("")) {
                    dialog.addMessage("محصول انتخاب نشده.");
                    wrongCount += 1;
                    allowBuy = false;
                    views.priceInput.showError();
                }
                // The mobile checks run in order: empty, then length, then prefix. A 10-digit
                // entry fails only the length check. An 11-digit entry that does not start with 09
                // fails only the prefix check, which runs after the length check so substring(0,
                // 2) always has two characters.
                mobileNumber = TextBuilderUtil.readText(views.mobileInput, new StringBuilder(), "");
                if (mobileNumber.isEmpty()) {
                    wrongCount += 1;
                    allowBuy = false;
                    dialog.addMessage("شماره موبایل وارد نشده.");
                    views.mobileInput.showError();
                }
                else if (mobileNumber.length() != 11) {
                    wrongCount += 1;
                    allowBuy = false;
                    dialog.addMessage("شماره موبایل باید 11 رقمی باشد.");
                    views.mobileInput.showError();
                }
                else {
                    if (!mobileNumber.substring(0, 2).equals("09")) {
                        wrongCount += 1;
                        allowBuy = false;
                        dialog.addMessage("شماره موبایل معتبر نیست.");
                        views.mobileInput.showError();
                    }
                }
                if (wrongCount > 0)
                {
                    dialog.title = "موارد زیر را بررسی کنید";
                    dialog.positiveText = "باشه";

                    dialog.show();
                }
                if (!allowBuy) return;

                //do buy:
                resultView = new PaymentFactorView(PaymentFactorView.GateWayType.ONLINE, PaymentFactorView.GateWayType.MPG);
                resultView.addRow("نوع گیفت کارت", typeName, 1, null);
                resultView.addRow("قیمت اصلی", price + " دلار", 1, null);
                resultView.addRow("مبلغ پرداختی", GBase.formatNumberWithPattern(Integer.parseInt(amount), "#,###,###") + " تومان", 2, null);
                resultView.setOnPayButtonClickListener(new PaymentFactorView.PayButtonListener() {
                    @Override
                    public void onMpgPayClick() {
                        // The handler is built around the activity through owner, because this
                        // would refer to the anonymous listener here; the request passes the
                        // mobile number in two argument slots.
                        paymentHandler = new PaymentRequestHandler(owner);
                        paymentHandler.apiClient.requestPurchase(selectedItem, mobileNumber,
                                mobileNumber, "");
                        // The retry callback goes into a static field of PaymentManager and wraps
                        // the same handler the request went through.
                        PaymentManager.errorCallback = new PaymentRetryCallback(paymentHandler);
                    }

                    @Override
                    public void onOnlinePayClick() {
                        // The online path skips PaymentRequestHandler and passes the selection
                        // straight to ChargeService.
                        ChargeService service = new ChargeService();
                        service.buyProduct(selectedItem, mobileNumber, true);
                    }

                    @Override
                    public void onRayanmehrPayClick() {
                    }

                    @Override
                    public void onChrPayClick() {

                    }
                });

                helper = new BottomSheet();
                helper.setCustomView(resultView);
                helper.show();
            }
        });

        // The fetch runs before the gift-card info is read; the JSON object maps each type key to
        // an array of price entries.
        ChrDataManager chrDataManager = new ChrDataManager();
        chrDataManager.fetchIfScheduled();
        ChrDataManager.GiftCardInfo info = new ChrDataManager.GiftCardInfo();

        JSONObject giftCardInfo = info.giftCard;

        final MessageDialog dialog = new MessageDialog();
        dialog.title = "انتخاب نوع گیفت کارت";
        dialog.createContentView();
        // The listener receives this same dialog so it can dismiss it after a choice.
        dialog.contentView.listener = new GiftCardSelectListener(this, dialog);

        Iterator<String> keys = giftCardInfo.keys();
        while (keys.hasNext())
        {
            String k = keys.next();
            JSONArray priceList = giftCardInfo.optJSONArray(k);

            int icon = R.drawable.ic_mc_56dp_giftcard;
            // The loop overwrites typeName on every key; GiftCardSelectListener sets the chosen
            // type's label.
            typeName = k;
            if (k.equals("iTunes"))
            {
                icon = R.drawable.ic_mc_56dp_itunes;
                typeName = "آی تونز اپل";
            }
            else if (k.equals("XBox"))
            {
                icon = R.drawable.ic_mc_56dp_xbox;
                typeName = "ایکس باکس";
            }
            else if (k.equals("PlayStation"))
            {
                icon = R.drawable.ic_mc_56dp_ps;
                typeName = "پلی استیشن";
            }
            else if (k.equals("PlayStationPlus"))
            {
                icon = R.drawable.ic_mc_56dp_psp;
                typeName = "پلی استیشن پلاس";
            }
            else if (k.equals("GooglePlay"))
            {
                icon = R.drawable.ic_mc_56dp_play_store;
                typeName = "گوگل پلی";
            }
            else if (k.equals("Steam"))
            {
                icon = R.drawable.ic_mc_56dp_steam;
                typeName = "استیم";
            }
            else if (k.equals("Microsoft"))
            {
                icon = R.drawable.ic_mc_56dp_microsoft;
                typeName = "مایکروسافت";
            }
            else if (k.equals("Amazon"))
            {
                icon = R.drawable.ic_mc_56dp_amazon;
                typeName = "آمازون";
            }

            // Every key is listed except one, which is listed only when AppConfigLoader reports
            // that the app is up to date.
            if (!k.equals("GooglePlay") || (k.equals("GooglePlay") && AppConfigLoader.isAppUpToDate())) {
                MyListItem item = new MyListItem();
                item.setIcon(icon);
                item.setTitle(typeName);
                // A type with an empty price array is still listed, marked with dashes instead of
                // the available label, so picking it leads to the sold-out message.
                item.setMetaText(priceList.length() > 0 ? "موجود" : "--");
                items.add(item);
                // Only listed types get a price list, so both lists share an index.
                priceLists.add(priceList);

                // The same item goes into the dialog options, keeping the option index in step
                // with items and priceLists.
                dialog.contentView.options.add(item);
            }
        }

        dialog.contentView.build();

        // The type dialog is built once here and reused each time the icon of the type field is
        // tapped.
        views.typeInput.setOnIconClickListener(new DialogShowListener(this, dialog));

        // With the list ready, the form is shown and the info box is hidden.
        views.formScroll.setVisibility(View.VISIBLE);
        views.infoBox.setVisibility(View.GONE);

        PhoneConstants.bindContactPicker(views.mobileIcon, views.mobileInput);
    }
}
