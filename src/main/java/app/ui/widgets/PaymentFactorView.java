/*
 * Builds a payment invoice panel: a title, rows of label and value pairs, a gateway picker, a
 * card-number field with a saved-cards dialog, and a pay button. initViews runs once from each
 * constructor. It inflates the layout and decides which gateways to offer from the order array and
 * the app config. When exactly one gateway is offered, it becomes the preselected choice and the
 * picker is hidden. The selectedGateWay field is the state shared by the picker,
 * setSelectedGateWay and the pay button. The pay click uses it to validate the card number for the
 * USSD gateways before calling the matching PayButtonListener method.
 */
package app.ui.widgets;

import activity.FaqActivity;
import activity.SaleSupportActivity;

import adapters.ItemAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.db.CreditCardStore;
import app.main.CardNumberFormatter;
import app.main.CardNumberSettings;
import app.main.CardNumberTextWatcher;
import app.main.CardSelectCallback;
import app.main.CardsDialogCallback;
import app.main.OpenDialogClickListener;
import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import app.support.AppConfigLoader;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;

import model.MyListItem;

import org.json.JSONException;

import widget.my.MyButton;
import widget.my.MyButtonGroup;
import widget.my.MyEditText;
import widget.my.MyInfoBox;
import widget.my.MyListItemView;
import widget.my.MyTextView;

/**
 * A LinearLayout built from GBase.getContext() rather than a passed-in context. Every view field
 * below is null until initViews has inflated the layout, and in edit mode they stay null.
 */
public class PaymentFactorView extends LinearLayout {

    /**
     * NOT_SELECTED is the starting value of selectedGateWay. The pay button treats it as "prompt
     * the user" rather than as a payment route.
     */
    public enum GateWayType {
        NOT_SELECTED, USSD_CHR, USSD_RAYANMEHR, ONLINE, MPG
    }

    /**
     * The pay button calls exactly one of these per click, chosen by selectedGateWay. The two USSD
     * callbacks fire only after validateCardNumber succeeds.
     */
    public interface PayButtonListener {
        void onMpgPayClick();

        void onOnlinePayClick();

        void onRayanmehrPayClick();

        void onChrPayClick();
    }

    /**
     * Keeps the default gateway order from the field initializer, so the candidates are USSD_CHR,
     * ONLINE and MPG in that order.
     */
    public PaymentFactorView() {
        super(GBase.getContext());
        initViews();
    }

    /**
     * The assignment must come before initViews, because initViews reads gateWayOrder to build the
     * buttons. Called with no arguments, the order is empty, no gateway buttons are added, and the
     * multi-gateway layout is shown.
     */
    public PaymentFactorView(GateWayType... gateWayTypes) {
        super(GBase.getContext());
        gateWayOrder = gateWayTypes;
        initViews();
    }

    public MyListItemView titleItem;
    public MyListItemView singleGateWayItem;
    public LinearLayout selectGateWayLayout;
    public LinearLayout payGateWaysLayout;
    public MyEditText cardNumberEdit;
    public MyButtonGroup gateWayButtonGroup;
    public MyButton payButton;
    public View factorView;
    public LinearLayout previewLayout, rowsLayout;
    public MyTextView selectGateWayInfoText, moreInfoText;
    public MyListItemView selectGateWayTitleItem;
    /**
     * Written by the single-gateway branch of initViews and by setSelectedGateWay. Read on each
     * pay click, so it decides which listener method runs.
     */
    public GateWayType selectedGateWay = GateWayType.NOT_SELECTED;
    /**
     * Candidate gateways in display order. Each entry is filtered by config in initViews, so the
     * offered list can be shorter than this array.
     */
    public GateWayType[] gateWayOrder = {GateWayType.USSD_CHR, GateWayType.ONLINE, GateWayType.MPG};
    public MyInfoBox infoBox;
    /**
     * Filled in step with gateWayButtonGroup.addText, so index i here is button i in the group.
     * setSelectedGateWay relies on that match.
     */
    public ArrayList<GateWayType> availableGateWays;
    /**
     * Holds the raw field text after each validation attempt. It holds the 16 digits with dashes
     * removed only after a successful check.
     */
    public String cardNumber = "";

    /**
     * Appends one row to rowsLayout, which is only set after initViews, so calls made before that
     * will fail. Type 2 makes the value bold, type 3 shrinks it to 11sdp, and any other number
     * keeps the 12sdp default. A null listener leaves the row without a click handler.
     */
    public final void addRow(String title, String value, int type, OnClickListener onClickListener) {
        MyListItemView item = new MyListItemView();
        item.setContentPadding(R.dimen._8sdp, R.dimen._6sdp, R.dimen._8sdp, R.dimen._4sdp);
        item.titleView.setText(title);
        item.titleView.setVisibility(View.VISIBLE);
        item.titleView.setTextColor("#777777");
        item.titleView.setTextSizeFromDimen(R.dimen._11ssp);

        item.metaView.setText(value);
        item.metaView.setVisibility(View.VISIBLE);
        item.metaView.setTextSizeFromDimen(R.dimen._12sdp);
        item.metaView.setTextColor("#333333");
        item.hideSeparator();

        // Type 2 and type 3 are the only special cases. Type 1 or 0, for example, falls through
        // with the sizes set above.
        if (type == 2) {
            item.metaView.setTextStyle(Typeface.BOLD);
        } else if (type == 3) {
            item.metaView.setTextSizeFromDimen(R.dimen._11sdp);
        }
        if (onClickListener != null) {
            item.setOnClickListener(onClickListener);
        }
        rowsLayout.addView(item);
    }

    /**
     * Steps run in a fixed order: the view lookups must precede every styling call,
     * setupCardNumberInput needs cardNumberEdit, and the button group must receive its texts
     * before build.
     */
    public final void initViews() {

        // In a layout preview nothing is inflated, so every view field stays null.
        if (isInEditMode()) return;

        boolean isUssdPayActive;

        // Attaches the inflated layout to this view, so the findViewById lookups below search
        // inside it.
        factorView = GBase.layoutInflater.inflate(R.layout.widget_my_factor, this, true);

        titleItem = factorView.findViewById(R.id.livTitle);
        previewLayout = factorView.findViewById(R.id.llPreview);
        rowsLayout = factorView.findViewById(R.id.llRows);
        singleGateWayItem = factorView.findViewById(R.id.liSingleGateWay);
        selectGateWayLayout = factorView.findViewById(R.id.llSelectGateWay);
        selectGateWayTitleItem = factorView.findViewById(R.id.liSelectGateWayTitle);
        gateWayButtonGroup = factorView.findViewById(R.id.btngSelectGateWay);
        selectGateWayInfoText = factorView.findViewById(R.id.txtSelectGatewayInfo);
        payGateWaysLayout = factorView.findViewById(R.id.llPayGateways);
        payButton = factorView.findViewById(R.id.btnPay);
        cardNumberEdit = factorView.findViewById(R.id.edtSelectCardNumber);
        infoBox = factorView.findViewById(R.id.infoBox);
        moreInfoText = factorView.findViewById(R.id.txtMoreInfo);

        // title item
        titleItem.setContentPadding(R.dimen._4sdp, R.dimen._10sdp, R.dimen._16sdp, R.dimen._10sdp);
        titleItem.titleView.setText("صورتحساب");
        titleItem.titleView.setVisibility(VISIBLE);
        titleItem.titleView.setTextStyle(Typeface.BOLD);
        titleItem.titleView.setGravity(Gravity.CENTER);
        titleItem.titleView.setTextSizeFromDimen(R.dimen._15ssp);
        titleItem.secondLineView.setText("لطفا پس از بازبینی اطلاعات، پرداخت را انجام دهید");
        titleItem.secondLineView.setVisibility(VISIBLE);
        titleItem.secondLineView.setTextSizeFromDimen(R.dimen._9sdp);
        titleItem.secondLineView.setGravity(Gravity.CENTER);
        titleItem.secondLineView.setTextColor("#777777");
        titleItem.setSeparatorColor("#dddddd");

        // single gate way item
        singleGateWayItem.titleView.setTextSizeFromDimen(R.dimen._12ssp);
        singleGateWayItem.setContentPadding(R.dimen._2sdp, R.dimen._2sdp, 0, R.dimen._8sdp);
        singleGateWayItem.iconImage.setBackgroundColor(Color.parseColor("#eeeeee"));
        singleGateWayItem.setIconSize(R.dimen._34sdp);
        int padding = singleGateWayItem.getResources().getDimensionPixelSize(R.dimen._4sdp);
        singleGateWayItem.iconImage.setPadding(padding, padding, padding, padding);
        padding = singleGateWayItem.getResources().getDimensionPixelSize(R.dimen._2sdp);
        singleGateWayItem.iconImage.setCornerRadius(padding);
        singleGateWayItem.secondLineView.setTextSizeFromDimen(R.dimen._9ssp);
        singleGateWayItem.hideSeparator();

        // select gateway title item
        String guideWord = "راهنما";
        selectGateWayTitleItem.titleView.setText("درگاه پرداخت:");
        selectGateWayTitleItem.titleView.setVisibility(VISIBLE);
        selectGateWayTitleItem.titleView.setTextColor("#636363");
        selectGateWayTitleItem.titleView.setTextSizeFromDimen(R.dimen._11ssp);
        selectGateWayTitleItem.metaView.setText(guideWord);
        selectGateWayTitleItem.metaView.setVisibility(VISIBLE);
        selectGateWayTitleItem.metaView.setTextColor("#636363");
        selectGateWayTitleItem.metaView.setTextSizeFromDimen(R.dimen._11ssp);
        selectGateWayTitleItem.metaView.setTextStyle(Typeface.BOLD);
        selectGateWayTitleItem.metaView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> extras = new ArrayList<>();
                        // Each extra is encoded as key, the ":is:" marker, then value. For example
                        // "TYPE:is:pay-faq" splits into "TYPE" and "pay-faq" and becomes
                        // putExtra("TYPE", "pay-faq").
                        extras.add("TYPE" + ":is:" + "pay-faq");
                        Intent i = new Intent(GBase.currentActivity, FaqActivity.class);
                        for (int j = 0; j < extras.size(); j++) {
                            String extra = extras.get(j);
                            String[] data = extra.split(":is:");
                            String type = data[0];
                            String extraValue = data[1];
                            i.putExtra(type, extraValue);
                        }
                        GBase.currentActivity.startActivity(i);
                    }
                }
        );
        selectGateWayTitleItem.hideSeparator();

        // Must run after the lookups above, since it configures cardNumberEdit.
        setupCardNumberInput();

        // gate way select section
        try {
            // A missing or non-boolean key throws JSONException, which is treated as the flag
            // being off.
            isUssdPayActive = AppConfigLoader.getConfig().getBoolean("ussdPayIsActive");
        } catch (JSONException e) {
            e.printStackTrace();
            isUssdPayActive = false;
        }

        // Rebuilt from scratch on each initViews call. Gateways are added in gateWayOrder order,
        // and duplicates in the order array produce duplicate entries and buttons.
        availableGateWays = new ArrayList<>();
        for (int i = 0; i < gateWayOrder.length; i++) {
            switch (gateWayOrder[i]) {
                case ONLINE:
                    availableGateWays.add(GateWayType.ONLINE);
                    gateWayButtonGroup.addText("آنلاین");
                    break;
                case USSD_RAYANMEHR:
                    // USSD_RAYANMEHR is offered only when the flag is off and USSD_CHR only when
                    // it is on, so at most one USSD type appears per order entry, and both use the
                    // same button text.
                    if (!isUssdPayActive) {
                        availableGateWays.add(GateWayType.USSD_RAYANMEHR);
                        gateWayButtonGroup.addText("آفلاین");
                    }
                    break;
                case USSD_CHR:
                    if (isUssdPayActive) {
                        availableGateWays.add(GateWayType.USSD_CHR);
                        gateWayButtonGroup.addText("آفلاین");
                    }
                    break;
                case MPG:
                        boolean activeMpg = false;
                        try {
                            // MPG is enabled only when the config value mpgId equals 2. A
                            // JSONException leaves activeMpg false.
                            activeMpg = AppConfigLoader.getConfig().getInt("mpgId") == 2;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Both conditions must hold. With mpgId 2 but an outdated app, MPG is
                        // skipped.
                        if (activeMpg && AppConfigLoader.isAppUpToDate()) {
                            availableGateWays.add(GateWayType.MPG);
                            gateWayButtonGroup.addText("موبایلی");
                        }
                    break;
            }
        }


        // panel
        PaymentOptionSelector optionSelector = new PaymentOptionSelector(this);
        gateWayButtonGroup.textSize = R.dimen._12ssp;
        gateWayButtonGroup.fontFamily = "iransans_bold";
        // The selector receives this view so that picker events can reach its state. The listener
        // and text settings are assigned before build, so the group is built with them.
        gateWayButtonGroup.listener = optionSelector;
        gateWayButtonGroup.build();

        // Exactly one offered gateway means there is nothing to choose. With zero or two or more,
        // the picker layout is shown instead.
        if (availableGateWays.size() == 1) {

            // Preselecting here means a pay click never sees NOT_SELECTED in the single-gateway
            // case.
            selectedGateWay = availableGateWays.get(0);

            selectGateWayLayout.setVisibility(GONE);
            singleGateWayItem.setVisibility(VISIBLE);

            switch (selectedGateWay) {
                case USSD_CHR:
                    singleGateWayItem.setIconResource(R.drawable.ic_gray_56dp_star);
                    singleGateWayItem.titleView.setText("درگاه پرداخت آفلاین");
                    singleGateWayItem.titleView.setVisibility(VISIBLE);
                    singleGateWayItem.secondLineView.setText("پرداخت از درگاه ussd ، بدون نیاز به اینترنت");
                    singleGateWayItem.secondLineView.setVisibility(VISIBLE);
                    break;
                case USSD_RAYANMEHR:
                    singleGateWayItem.setIconResource(R.drawable.ic_gray_56dp_star);
                    singleGateWayItem.titleView.setText("درگاه پرداخت آفلاین رایانمهر");
                    singleGateWayItem.titleView.setVisibility(VISIBLE);
                    singleGateWayItem.secondLineView.setText("پرداخت از درگاه ussd رایانمهر ، بدون نیاز به اینترنت");
                    singleGateWayItem.secondLineView.setVisibility(VISIBLE);
                    break;
                case ONLINE:
                    singleGateWayItem.setIconResource(R.drawable.ic_gray_56dp_internet);
                    singleGateWayItem.titleView.setText("درگاه پرداخت اینترنتی");
                    singleGateWayItem.titleView.setVisibility(VISIBLE);
                    singleGateWayItem.secondLineView.setText("پرداخت اینترنتی ، نیازمند اتصال به اینترنت");
                    singleGateWayItem.secondLineView.setVisibility(VISIBLE);
                    break;
                case MPG:
                    singleGateWayItem.setIconResource(R.drawable.ic_gray_56dp_internet);
                    singleGateWayItem.titleView.setText("درگاه پرداخت موبایلی");
                    singleGateWayItem.titleView.setVisibility(VISIBLE);
                    singleGateWayItem.secondLineView.setText("پرداخت آسان با درگاه موبایلی ، نیاز جزئی به اینترنت");
                    singleGateWayItem.secondLineView.setVisibility(VISIBLE);
                    break;
            }

            singleGateWayItem.titleView.setTextColor("#25A704");
            singleGateWayItem.titleView.setTextStyle(Typeface.BOLD);
            singleGateWayItem.secondLineView.setTextSizeFromDimen(R.dimen._10ssp);
            singleGateWayItem.secondLineView.setTextColor("#888888");

            // The single item gets its own click handler, built with this view.
            singleGateWayItem.setOnClickListener(new NonPayableClickListener(this));
        } else {
            // Nothing is preselected here, so selectedGateWay stays NOT_SELECTED until the picker
            // or setSelectedGateWay changes it.
            selectGateWayLayout.setVisibility(VISIBLE);
            singleGateWayItem.setVisibility(GONE);
        }
    }

    /**
     * Runs from initViews and again from refresh. Each call loads the cards anew and creates a new
     * dialog, formatter and text watcher for cardNumberEdit.
     */
    public void setupCardNumberInput() {
        // static read of the card number settings; the value itself is not used
        int cardNumberMode = CardNumberSettings.mode;
        try {
            // card number edit
            cardNumberEdit.editText.setHint("ورود یا انتخاب شماره کارت");
            // 19 characters fits 16 digits split into four groups of four with three dashes, which
            // matches the formatter settings below and the length check in validateCardNumber.
            cardNumberEdit.setMaxLength(19);
            cardNumberEdit.setInputType(1);
            cardNumberEdit.setRightIcon(R.drawable.ic_gray_56dp_credit_card);
            cardNumberEdit.setEditable(true);
            // dialog
            final MessageDialog cardDialog = new MessageDialog();
            // With saved cards, the dialog shows them as a list and a selection is handled by
            // CardSelectCallback. Without cards, it shows only the title and message.
            final ArrayList<MyListItem> cards = new CreditCardStore().loadCards();
            if (cards.size() > 0) {
                cardDialog.createContentView();
                cardDialog.contentView.options = cards;
                cardDialog.contentView.build();
                cardDialog.contentView.listener = new CardSelectCallback(cardDialog, cardNumberEdit, cards);
                ItemAdapter adapter = cardDialog.contentView.getListAdapter();
                adapter.titleTextSizeRes = R.dimen._11ssp;
                adapter.metaSize = R.dimen._12ssp;
                adapter.roundIcon = true;
                adapter.textPadding = R.dimen._4sdp;
                adapter.iconSizeRes = R.dimen._32sdp;
                adapter.alpha = .7f;
                adapter.iconsBackground = Color.parseColor("#e9e9e9");
                adapter.metaColor = Color.parseColor("#777777");
                adapter.margins = new int[]{-1, R.dimen._6sdp, -1, R.dimen._4sdp};

                cardDialog.title = "انتخاب شماره کارت";
                cardDialog.positiveText = "افزودن کارت";
                cardDialog.neutralText = "مدیریت کارت‌ها";
                cardDialog.addMessage(
                        "شما اکنون کارت بانکی ذخیره شده‌ای در برنامه ندارید، برای افزودن کارت به بخش" +
                                " کارت‌های بانکی مراجعه کنید یا از همینجا یکی اضافه کنید."
                );
                cardDialog.callback = new CardsDialogCallback();
            } else {
                cardDialog.title = "کارتی یافت نشد";
                cardDialog.positiveText = "افزودن کارت";
                cardDialog.neutralText = "مدیریت کارت‌ها";
                cardDialog.addMessage(
                        "شما اکنون کارت بانکی ذخیره شده‌ای در برنامه ندارید، برای افزودن کارت به بخش" +
                                " کارت‌های بانکی مراجعه کنید یا از همینجا یکی اضافه کنید."
                );
                cardDialog.callback = new CardsDialogCallback();
            }

            // Inserts "-" after every 4 digits, for up to 4 groups. For example, typed
            // 1234567812345678 is shown as 1234-5678-1234-5678.
            CardNumberFormatter cardFormatter = new CardNumberFormatter();
            cardFormatter.numberInputEditText = cardNumberEdit.editText;
            cardFormatter.groupSize = 4;
            cardFormatter.groupCount = 4;
            cardFormatter.symbol = "-";

            // Clicking the field's right icon opens the dialog built above.
            cardNumberEdit.setOnIconClickListener(new OpenDialogClickListener(cardDialog));

            // The watcher is built from the fully configured formatter, so the formatter fields
            // must be set before this line.
            cardNumberEdit.textWatcher = new CardNumberTextWatcher(cardFormatter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the saved cards of the card number input, e.g. after the user added one.
     */
    public void refresh() {
        setupCardNumberInput();
    }

    public GateWayType getSelectedGateWay() {
        return selectedGateWay;
    }

    /**
     * When only one gateway is offered, the argument is ignored and that gateway stays selected.
     */
    public void setSelectedGateWay(GateWayType gateWay) {
        if (availableGateWays.size() == 1) {
            selectedGateWay = availableGateWays.get(0);
        } else {
            selectedGateWay = gateWay;

            // Picks the button whose index matches the gateway's position in availableGateWays. If
            // the gateway is not offered, selectedGateWay still changes but no button is selected.
            for (int i = 0; i < availableGateWays.size(); i++) {
                if (gateWay == availableGateWays.get(i)) {
                    gateWayButtonGroup.select(i);
                }
            }
        }
    }

    /**
     * Switches the panel to a failure state: the preview is hidden, the title is replaced, and the
     * info box shows the error text with a sales-support button. Returns this so calls can be
     * chained.
     */
    public PaymentFactorView showPaymentFailed(String error) {

        // Hiding the preview removes the invoice content, leaving only the title, the error box
        // and whatever else the layout keeps visible.
        previewLayout.setVisibility(GONE);
        titleItem.titleView.setText("پرداخت انجام نشد");
        titleItem.titleView.setVisibility(VISIBLE);
        titleItem.titleView.setTextColor("#E23403");
        titleItem.secondLineView.setText("در صورت نیاز می‌توانید با پشتیبانی فروش تماس بگیرید");
        titleItem.secondLineView.setVisibility(VISIBLE);

        infoBox.setVisibility(VISIBLE);
        infoBox.setIcon(MyInfoBox.errorIcon);
        MyTextView txtMessage = infoBox.createTextView(error);
        txtMessage.setTextSizeFromDimen(Dimens._12ssp);
        infoBox.hideSeparator();
        // The button opens SaleSupportActivity. Its extras list is empty, so the intent carries no
        // extras.
        infoBox.addButton(
                "پشتیبانی فروش",
                3,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ArrayList<String> extras = new ArrayList<>();
                        Intent i = new Intent(GBase.currentActivity, SaleSupportActivity.class);
                        for (int j = 0; j < extras.size(); j++) {
                            String extra = extras.get(j);
                            String[] data = extra.split(":is:");
                            String type = data[0];
                            String extraValue = data[1];
                            i.putExtra(type, extraValue);
                        }
                        GBase.currentActivity.startActivity(i);
                    }
                }
        );

        return this;
    }

    public void setOnPayButtonClickListener(final PayButtonListener payButtonListener) {
        payButton.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dispatch depends on the value at click time, not at the time the
                        // listener was set, so later picker changes take effect.
                        switch (selectedGateWay) {
                            case USSD_CHR:
                                // Both USSD routes need a card number. The callback runs only if
                                // validation passes, and otherwise an error toast is shown.
                                if (PaymentFactorView.validateCardNumber(PaymentFactorView.this)) {
                                    payButtonListener.onChrPayClick();
                                }
                                break;
                            case USSD_RAYANMEHR:
                                if (PaymentFactorView.validateCardNumber(PaymentFactorView.this)) {
                                    payButtonListener.onRayanmehrPayClick();
                                }
                                break;
                            // The ONLINE and MPG routes skip card validation.
                            case ONLINE:
                                payButtonListener.onOnlinePayClick();
                                break;
                            case MPG:
                                payButtonListener.onMpgPayClick();
                                break;
                            // No gateway chosen: the picker hint text turns red and fades in over
                            // one second, and no listener method is called.
                            case NOT_SELECTED:
                                selectGateWayInfoText.setTextColor("#ee1122");
                                YoYo.AnimationComposer animationComposer = YoYo.with(Techniques.FadeIn);
                                animationComposer.duration(1000L).playOn(selectGateWayInfoText);
                                break;
                        }
                    }
                }
        );
    }

    /**
     * Static, but it reads and writes the given view's fields. It returns true only for a field of
     * 19 or more characters. For example, "1234-5678" (9 characters) fails with the length toast,
     * while "1234-5678-9012-3456" passes.
     */
    public static boolean validateCardNumber(PaymentFactorView paymentFactorView) {
        // Stores the raw text before checking, so on failure cardNumber keeps the unstripped
        // input.
        paymentFactorView.cardNumber = paymentFactorView.cardNumberEdit.getText();
        // An empty field gets its own message. Both failure cases mark the field with an error and
        // show a custom long toast.
        if (paymentFactorView.cardNumber.length() == 0) {
            paymentFactorView.cardNumberEdit.showError();
            View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
            LinearLayout llContent = toastView.findViewById(ViewIds.llContent);
            MyTextView top = toastView.findViewById(ViewIds.txtTitle);
            MyTextView bottom = toastView.findViewById(ViewIds.txtSecond);
            top.setText("شماره کارت وارد نشده");
            top.setTextColor("#f9f9f9");
            bottom.setTextColor("#f1f1f1");
            llContent.setBackgroundResource(DrawableResources.dr_box_danger);

            // Converts the 60sdp offset to pixels for the toast's vertical position. With
            // FILL_HORIZONTAL the toast spans the screen width.
            int y = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);

            Toast toast = new Toast(GBase.getContext());
            toast.setGravity((Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL), 0, y);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
        } else if (paymentFactorView.cardNumber.length() < 19) {
            paymentFactorView.cardNumberEdit.showError();
            View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
            LinearLayout llContent = toastView.findViewById(ViewIds.llContent);
            MyTextView top = toastView.findViewById(ViewIds.txtTitle);
            MyTextView bottom = toastView.findViewById(ViewIds.txtSecond);
            top.setText("شماره کارت باید 16 رقمی باشد");
            top.setTextColor("#f9f9f9");
            bottom.setTextColor("#f1f1f1");
            llContent.setBackgroundResource(DrawableResources.dr_box_danger);

            int y = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);

            Toast toast = new Toast(GBase.getContext());
            toast.setGravity((Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL), 0, y);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
        } else {
            // Reads the field again and removes the dashes, so callers see only the digits, for
            // example "1234567890123456".
            paymentFactorView.cardNumber = paymentFactorView.cardNumberEdit.getText().replaceAll("-", "");
            return true;
        }
        // Reached only from the two failure branches.
        return false;
    }
}
