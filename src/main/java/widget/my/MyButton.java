/*
 * A button whose typeface comes from two attributes: an explicit font name, or else a style code
 * picking a bold, light or normal font. Both constructors end in applyFont. Helpers take a hex
 * color string or a dimension resource for the text size.
 */
package widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import core.GBase;

import app.resources.ResStyleable;

public class MyButton extends AppCompatButton {
	public String fontFamily;
	public String textStyle;

	public MyButton(Context context) {
		super(context, null);
		applyFont();
	}

	public MyButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// parse attributes
		TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.MyButton, 0, 0);
		fontFamily = a.getString(ResStyleable.MyButton_btn_fontFamily);
		textStyle = a.getString(ResStyleable.MyButton_btn_textStyle);
		a.recycle();
		applyFont();
	}

	public void applyFont() {
		if ( ! isInEditMode() ) {
			Typeface typeface;
			// A font name always wins. Otherwise textStyle "1" means bold, "2" means light, and
			// null or any other value means the normal weight.
			if ( fontFamily == null ) {
				if ( textStyle != null ) {
					if ( textStyle.equals("1") )
						typeface = GBase.loadFont("iransans_bold");
					else if ( textStyle.equals("2") )
						typeface = GBase.loadFont("iransans_light");
					else
						typeface = GBase.loadFont("iransans_normal");
				} else
					typeface = GBase.loadFont("iransans_normal");
			} else {
				typeface = GBase.loadFont(fontFamily);
			}
			setTypeface(typeface);
		}
	}

	public void setFont(String fontGeneralName) {
		setTypeface(GBase.loadFont(fontGeneralName));
	}

	public void setTextColor(String color) {
		setTextColor(Color.parseColor(color));
	}

	public void setTextSizeFromDimen(int resId) {
		// getDimension already returns pixels, so the size is set in PX units to avoid scaling it
		// a second time.
		setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(resId));
	}
}
