/*
 * Builds a text input field by inflating a layout into this LinearLayout, with a float label, a
 * clear button, an optional right icon and a select button. The constructor first copies the XML
 * attributes into public fields. Outside the layout editor preview, it then finds the child views
 * and applies settings in a fixed order: hint, colours, text size, typeface, gravity, IME action,
 * length limit, input type, padding and editable state. The chainable setters return this.
 * setOnIconClickListener and setEditable share clickListener and attach it to either the select
 * button or the overlay, depending on editable.
 */
package widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ResStyleable;
import app.resources.ViewIds;

import app.main.ObscureTransformation;

import app.ui.widgets.ClearTextClickListener;
import app.ui.widgets.EditTextFocusListener;
import app.ui.widgets.EditTextWatcher;

import core.GBase;

public class MyEditText extends LinearLayout
{
    /**
     * Sentinel for "no IME action"; the constructor maps only imeOptions values above it to an
     * editor action.
     */
    public static final int NONE = 0;

    /**
     * Field initializers run before the constructor body, so this id is already set when the
     * constructor inflates it.
     */
    public int layoutId = LayoutRes.widget_my_edittext;

    public View rootView;
    public RelativeLayout rootLayout;
    public FrameLayout overlayLayout;
    public FrameLayout backgroundLayout;
    public ImageView selectButton;
    public ImageView separatorImage;
    public EditText editText;
    public MyTextView floatLabel;
    public ImageView cleanerImage;
    public ImageView iconLeftImage;
    public ImageView rightIcon;
    public ImageView rightIconImage;
    /**
     * Shared by setOnIconClickListener and setEditable; it stays null until setOnIconClickListener
     * runs, so the constructor's setEditable call attaches null.
     */
    public OnClickListener clickListener;

    /**
     * Used only when the matching colour attribute is absent; both pass through Color.parseColor.
     */
    public String defaultTextColor = "#555555";
    public String defaultHintColor = "#888888";

    public String hint = null;
    public String hintColor = null;
    public String text = null;
    public String textColor = null;
    /**
     * Holds a dimension resource id, not a size; the constructor resolves it to pixels.
     */
    public int textSizeRes = 0;
    public String textStyle = null;
    /**
     * Horizontal alignment code: 1 centre, 2 left, 3 right; any other value leaves the gravity as
     * inflated.
     */
    public int gravity = 0;
    public String floatLabelText = null;

    public String fontFamily = null;

    public boolean showFloatLabel;
    public boolean multiLine = false;
    public boolean showCleaner = true;

    public int paddingLeftRes = 0;
    public int paddingTopRes = 0;
    public int paddingRightRes = 0;
    public int paddingBottomRes = 0;

    public int maxLength = 0;
    /**
     * 0 and 3 leave the inflated input type unchanged.
     */
    public int inputType = 0; // 1=number  2=password  4=number password
    public int iconRes = 0;
    /**
     * Applied only when setRightIcon receives a positive resource id.
     */
    public float iconAlpha = 0;
    public boolean editable = true;
    public int imeOptions = NONE;

    public TextChangeWatcher textWatcher = null;

    public MyEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // The TypedArray must be recycled before any return, which is why recycle comes before the
        // edit-mode check.
        TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.MyEditText, 0, 0);

        hint = a.getString(ResStyleable.MyEditText_edt_hint);
        hintColor = a.getString(ResStyleable.MyEditText_edt_hintColor);
        text = a.getString(ResStyleable.MyEditText_edt_text);
        // Stores the resource id itself; it is resolved to pixels later, when the size is applied.
        textSizeRes = a.getResourceId(ResStyleable.MyEditText_edt_textSize, Dimens._11ssp);
        textColor = a.getString(ResStyleable.MyEditText_edt_textColor);
        textStyle = a.getString(ResStyleable.MyEditText_edt_textStyle);
        // Defaults to 3, right-aligned, when the attribute is missing.
        gravity = a.getInt(ResStyleable.MyEditText_edt_gravity, 3);
        floatLabelText = a.getString(ResStyleable.MyEditText_edt_floatLabelText);
        showFloatLabel = a.getBoolean(ResStyleable.MyEditText_edt_showFloatLabel, false);

        fontFamily = a.getString(ResStyleable.MyEditText_edt_fontFamily);

        multiLine = a.getBoolean(ResStyleable.MyEditText_edt_multiLine, false);
        showCleaner = a.getBoolean(ResStyleable.MyEditText_edt_showCleaner, true);

        paddingLeftRes = a.getResourceId(ResStyleable.MyEditText_edt_paddingLeft, Dimens._4sdp);
        paddingTopRes = a.getResourceId(ResStyleable.MyEditText_edt_paddingTop, Dimens._4sdp);
        paddingRightRes = a.getResourceId(ResStyleable.MyEditText_edt_paddingRight, Dimens._6sdp);
        paddingBottomRes = a.getResourceId(ResStyleable.MyEditText_edt_paddingBottom, Dimens._2sdp);

        // 0 means no length limit, because setMaxLength ignores values that are not positive.
        maxLength = a.getInt(ResStyleable.MyEditText_edt_maxLength, 0);
        inputType = a.getInt(ResStyleable.MyEditText_edt_inputType, 0);
        iconRes = a.getResourceId(ResStyleable.MyEditText_edt_icon, 0);
        iconAlpha = a.getFloat(ResStyleable.MyEditText_edt_iconAlpha, 0.7f);
        editable = a.getBoolean(ResStyleable.MyEditText_edt_editable, true);
        imeOptions = a.getInt(ResStyleable.MyEditText_edt_imeOptions, NONE);
        a.recycle();

        // In the layout editor preview the constructor stops after reading attributes, so every
        // view field stays null and the setters must not be called there.
        if (isInEditMode()) return;

        // With attachToRoot true, inflate returns this view, so rootView is the widget itself and
        // the lookups below search its new children.
        rootView = GBase.layoutInflater.inflate(layoutId, this, true);

        rootLayout = rootView.findViewById(ViewIds.rlRoot);
        overlayLayout = rootView.findViewById(ViewIds.flOver);
        backgroundLayout = rootView.findViewById(ViewIds.flBackgroundStyle);
        selectButton = rootView.findViewById(ViewIds.imgSelectButton);
        separatorImage = rootView.findViewById(ViewIds.imgSeperator);
        editText = rootView.findViewById(ViewIds.edt);
        floatLabel = rootView.findViewById(ViewIds.txtFloatLabel);
        cleanerImage = rootView.findViewById(ViewIds.imgCleaner);
        iconLeftImage = rootView.findViewById(ViewIds.imgIconLeft);
        // Both fields refer to the same ImageView.
        rightIcon = rightIconImage = rootView.findViewById(ViewIds.imgIconRight);

        rootLayout.setBackgroundResource(DrawableResources.dr_my_edittext_normal);

        editText.setHint(hint);

        // Color.parseColor throws IllegalArgumentException for a malformed colour string, so a bad
        // attribute value fails construction.
        if (hintColor != null) {
            editText.setHintTextColor(Color.parseColor(hintColor));
        }
        else {
            editText.setHintTextColor(Color.parseColor(defaultHintColor));
        }

        // setText skips a null value; non-null initial text also hides the clear button.
        setText(text);

        editText.setTextSize(textSizeRes);
        // This call is the one that takes effect because it comes last; it applies the resolved
        // dimension in raw pixels, so sp scaling is not applied a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(textSizeRes));

        if (textColor != null) {
            editText.setTextColor(Color.parseColor(textColor));
        }
        else {
            editText.setTextColor(Color.parseColor(defaultTextColor));
        }

        // Style "1" selects the bold font, "2" the light font, and anything else, or no style, the
        // regular font.
        if (textStyle != null) {
            if (textStyle.equals("1")) {
                editText.setTypeface(GBase.loadFont("iransans_bold"));
            } else if (textStyle.equals("2")) {
                editText.setTypeface(GBase.loadFont("iransans_light"));
            } else {
                editText.setTypeface(GBase.loadFont("iransans_normal"));
            }
        }
        else {
            editText.setTypeface(GBase.loadFont("iransans_normal"));
        }


        // Runs after the style fonts, so an explicit fontFamily replaces whichever style font was
        // set.
        applyFont();

        // Applies vertically centred gravity first; the switch further down replaces it for codes
        // 1 to 3.
        setLabelGravity(gravity);

        if (floatLabelText != null) floatLabel.setText(floatLabelText);

        floatLabel.setVisibility( showFloatLabel ? VISIBLE : GONE );

        // Multi-line fields align text to the top, and single-line fields centre it vertically.
        int defaultGravity = Gravity.TOP;

        if (multiLine) {
            editText.setSingleLine(false);
            // Only the showCleaner flag is cleared here; the cleaner view's visibility is not
            // changed on this line.
            showCleaner = false;
            floatLabel.setGravity(Gravity.TOP);
        }
        else {
            editText.setSingleLine(true);
            defaultGravity = Gravity.CENTER;
        }

        // Example: gravity 2 on a single-line field gives CENTER|LEFT, and on a multi-line field
        // gives TOP|LEFT.
        switch (this.gravity)
        {
            case 1:
                editText.setGravity(defaultGravity | Gravity.CENTER);
                break;
            case 2:
                editText.setGravity(defaultGravity | Gravity.LEFT);
                break;
            case 3:
                editText.setGravity(defaultGravity | Gravity.RIGHT);
                break;
        }

        // set right icon
        setRightIcon(iconRes);

        // Codes 1 to 7 map to editor actions; a code above 7 still calls setImeOptions, with
        // IME_ACTION_UNSPECIFIED.
        if (imeOptions > NONE)
        {
            int imeAction = EditorInfo.IME_ACTION_UNSPECIFIED;

            switch (imeOptions)
            {
                case 1:
                    imeAction = EditorInfo.IME_ACTION_NEXT;
                    break;
                case 2:
                    imeAction = EditorInfo.IME_ACTION_DONE;
                    break;
                case 3:
                    imeAction = EditorInfo.IME_ACTION_GO;
                    break;
                case 4:
                    imeAction = EditorInfo.IME_ACTION_NONE;
                    break;
                case 5:
                    imeAction = EditorInfo.IME_ACTION_PREVIOUS;
                    break;
                case 6:
                    imeAction = EditorInfo.IME_ACTION_SEARCH;
                    break;
                case 7:
                    imeAction = EditorInfo.IME_ACTION_SEND;
                    break;
            }

            editText.setImeOptions(imeAction);
        }

        // The length filter and input type are applied after the typeface, so the password
        // branches can reapply fontFamily on top of it.
        setMaxLength(maxLength);
        setInputType(inputType);

        // Each padding attribute holds a dimension resource id, converted here to whole pixels.
        int paddingLeft = getResources().getDimensionPixelSize(paddingLeftRes);
        int paddingTop = getResources().getDimensionPixelSize(paddingTopRes);
        int paddingRight = getResources().getDimensionPixelSize(paddingRightRes);
        int paddingBottom = getResources().getDimensionPixelSize(paddingBottomRes);

        editText.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        // At this point clickListener is still null, so the editable branch sets a null listener
        // on the select button.
        setEditable(editable);

        // The focus, text-change and clear listeners all receive this widget, not the inner
        // EditText.
        editText.setOnFocusChangeListener(new EditTextFocusListener(this));

        editText.addTextChangedListener(new EditTextWatcher(this));

        cleanerImage.setOnClickListener(new ClearTextClickListener(this));
    }

    /**
     * Switches between typing mode and selection mode. In selection mode the field is disabled,
     * the clear button is hidden, and the visible overlay receives taps through clickListener.
     * Neither branch removes the listener that the other branch attached.
     */
    public MyEditText setEditable(boolean flag)
    {
        if (flag) // set editable
        {
            editText.setEnabled(true);
            editable = true;
            rootLayout.setBackgroundResource(DrawableResources.dr_my_edittext_normal);
            overlayLayout.setVisibility(GONE);
            selectButton.setOnClickListener(clickListener);
        }
        else // set un-editable
        {
            editText.setEnabled(false);
            editable = false;
            hideCleaner();
            rootLayout.setBackgroundResource(DrawableResources.dr_my_edittext_select_input);
            overlayLayout.setVisibility(VISIBLE);
            overlayLayout.setOnClickListener(clickListener);
        }

        return this;
    }

    /**
     * Does nothing when no fontFamily attribute was given, leaving the current typeface in place.
     */
    public MyEditText applyFont()
    {
        if (fontFamily != null) {
            editText.setTypeface(GBase.loadFont(fontFamily));
        }

        return this;
    }

    public MyEditText hideCleaner()
    {
        cleanerImage.setVisibility(GONE);
        return this;
    }

    public MyEditText hideCursor()
    {
        editText.setCursorVisible(false);
        return this;
    }

    /**
     * A resource id of 0 or less changes nothing; it does not hide an icon that is already shown.
     */
    public MyEditText setRightIcon(int resId)
    {
        if (resId > 0)
        {
            rightIconImage.setImageResource(resId);
            rightIconImage.setVisibility(VISIBLE);
            rightIconImage.setAlpha(iconAlpha);
        }

        return this;
    }

    /**
     * Maps the inputType code to an Android input type. The two password codes also reapply
     * fontFamily and install ObscureTransformation to mask the typed text. Codes 0, 3 and any
     * unlisted value change nothing.
     */
    public MyEditText setInputType(int inputTypeFlag)
    {
        switch (inputTypeFlag)
        {
            case 0:
                break;
            case 1: // number
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2: // password
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                applyFont();
                editText.setTransformationMethod(new ObscureTransformation());
                break;
            case 3:
                break;
            case 4: // number password
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                applyFont();
                editText.setTransformationMethod(new ObscureTransformation());
                break;
        }

        return this;
    }

    /**
     * Replaces all existing input filters with a single LengthFilter; 0 or a negative value leaves
     * the filters untouched.
     */
    public MyEditText setMaxLength(int maxLength)
    {
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        return this;
    }


    /**
     * Concatenating with "" turns the Editable into a String.
     */
    public String getText() {
        return editText.getText() + "";
    }

    /**
     * Shows the background frame with the error drawable; no method shown here hides it again.
     */
    public MyEditText showError() {
        backgroundLayout.setVisibility(VISIBLE);
        backgroundLayout.setBackgroundResource(DrawableResources.dr_my_edittext_error);

        return this;
    }

    /**
     * A null text is ignored, so the current content stays.
     */
    public MyEditText setText(String text)
    {
        if (text != null) {
            editText.setText(text);
            hideCleaner();
        }

        return this;
    }

    /**
     * Codes 1 to 3 set centre, left or right alignment, all vertically centred; any other code
     * does nothing.
     */
    public MyEditText setLabelGravity(int gravity)
    {
        switch (gravity)
        {
            case 1:
                editText.setGravity(Gravity.CENTER);
                break;
            case 2:
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                break;
            case 3:
                editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                break;
        }

        return this;
    }

    /**
     * The listener is stored so that a later setEditable can move it, and it is attached to
     * whichever view currently takes taps. The select button and its separator are made visible
     * even when the field is not editable, where the overlay takes the taps instead.
     */
    public MyEditText setOnIconClickListener(OnClickListener onClickListener)
    {
        clickListener = onClickListener;

        if (editable) {
            selectButton.setOnClickListener(onClickListener);
        }
        else {
            overlayLayout.setOnClickListener(onClickListener);
        }

        selectButton.setVisibility(VISIBLE);
        separatorImage.setVisibility(VISIBLE);

        return this;
    }

    /**
     * Adds no methods to TextWatcher.
     */
    public interface TextChangeWatcher extends TextWatcher {}

}
