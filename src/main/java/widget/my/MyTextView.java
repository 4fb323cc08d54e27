/*
 * Text view that takes its typeface from a font family attribute or, when none is given, from a
 * numeric text style mapped to one of four named fonts. The XML constructor must read both
 * attributes before calling applyTypeface. The code-only constructors leave fontFamily null and
 * textStyle 0, so they get the normal font. setFontFamily and setTextStyle replace the typeface
 * later without updating those fields.
 */
package widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import core.GBase;

import app.resources.ResStyleable;

public class MyTextView extends AppCompatTextView {

    public String fontFamily;
    public int textStyle;

    public MyTextView() {
        super(GBase.getContext(), null);
        applyTypeface();
    }

    public MyTextView(Context context) {
        super(context, null);
        applyTypeface();
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes absent from the XML give a null fontFamily and a textStyle of 0. The array is
        // recycled straight after reading because TypedArray is pooled.
        TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.MyTextView, 0, 0);
        fontFamily = a.getString(ResStyleable.MyTextView_txt_fontFamily);
        textStyle = a.getInt(ResStyleable.MyTextView_txt_textStyle, 0);
        a.recycle();

        applyTypeface();
    }

    public void applyTypeface() {
        if (isInEditMode()) {
            return;
        }

        // A family name wins over textStyle, which is used only when no family was given.
        if (fontFamily != null) {
            Typeface typeface = GBase.loadFont(fontFamily);
            setTypeface(typeface);
        } else {
            setTextStyle(textStyle);
        }
    }


    public void setFontFamily(String family) {
        Typeface typeface = GBase.loadFont(family);
        setTypeface(typeface);
    }

    public void setTextColor(String color) {
        // Accepts strings such as "#FF0000". Color.parseColor throws IllegalArgumentException for
        // text it cannot parse.
        setTextColor(Color.parseColor(color));
    }

    public void setTextSizeFromDimen(int dimenResId) {
        // getDimension already returns pixels, so the size is set in px rather than scaled again.
        // For example, 14sp at a scale of 2 gives 28 px.
        float dimen = getResources().getDimension(dimenResId);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);
    }

    public void setTextStyle(int value) {
        Typeface typeface;
        // Values outside 1 to 3, such as 7 or -1, fall through to the normal font, the same as 0.
        switch (value) {
            case 1:
                typeface = GBase.loadFont("iransans_bold");
                break;
            case 2:
                typeface = GBase.loadFont("iransans_light");
                break;
            case 3:
                typeface = GBase.loadFont("iransans_italic");
                break;
            case 0:
            default:
                typeface = GBase.loadFont("iransans_normal");
                break;
        }
        setTypeface(typeface);
    }
}
