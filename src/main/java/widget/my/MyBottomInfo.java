/*
 * A bottom info bar that inflates a layout with an icon, title, info text, separator, top shadow
 * and top line, plus an optional progress wheel. The XML constructor reads icon, alpha, progress
 * flag, texts and title gravity from attributes, then initViews inflates, binds and applies them.
 * Subclasses override initViews and reach this one through super, so it runs during construction.
 */
package widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.GBase;

import app.resources.LayoutRes;
import app.resources.ResStyleable;
import app.resources.ViewIds;

import android.widget.ProgressBar;

public class MyBottomInfo extends LinearLayout {
	public View root;
	public ImageView topShadow;
	public LinearLayout rootLayout;
	public ProgressBar progressWheel;
	public ImageView topLine;
	public ImageView icon;
	public MyTextView titleView;
	public ImageView separator;
	public MyTextView infoView;
	public float iconAlpha = 1;
	public int iconResource;
	public boolean showProgress;
	public String titleText, infoText;
	public int titleGravity;

	/**
	 * Without attributes every field keeps its default, so titleGravity stays 0
	 * (Gravity.NO_GRAVITY), and the null texts and 0 icon are skipped by the setters.
	 */
	public MyBottomInfo(Context context) {
		super(context);
		initViews();
	}

	public MyBottomInfo(Context context, AttributeSet attrs) {
		super(context, attrs);
		// parse attributes
		TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.MyBottomInfo, 0, 0);
		// 0 means no icon, and setIconResource then leaves the icon view as the layout defines it.
		iconResource = a.getResourceId(ResStyleable.MyBottomInfo_bin_iconResource, 0);
		iconAlpha = a.getFloat(ResStyleable.MyBottomInfo_bin_iconAlpha, 1);
		showProgress = a.getBoolean(ResStyleable.MyBottomInfo_bin_showProgressWheel, false);
		titleText = a.getString(ResStyleable.MyBottomInfo_bin_titleText);
		infoText = a.getString(ResStyleable.MyBottomInfo_bin_infoText);
		// An unset title gravity falls back to Gravity.RIGHT.
		titleGravity = a.getInteger(ResStyleable.MyBottomInfo_bin_titleGravity, Gravity.RIGHT);
		a.recycle();
		initViews();
	}

	public void initViews() {
		if ( ! isInEditMode() ) {
			root = GBase.layoutInflater.inflate(LayoutRes.widget_my_bottom_info, this, true);
			topShadow = root.findViewById(ViewIds.imgTopShadow);
			rootLayout = root.findViewById(ViewIds.llRoot);
			progressWheel = root.findViewById(ViewIds.pw);
			topLine = root.findViewById(ViewIds.imgTopLine);
			icon = root.findViewById(ViewIds.imgIcon);
			titleView = root.findViewById(ViewIds.txtTitle);
			separator = root.findViewById(ViewIds.imgSeparator);
			infoView = root.findViewById(ViewIds.txtInfo);
			titleView.setGravity(titleGravity);
			setTitle(titleText);
			setInfo(infoText);

			// The wheel is only changed when the attribute asked for it; otherwise it keeps the
			// layout's own visibility.
			if ( showProgress ) {
				progressWheel.setVisibility(View.VISIBLE);
				progressWheel.setIndeterminate(true);
				progressWheel.postInvalidate();
			}

			setIconResource(iconResource);
		}
	}

	/**
	 * Applies iconAlpha as it stands at the time of the call, so change iconAlpha before setting
	 * the icon. Returns this so calls can be chained.
	 */
	public MyBottomInfo setIconResource(int resource) {
		if ( resource != 0 ) {
			icon.setImageResource(resource);
			icon.setVisibility(VISIBLE);
			icon.setAlpha(iconAlpha);
		}
		return this;
	}

	/**
	 * A null info leaves the view's text and visibility untouched; any other value, even an empty
	 * one, makes the view visible.
	 */
	public MyBottomInfo setInfo(String info) {
		if ( info != null ) {
			infoView.setText(info);
			infoView.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Same rule as setInfo: null is ignored, any other text is shown.
	 */
	public MyBottomInfo setTitle(String title) {
		if ( title != null ) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		}
		return this;
	}
}
