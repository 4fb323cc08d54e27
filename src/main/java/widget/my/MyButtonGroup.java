/*
 * A horizontal segmented control: callers add text or icon items, call build to lay them out in
 * equal-width holders with optional thin separators, then call select to highlight one. Each item
 * is inserted at child index 0, so the first added ends up rightmost and the add order is reversed
 * on screen. Each holder's tag is its add index, which links holders to views, iconResIds and
 * selectedIconResIds. Selecting resets every holder, styles the chosen one, and gives it a right,
 * middle or left background by its place among the visible holders. It then reports the tag to the
 * listener.
 */
package widget.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.GBase;

import java.util.ArrayList;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.ResStyleable;

public class MyButtonGroup extends LinearLayout {
	public LinearLayout container;
	public String fontFamily;
	public String textColorName, selectedTextColorName;
	public int textColor, selectedTextColor;
	/**
	 * Holds a dimension resource id, not a pixel size; build resolves it through
	 * setTextSizeFromDimen.
	 */
	public int textSize;
	public boolean showSeparators;
	public String separatorsColorName;
	public ArrayList<View> views;
	public ArrayList<View> separators;
	public ArrayList<Integer> iconResIds;
	public ArrayList<Integer> selectedIconResIds;
	public int selectedTag;
	/**
	 * The share of width given to each holder, set in build as 1 / item count, e.g. 0.25 for four
	 * items.
	 */
	public float itemWeight = 0;
	public int iconWidth;
	public float iconAlpha;
	public boolean showSelectedBackground;
	public OnSelectedListener listener;
	public float selectedIconAlpha;

	public MyButtonGroup(Context context) {
		super(context);
		textSize = Dimens._12ssp;
		showSeparators = true;
		iconWidth = getResources().getDimensionPixelSize(Dimens._24sdp);
		iconAlpha = 1;
		selectedIconAlpha = 1;
		showSelectedBackground = true;

		init();
	}

	public MyButtonGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		textSize = Dimens._12ssp;
		showSeparators = true;
		iconWidth = getResources().getDimensionPixelSize(Dimens._24sdp);
		iconAlpha = 1;
		selectedIconAlpha = 1;
		showSelectedBackground = true;
		// parse attributes
		TypedArray a = context.obtainStyledAttributes(attrs, ResStyleable.MyButtonGroup, 0, 0);
		fontFamily = a.getString(ResStyleable.MyButtonGroup_bgp_fontFamily);
		textColorName = a.getString(ResStyleable.MyButtonGroup_bgp_textColor);
		selectedTextColorName = a.getString(ResStyleable.MyButtonGroup_bgp_selectedTextColor);
		// Read as a resource reference, so the attribute must name a dimension; without it the
		// default resource id stays.
		textSize = a.getResourceId(ResStyleable.MyButtonGroup_bgp_textSize, textSize);
		showSeparators = a.getBoolean(ResStyleable.MyButtonGroup_bgp_showSeparators, true);
		separatorsColorName = a.getString(ResStyleable.MyButtonGroup_bgp_separatorsColor);
		showSelectedBackground = a.getBoolean(ResStyleable.MyButtonGroup_bgp_showSelectedBackground, true);
		a.recycle();
		init();
	}

	public final void init() {
		if ( ! isInEditMode() ) {
			container = this;
			container.setOrientation(LinearLayout.HORIZONTAL);
			container.setBackgroundResource(DrawableResources.dr_my_botton_group_normal);
			container.setGravity(Gravity.CENTER);
			container.setPadding(0, GBase.dpToPx(1), 0, GBase.dpToPx(1));

			views = new ArrayList<>();
			iconResIds = new ArrayList<>();
			selectedIconResIds = new ArrayList<>();
			separators = new ArrayList<>();
			// Unset attributes fall back to fixed hex colors and the normal font. The two text
			// colors are then parsed once here for build and select to use.
			if ( fontFamily == null ) fontFamily = "iransans_normal";
			if ( textColorName == null ) textColorName = "#666666";
			if ( selectedTextColorName == null ) selectedTextColorName = "#1D7FE0";
			if ( separatorsColorName == null ) separatorsColorName = "#b5b5b5";

			if ( textColorName != null ) textColor = Color.parseColor(textColorName);
			if ( selectedTextColorName != null ) selectedTextColor = Color.parseColor(selectedTextColorName);
		}
	}

	public MyButtonGroup addText(String text) {
		MyTextView textView = new MyTextView(GBase.getContext());
		textView.setText(text);
		views.add(textView);
		// Icon lists hold an entry per item, 0 for a text item, so select can index them by tag.
		iconResIds.add(0);
		selectedIconResIds.add(0);
		return this;
	}

	public MyButtonGroup addIcon(int resIdNormal, int resIdSelected) {
		ImageView imageView = new ImageView(GBase.getContext());
		imageView.setImageResource(resIdNormal);
		views.add(imageView);
		iconResIds.add(resIdNormal);
		// Selected icons are only kept when positive, else 0 holds the item's place, so
		// selectedIconResIds stays as long as iconResIds and is indexed by tag in select.
		if ( resIdSelected > 0 )
			selectedIconResIds.add(resIdSelected);
		else
			selectedIconResIds.add(0);
		return this;
	}

	/**
	 * Call after all add calls and before select or showItem, which both look up the holders
	 * created here.
	 */
	public MyButtonGroup build() {
		int length = views.size();
		itemWeight = 1f / length;
		int tag = 0; // to item tag
		for ( View view : views ) {
			LinearLayout.LayoutParams cLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, itemWeight);

			if ( view instanceof MyTextView ) {
				LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
				MyTextView textView = (MyTextView) view;
				textView.setTextColor(textColor);
				textView.setTextSizeFromDimen(textSize);
				textView.setGravity(Gravity.CENTER);
				textView.setLayoutParams(tvLp);
				textView.setFontFamily(fontFamily);
			} else if ( view instanceof ImageView ) {
				// Both constructors set iconWidth, so this 32 sdp fallback only applies when a
				// caller has set it to 0.
				if ( iconWidth == 0 )
					iconWidth = GBase.getContext().getResources().getDimensionPixelSize(Dimens._32sdp);
				LinearLayout.LayoutParams ivLp = new LinearLayout.LayoutParams(iconWidth, LayoutParams.MATCH_PARENT);
				ImageView imageView = (ImageView) view;
				imageView.setAlpha(iconAlpha);
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setLayoutParams(ivLp);
			}

			LinearLayout holderLayout = new LinearLayout(GBase.getContext());
			// Index 0 places each new holder to the left of the earlier ones, so the first item is
			// rightmost.
			container.addView(holderLayout, 0);
			holderLayout.setLayoutParams(cLp);
			holderLayout.setGravity(Gravity.CENTER);
			holderLayout.addView(view);
			holderLayout.setTag(tag++);
			holderLayout.setClickable(true);
			holderLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tags are boxed ints, so going through a string recovers the item index.
					int itemIndex = Integer.parseInt(view.getTag() + "");
					MyButtonGroup.this.select(itemIndex);
				}
			});
			// tag has already been incremented, so no separator follows the last item. With three
			// items the children end as h2, s1, h1, s0, h0, and separator k sits between items k
			// and k+1.
			if ( showSeparators && tag < length ) {
				LinearLayout.LayoutParams separatorLp = new LinearLayout.LayoutParams(GBase.dpToPx(1), LayoutParams.MATCH_PARENT);
				ImageView separator = new ImageView(GBase.getContext());
				container.addView(separator, 0);
				separators.add(separator);
				separator.setBackgroundColor(Color.parseColor(separatorsColorName));
				separator.setLayoutParams(separatorLp);
			}
		}
		return this;
	}

	public MyButtonGroup setItemText(int itemIndex, String text) {
		((MyTextView) views.get(itemIndex)).setText(text + "");
		return this;
	}

	public MyButtonGroup select(int itemTagId) {
		int position = 0;

		ArrayList<View> tagged = new ArrayList<>();
		int length = views.size();
		// items were added at index 0, so the children run in reverse order
		for ( int i = 0, j = 0; i < container.getChildCount(); i++ ) {
			View view = container.getChildAt(i);
			// Holders are the only LinearLayout children, since separators are ImageViews. j
			// counts holders in child order, so with three items j = 0 is tag 2, and length - j -
			// 1 maps back to the tag for iconResIds.
			if ( view instanceof LinearLayout ) {
				// Inserting at 0 reverses the child order again, so tagged ends in tag order 0, 1,
				// 2 and holds only visible holders.
				if ( view.getVisibility() == View.VISIBLE )
					tagged.add(0, view);
				ViewGroup vg = (ViewGroup) view;
				View viewChild = vg.getChildAt(0);
				boolean isImage = viewChild instanceof ImageView;
				if ( isImage ) {
					ImageView imageView = (ImageView) viewChild;
					imageView.setAlpha(iconAlpha);
					if ( iconResIds.size() > 0 )
						imageView.setImageResource(iconResIds.get(length - j - 1));
				} else if ( viewChild instanceof MyTextView ) {
					((MyTextView) viewChild).setTextColor(textColor);
				}
				// Clears any earlier selected background before the chosen holder gets its new one
				// below.
				view.setBackgroundResource(0);
				// getTag returns the Integer set in build, and equals against the autoboxed id
				// matches by value.
				if ( view.getTag().equals(itemTagId) ) {
					if ( isImage ) {
						ImageView imageView = (ImageView) viewChild;
						// An entry of 0 keeps the normal icon and normal alpha for that item.
						if ( selectedIconResIds.get(itemTagId) > 0 ) {
							imageView.setAlpha(selectedIconAlpha);
							imageView.setImageResource(selectedIconResIds.get(itemTagId));
						}
					} else if ( viewChild instanceof MyTextView ) {
						((MyTextView) viewChild).setTextColor(selectedTextColor);
					}
				}
				j++;
			}
		}
		if ( showSelectedBackground ) {
			for ( View view : tagged ) {
				if ( view.getTag().equals(itemTagId) ) {
					int background;
					// position counts visible holders from tag 0, which is rightmost. The first
					// gets the right-rounded background, the last gets the left one, and the
					// others get the middle one. A lone visible holder gets the right one.
					if ( position == 0 ) {
						background = DrawableResources.dr_my_botton_group_selected_right;
					} else if ( position == tagged.size() - 1 ) {
						background = DrawableResources.dr_my_botton_group_selected_left;
					} else {
						background = DrawableResources.dr_my_botton_group_selected_middle;
					}
					view.setBackgroundResource(background);
				}
				++position;
			}
		}
		selectedTag = itemTagId;
		// The listener has to be assigned before any selection, including taps, because it is
		// invoked directly here.
		listener.onItemSelected(itemTagId);
		return this;
	}

	/**
	 * Shows the holder with this tag and, for tags from 1 up, the separator between it and the
	 * previous item; tag 0 has no separator before it.
	 */
	public MyButtonGroup showItem(int itemTagId) {
		View item = container.findViewWithTag(itemTagId);
		item.setVisibility(VISIBLE);
		if ( showSeparators )
			if ( itemTagId >= 1 )
				separators.get(itemTagId - 1).setVisibility(VISIBLE);
		return this;
	}

	public int getSelectedItemTagId() {
		return selectedTag;
	}

	public interface OnSelectedListener {
		void onItemSelected(int itemTag);
	}
}
