/*
 * Re-exports, from the generated R.styleable, the attribute arrays and index constants of the
 * app's own widgets, grouped by view. Each int[] is the array a view passes to
 * obtainStyledAttributes, and each int beside it is a position in the TypedArray that call
 * returns, not an attribute id. Each view has its own attribute prefix, so a shared setting such
 * as the font family is a separate attribute for each view.
 */
package app.resources;

import ir.imapay.irmci_internet_pack.R;

/**
 * Styleable attribute arrays and indices of the app's own views (res/values/attrs_widgets.xml).
 */
public final class ResStyleable {
    /**
     * For example, obtainStyledAttributes(attrs, MyTextView) followed by
     * getInt(MyTextView_txt_textStyle, ...) reads the txt_textStyle value given in the layout.
     */
    public static final int[] MyTextView = R.styleable.MyTextView;
    public static final int MyTextView_txt_fontFamily = R.styleable.MyTextView_txt_fontFamily;
    public static final int MyTextView_txt_textStyle = R.styleable.MyTextView_txt_textStyle;

    /**
     * Same scheme for the button: btn_fontFamily and btn_textStyle are separate attributes from
     * the text view's txt_ ones, even though they set the same thing.
     */
    public static final int[] MyButton = R.styleable.MyButton;
    public static final int MyButton_btn_fontFamily = R.styleable.MyButton_btn_fontFamily;
    public static final int MyButton_btn_textStyle = R.styleable.MyButton_btn_textStyle;

    /**
     * MyBottomInfo's six indices cover its icon and icon alpha, a progress-wheel switch, title and
     * info text, and the title's gravity.
     */
    public static final int[] MyBottomInfo = R.styleable.MyBottomInfo;
    public static final int MyBottomInfo_bin_iconResource = R.styleable.MyBottomInfo_bin_iconResource;
    public static final int MyBottomInfo_bin_iconAlpha = R.styleable.MyBottomInfo_bin_iconAlpha;
    public static final int MyBottomInfo_bin_showProgressWheel = R.styleable.MyBottomInfo_bin_showProgressWheel;
    public static final int MyBottomInfo_bin_titleText = R.styleable.MyBottomInfo_bin_titleText;
    public static final int MyBottomInfo_bin_infoText = R.styleable.MyBottomInfo_bin_infoText;
    public static final int MyBottomInfo_bin_titleGravity = R.styleable.MyBottomInfo_bin_titleGravity;

    /**
     * The button group's indices are read from the TypedArray obtained with MyButtonGroup, never
     * with another view's array.
     */
    public static final int[] MyButtonGroup = R.styleable.MyButtonGroup;
    public static final int MyButtonGroup_bgp_fontFamily = R.styleable.MyButtonGroup_bgp_fontFamily;
    public static final int MyButtonGroup_bgp_textColor = R.styleable.MyButtonGroup_bgp_textColor;
    public static final int MyButtonGroup_bgp_selectedTextColor = R.styleable.MyButtonGroup_bgp_selectedTextColor;
    public static final int MyButtonGroup_bgp_textSize = R.styleable.MyButtonGroup_bgp_textSize;
    public static final int MyButtonGroup_bgp_showSeparators = R.styleable.MyButtonGroup_bgp_showSeparators;
    public static final int MyButtonGroup_bgp_separatorsColor = R.styleable.MyButtonGroup_bgp_separatorsColor;
    public static final int MyButtonGroup_bgp_showSelectedBackground = R.styleable.MyButtonGroup_bgp_showSelectedBackground;

    /**
     * The indices are only valid against the array they sit under, so MyCheckBox_chb_checked must
     * not be used with MyEditText's TypedArray.
     */
    public static final int[] MyCheckBox = R.styleable.MyCheckBox;
    public static final int MyCheckBox_chb_checked = R.styleable.MyCheckBox_chb_checked;
    public static final int MyCheckBox_chb_label = R.styleable.MyCheckBox_chb_label;

    /**
     * An attribute added to MyEditText in attrs_widgets.xml gets an index in R.styleable, but this
     * class does not expose it by name until a constant is added here.
     */
    public static final int[] MyEditText = R.styleable.MyEditText;
    public static final int MyEditText_edt_hint = R.styleable.MyEditText_edt_hint;
    public static final int MyEditText_edt_hintColor = R.styleable.MyEditText_edt_hintColor;
    public static final int MyEditText_edt_text = R.styleable.MyEditText_edt_text;
    public static final int MyEditText_edt_textSize = R.styleable.MyEditText_edt_textSize;
    public static final int MyEditText_edt_textColor = R.styleable.MyEditText_edt_textColor;
    public static final int MyEditText_edt_textStyle = R.styleable.MyEditText_edt_textStyle;
    public static final int MyEditText_edt_gravity = R.styleable.MyEditText_edt_gravity;
    public static final int MyEditText_edt_floatLabelText = R.styleable.MyEditText_edt_floatLabelText;
    public static final int MyEditText_edt_showFloatLabel = R.styleable.MyEditText_edt_showFloatLabel;
    public static final int MyEditText_edt_fontFamily = R.styleable.MyEditText_edt_fontFamily;
    public static final int MyEditText_edt_multiLine = R.styleable.MyEditText_edt_multiLine;
    public static final int MyEditText_edt_showCleaner = R.styleable.MyEditText_edt_showCleaner;
    public static final int MyEditText_edt_paddingLeft = R.styleable.MyEditText_edt_paddingLeft;
    public static final int MyEditText_edt_paddingTop = R.styleable.MyEditText_edt_paddingTop;
    public static final int MyEditText_edt_paddingRight = R.styleable.MyEditText_edt_paddingRight;
    public static final int MyEditText_edt_paddingBottom = R.styleable.MyEditText_edt_paddingBottom;
    public static final int MyEditText_edt_maxLength = R.styleable.MyEditText_edt_maxLength;
    public static final int MyEditText_edt_inputType = R.styleable.MyEditText_edt_inputType;
    public static final int MyEditText_edt_icon = R.styleable.MyEditText_edt_icon;
    public static final int MyEditText_edt_iconAlpha = R.styleable.MyEditText_edt_iconAlpha;
    public static final int MyEditText_edt_editable = R.styleable.MyEditText_edt_editable;
    public static final int MyEditText_edt_imeOptions = R.styleable.MyEditText_edt_imeOptions;
}
