/*
 * Screen for buying either a mobile top-up or an internet pack, chosen by the BUY_TYPE preference.
 * onCreate inflates the form and builds the three operator tabs. It then wires the charge-type
 * group, price chips and confirm button for "Charge", or the SIM-type group, pack chips and submit
 * button for "InternetPack", handing the behavior to listener objects that are given this
 * activity. Typing an 11-character number detects its operator from the prefix and switches tabs,
 * and the DEFAULT_OPERATOR preference picks the starting tab. Public fields hold the selection
 * state shared with those listeners and the static helpers.
 */
package activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import app.resources.ViewIds;

import core.GBase;

import app.operator.AmountIndexer;
import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.util.Arrays;
import java.util.List;

import app.main.ChrDataManager;
import app.main.PhoneConstants;

import org.json.JSONArray;

import app.recharge.PackSimTypeSelectListener;
import app.recharge.PackSubmitListener;
import app.recharge.ChargeTypeListener;
import app.recharge.PackOperatorTabListener;
import app.recharge.ChipSelectListener;
import app.recharge.ChargeOperatorTabListener;
import app.recharge.PackDurationSelectListener;
import app.recharge.PaymentResultPage;
import app.recharge.PurchaseNotesListener;
import app.recharge.RechargeConfirmListener;
import app.recharge.RulesClickListener;

import app.ui.widgets.ChipScrollListener;
import app.ui.widgets.SnackbarHelper;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import widget.my.MyButton;
import widget.my.MyButtonGroup;
import widget.my.MyCheckBox;
import widget.my.MyChipGroup;
import widget.my.MyEditText;
import widget.my.MyTextView;

public class ReChargeActivity extends PaymentResultPage {

    //Constant
    public static final int ZERO_VALUE = 0;

    public String[] options;
    public String buyType;
    public int chargeType;
    public ChrDataManager.InternetPackInfo packageInfo;

    /**
     * Holds the code from detectOperatorType (1, 2, 3, or 5 for an unknown prefix) and stays 0
     * until an 11-character number has been typed.
     */
    public int operatorType;
    /**
     * Compared against operatorType in the number watcher and in syncTarabordCheckBox; a mismatch
     * with a known operatorType ticks the tarabord checkbox.
     */
    public int selectedOperator;
    public String packageName;
    public String description;
    public String note;
    public String chargeTypeLabel;
    public String selectedDuration;

    public int chargeAmount = 0;
    public boolean tarabordEnabled = false;

    public JSONArray chargePackages;
    public JSONArray internetPackages;

    public RechargeViews views;

    public String mobileNumber = "0";
    public String tarabordFlag = "False";


    /**
     * Looks up each widget by id at construction, so it is created only after the
     * activity_recharge layout is inflated.
     */
    public class RechargeViews {
        public MyEditText numberInput = findView(R.id.edtMobileNumber);
        public ImageView selectNumberButton = findView(R.id.imgSelectMobileNumber);
        public MyButtonGroup operatorGroup = findView(R.id.bgrOperator);
        public MyTextView simTypeLabel = findView(R.id.txtSimOrChargeType);
        public MyButtonGroup chargeTypeGroup = findView(R.id.bgrChargeType);
        public MyButtonGroup simcardTypeGroup = findView(R.id.bgrSimcardType);
        public MyEditText customPriceInput = findView(R.id.edtCustomPrice);
        public MyChipGroup priceChipGroup = findView(R.id.chgPrice);
        public MyChipGroup packageChipGroup = findView(R.id.chgPackGroup);
        public MyCheckBox tarabordCheckBox = findView(R.id.chbIsTarabord);
        public MyButton nextStepButton = findView(R.id.btnNextStep);
        public MyTextView noteText = findView(R.id.txtNote);
        public View optionSection = findView(R.id.llOptionSection);
    }

    public PaymentResultPage activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }

        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_recharge);
        stub.inflate();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.views = new RechargeViews();
        // activity points at this same instance.
        this.activity = this;

        PhoneConstants.bindContactPicker(this.views.selectNumberButton, this.views.numberInput);

        //Listen on NumberInput Text --> select the operator tab accordingly
        this.views.numberInput.textWatcher = new MyEditText.TextChangeWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The operator is detected only when the input is exactly 11 characters, such as
                // "09121234567". That length also keeps the substring in detectOperatorType within
                // bounds.
                if (charSequence.toString().length() == 11) {
                    operatorType = detectOperatorType(charSequence.toString());
                    // A result of 5 (unknown prefix) leaves the current tab alone. The snackbar
                    // appears only when the detected operator differs from selectedOperator.
                    if (selectedOperator != operatorType && operatorType != 5) {
                        // operatorType codes 1 to 3 are converted through AmountIndexer.indexOf
                        // into the tab index that select() expects.
                        views.operatorGroup.select(AmountIndexer.indexOf(operatorType));
                        SnackbarHelper snackbar = new SnackbarHelper();
                        snackbar.message = "اگر شماره شما ترابرد شده، اپراتور مربوطه را انتخاب کنید";
                        // 5000 ms, so the hint about choosing another operator stays up for five
                        // seconds.
                        snackbar.duration = 5000;
                        snackbar.messageView.setGravity(Gravity.CENTER);
                        snackbar.messageView.setTextSizeFromDimen(R.dimen._10ssp);
                        snackbar.show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        //Operator Group

        this.views.operatorGroup.iconAlpha = 0.4f;
        this.views.operatorGroup.selectedIconAlpha = 1f;
        // The order of these addIcon calls fixes tab indices 0, 1 and 2, which the
        // DEFAULT_OPERATOR switch below selects for mci, mtn and rtl.
        this.views.operatorGroup.addIcon(R.drawable.ic_gray_56dp_irmci, R.drawable.ic_sc_56dp_irmci_active);
        this.views.operatorGroup.addIcon(R.drawable.ic_gray_56dp_irancell, R.drawable.ic_sc_56dp_irancell_active);
        this.views.operatorGroup.addIcon(R.drawable.ic_gray_56dp_rightel, R.drawable.ic_sc_56dp_rightel_active);
        this.views.operatorGroup.iconWidth = GBase.getContext().getResources().getDimensionPixelSize(R.dimen._44sdp);
        // build() runs after the icons, alpha values and width are set; the tab listener is
        // attached later, inside the buy-type branch.
        this.views.operatorGroup.build();

        //buyType
        buyType = AppPreferences.getString("BUY_TYPE", "Charge");

        //Views by buy type
        if (this.buyType.equals("Charge")) {
            //Action Bar
            actionBar.setTitle("شارژ سیمکارت");
            actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new RulesClickListener(this));

            //SimcardType-SimOrChargeType
            this.views.simTypeLabel.setText("نوع شارژ");

            //NextStep
            this.views.nextStepButton.setText("تایید و ادامه");

            // In charge mode the tab, charge-type, chip and next-step listeners are
            // charge-specific classes given this activity. A BUY_TYPE other than Charge or
            // InternetPack configures neither branch and leaves these groups without listeners.
            this.views.operatorGroup.listener = new ChargeOperatorTabListener(this);

            //Config Recharge/Charge Views

            //ChargeTypesGroup
            this.views.chargeTypeGroup.addText("عادی");
            this.views.chargeTypeGroup.addText("شگفت انگیز");
            this.views.chargeTypeGroup.addText("کد شارژ");

            this.views.chargeTypeGroup.listener = new ChargeTypeListener(this);

            // build() follows the three addText calls and the listener, so the group is created
            // with all three choices.
            this.views.chargeTypeGroup.build();


            //PriceChipGroup
            this.views.priceChipGroup.reversed=true;
            // A ChipScrollListener is registered on the chip group's own scroll view, the same
            // pattern used for the pack chips below.
            this.views.priceChipGroup.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ChipScrollListener(this.views.priceChipGroup));
            this.views.priceChipGroup.listener = new ChipSelectListener(this);

            this.views.nextStepButton.setOnClickListener(new RechargeConfirmListener(this));
        } else if (this.buyType.equals("InternetPack")) {

            (new ChrDataManager()).fetchIfScheduled();

            //Action Bar
            actionBar.setTitle("بسته اینترنت");
            actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new PurchaseNotesListener(this));

            //SimcardType-SimOrChargeType
            this.views.simTypeLabel.setText("نوع سیمکارت");

            //NextStep
            this.views.nextStepButton.setText("انتخاب بسته");
            // packageInfo is created only in InternetPack mode, so it stays null in Charge mode.
            packageInfo = new ChrDataManager.InternetPackInfo();

            this.views.operatorGroup.listener = new PackOperatorTabListener(this);

            //SimcardTypeGroup
            this.views.simcardTypeGroup.listener = new PackSimTypeSelectListener(this);

            //PackageGroup
            this.views.packageChipGroup.reversed=true;
            this.views.packageChipGroup.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ChipScrollListener(this.views.packageChipGroup));
            this.views.packageChipGroup.listener = new PackDurationSelectListener(this);

            //On Submit
            this.views.nextStepButton.setOnClickListener(new PackSubmitListener(this));
        }

        //Set Default Operator
        int operator = 0;
        // "none" returns early and skips selecting a default tab. "mci", "mtn" and "rtl" map to
        // tabs 0, 1 and 2, and any other value falls through the switch with operator still 0,
        // selecting the first tab.
        String defaultOperator = AppPreferences.getString("DEFAULT_OPERATOR", "none");
        if (defaultOperator.equals("none"))
            return;
        switch (defaultOperator) {
            case "mci":
                operator = 0;
                break;
            case "mtn":
                operator = 1;
                break;
            case "rtl":
                operator = 2;
                break;
        }

        this.views.operatorGroup.select(operator);
    }

    @Override
    public void onResume() {
        super.onResume();
        // resultView is inherited from PaymentResultPage and may be null, so it is refreshed only
        // when present.
        if (this.resultView != null) {
            this.resultView.refresh();
        }
    }

    //Static Funcs
    public static void showNote(ReChargeActivity activity, String text) {
        // The note view is made visible and colored red before its text is set and it fades in.
        activity.views.noteText.setVisibility(View.VISIBLE);
        activity.views.noteText.setTextColor("#E20029");
        activity.views.noteText.setText(text);
        YoYo.with(Techniques.FadeIn).playOn(activity.views.noteText);
    }

    /**
     * For example, operatorType 2 with selectedOperator 1 ticks the box, while operatorType 1 with
     * selectedOperator 1 clears it.
     */
    public static void syncTarabordCheckBox(ReChargeActivity activity) {
        // The checkbox is ticked only when an operator was detected (not 0 = nothing typed, not 5 =
        // unknown prefix) and it differs from selectedOperator; otherwise it is cleared.
        if (activity.operatorType != 0 && activity.operatorType != 5 && activity.operatorType != activity.selectedOperator)
            activity.views.tarabordCheckBox.setChecked(true);
        else
            activity.views.tarabordCheckBox.setChecked(false);
    }

    /**
     * Maps a validity description to a fixed label by the first keyword found, checked in the
     * order ثابت or LTE, then دایم or دائم, then اعتبار, then دیتا. Text with none of them is
     * returned unchanged, and normalValidity must not be null since contains is called on it. A
     * text containing both LTE and دائم yields TDLTE because that check comes first.
     */
    public static String normalizeValidity(ReChargeActivity activity,String normalValidity)
    {
        String normalized = normalValidity;
        if (normalValidity.contains("ثابت") || normalValidity.contains("LTE")) {
            normalized = "TDLTE";
        } else if (normalValidity.contains("دایم") || normalValidity.contains("دائم"))
            normalized = "دائمی";
        else if (normalValidity.contains("اعتبار"))
            normalized = "اعتباری";
        else if (normalValidity.contains("دیتا"))
            normalized = "دیتا";

        return normalized;
    }

    //Operator type from the number prefix: 1, 2 or 3, and 5 when unknown
    private int detectOperatorType(String number) {
        // The prefix lists are rebuilt on every call, and only the three characters after the
        // first one are compared.
        List<String> mciPrefixes = Arrays.asList(new String[]{"910", "911", "912", "913", "914", "915", "916", "917",
                "918", "919", "990", "991", "992", "993", "994"});
        List<String> mtnPrefixes = Arrays.asList(new String[]{"930", "933", "935", "936", "937", "938", "939", "900",
                "901", "902", "903", "904", "905"});
        List<String> mtnExtraPrefixes = Arrays.asList(new String[]{"940", "941", "942", "943", "944", "945", "946", "947",
                "948", "949"});
        List<String> rightelPrefixes = Arrays.asList(new String[]{"920", "921", "922"});
        // For "09351234567" the prefix is "935", found in mtnPrefixes, so the result is 2;
        // "09501234567" gives "950", which is in no list, so the result is 5. The caller passes
        // exactly 11 characters, and a string shorter than 4 would make substring throw.
        String prefix = number.substring(1, 4);
        if (mciPrefixes.contains(prefix))
            return 1;
        if (mtnPrefixes.contains(prefix) || mtnExtraPrefixes.contains(prefix))
            return 2;
        if (rightelPrefixes.contains(prefix))
            return 3;
        return 5;
    }

}
