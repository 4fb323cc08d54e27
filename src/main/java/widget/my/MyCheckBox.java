/*
 * A check box built from an inflated layout with an icon and a label. The checked state lives in
 * the checked field and is shown by swapping the icon drawable. The XML constructor reads the
 * initial state and label. init binds the views, attaches a CheckBoxClickListener to both icon and
 * label so either responds to taps, and then applies the state.
 */
package widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.GBase;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ResStyleable;
import app.resources.ViewIds;

import app.ui.widgets.CheckBoxClickListener;

public class MyCheckBox extends LinearLayout {
	public View root;
	public ImageView checkIcon;
	public MyTextView label;
	public String labelText="";
	public boolean checked;

	/**
	 * Uses the app-wide context from GBase and no attributes, so it starts unchecked with an empty
	 * label.
	 */
	public MyCheckBox() {
		super(GBase.getContext());
		init();
	}

	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// parse attributes
		TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.MyCheckBox, 0, 0);
		checked = a.getBoolean(ResStyleable.MyCheckBox_chb_checked, false);
		labelText = a.getString(ResStyleable.MyCheckBox_chb_label);
		a.recycle();
		init();
	}

	public void init() {
		if ( ! isInEditMode() ) {
			root = GBase.layoutInflater.inflate(LayoutRes.widget_my_check_box, this, true);
			checkIcon = root.findViewById(ViewIds.imgCheckBox);
			checkIcon.setOnClickListener(new CheckBoxClickListener(this));
			label = root.findViewById(ViewIds.txtLabel);
			label.setText(labelText);
			label.setOnClickListener(new CheckBoxClickListener(this));
			// Called after checkIcon is bound, since setChecked draws the icon.
			setChecked(checked);
		}
	}

	public void setLabel(String label) {
		this.label.setText(label);
	}

	/**
	 * Updates the field and the icon together so they stay in step; needs init to have bound
	 * checkIcon first.
	 */
	public void setChecked(boolean isChecked) {
		checked = isChecked;
		if ( isChecked )
			checkIcon.setImageResource(DrawableResources.ic_gray_56dp_checkbox_checked);
		else
			checkIcon.setImageResource(DrawableResources.ic_gray_56dp_checkbox_unchecked);
	}
}
