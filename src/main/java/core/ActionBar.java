/*
 * A horizontal bar view that inflates its own layout and exposes the child views as public fields,
 * which callers change through the setters below. Both constructors call initViews, which looks
 * each child up once, and every other method depends on those fields. The layout inflater and the
 * context come from static state in GBase, so GBase.onCreate must have run first. Buttons added at
 * run time go into moreButtonsLayout, and setMoreButtonsVisible shows or hides all of them at
 * once.
 */
package core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import app.ui.widgets.ItemCountView;

import helper.tools.AppPreferences;

import widget.my.MyEditText;
import widget.my.MyTextView;

public class ActionBar extends LinearLayout {
    public LinearLayout rootLayout;
    public LinearLayout toolsBar;
    public LinearLayout inputBar;
    public MyEditText inputEditText;
    public ImageView overflowMenuButton;

    public LinearLayout moreButtonsLayout;
    public MyTextView titleText;
    public ImageView logoImage;

    public ImageView rightButtonImage;

    public ImageView rightSpaceImage;
    public ImageView shadowImage;
    public boolean menuIconShown = false;
    public View rootView;

    /**
     * Returns early in edit mode, so layout previews never touch the GBase statics. Any exception
     * ends the lookups where it happened and is swallowed, so the fields after that point stay
     * null.
     */
    public void initViews() {
        try{
            if (isInEditMode())
                return;

            // Passing this as the root attaches the inflated layout to this view and returns this
            // view, so rootView is the bar itself.
            rootView = GBase.layoutInflater.inflate(LayoutRes.core_action_bar, this);

            rootLayout = rootView.findViewById(ViewIds.llRoot);

            //init views
            toolsBar = rootLayout.findViewById(ViewIds.llToolsBar);
            inputBar = rootLayout.findViewById(ViewIds.llInputBar);
            // The edit text is looked up inside inputBar rather than rootView.
            inputEditText = inputBar.findViewById(ViewIds.edtInputBar);
            overflowMenuButton = rootView.findViewById(ViewIds.imgOverflowMenuButton);
            moreButtonsLayout = rootView.findViewById(ViewIds.llMoreButtons);
            titleText = rootView.findViewById(ViewIds.txtActionBarTitle);
            logoImage = rootView.findViewById(ViewIds.imgLogo);
            rightButtonImage = rootView.findViewById(ViewIds.imgButtonRight);
            rightSpaceImage = rootView.findViewById(ViewIds.imgRightSpace);
            shadowImage = rootView.findViewById(ViewIds.imgShadow);

            if(!AppPreferences.isInitialized()){
                AppPreferences.initialize();
            }

            //set ripple effect on the buttons
            final TypedValue value = new TypedValue();
            // With resolveRefs true, value.resourceId holds the theme's borderless ripple
            // drawable, used as the background of the two fixed buttons.
            GBase.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true);

            rightButtonImage.setBackgroundResource(value.resourceId);
            rightButtonImage.setClickable(true);

            overflowMenuButton.setBackgroundResource(value.resourceId);
            overflowMenuButton.setClickable(true);
        } catch (Exception ex) {
        }
    }

    /**
     * GBase.getContext returns the current activity if one is set, and the application context
     * otherwise.
     */
    public ActionBar() {
        super(GBase.getContext());
        initViews();
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Appends a square button of 36sdp with 8sdp padding on each side, which leaves 20sdp for the
     * icon.
     */
    public void addImageButton(int resourceId, OnClickListener onClickListener) {
        try {
            //button size and padding from dimension resources
            int dp36 = getResources().getDimensionPixelSize(Dimens._36sdp);
            int dp8 = getResources().getDimensionPixelSize(Dimens._8sdp);
            LayoutParams params = new LayoutParams(dp36, dp36);

            //create and initialize the button
            ImageView button = new ImageView(GBase.getContext());
            button.setImageResource(resourceId);
            button.setOnClickListener(onClickListener);
            button.setPadding(dp8, dp8, dp8, dp8);

            moreButtonsLayout.addView(button);
            // addView gives the child default layout parameters, and this call then replaces them
            // with the fixed square size.
            button.setLayoutParams(params);

            //set ripple effect
            final TypedValue value = new TypedValue();
            GBase.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true);

            button.setBackgroundResource(value.resourceId);
            button.setClickable(true);

        } catch (Exception ex) {
        }
    }

    /**
     * Adds a square icon with a count badge to the more-buttons row; the tag can later identify
     * the view through findViewWithTag.
     */
    public void addCountButton(String tag, int resourceId, int count, int badgeResourceId, String s, OnClickListener onClickListener) {
        try {

            // Count buttons are 32sdp squares and get no padding.
            int dp32 = getResources().getDimensionPixelSize(Dimens._32sdp);

            LayoutParams params = new LayoutParams(dp32, dp32);

            //create and initialize the button
            ItemCountView countView = new ItemCountView();
            countView.setIcon(resourceId);
            countView.setCount(count);

            // A badge id of 0 keeps ItemCountView's own badge background.
            if (badgeResourceId != 0)
                countView.setCountBackgroundDrawable(badgeResourceId);

            countView.setOnClickListener(onClickListener);
            countView.setTag(tag);
            moreButtonsLayout.addView(countView);
            countView.setLayoutParams(params);

            //set ripple effect
            final TypedValue value = new TypedValue();
            GBase.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true);

            countView.setBackgroundResource(value.resourceId);
            countView.setClickable(true);

        } catch (Exception ex) {
        }
    }

    /**
     * GONE frees the space of hidden buttons. Only the children present at call time are changed,
     * so buttons added later keep their own visibility.
     */
    public void setMoreButtonsVisible(final boolean visible) {
        try {
            final int count = moreButtonsLayout.getChildCount();

            for (int i = 0; i < count; i++) {
                final View childAt = moreButtonsLayout.getChildAt(i);

                if (visible) {
                    childAt.setVisibility(View.VISIBLE);
                } else {
                    childAt.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * menuIconShown records the state. True shows the menu icon and false shows the right arrow.
     */
    public void setMenuIconState(boolean shown) {
        menuIconShown = shown;

        if (shown)
            rightButtonImage.setImageResource(DrawableResources.ic_white_56dp_menu_bar);
        else
            rightButtonImage.setImageResource(DrawableResources.ic_white_56dp_arrow_right2);
    }

    public MyEditText getEdtInputBar() {
        return inputEditText;
    }


    /**
     * The color is applied to rootLayout instead of this view, and the shadow is hidden whenever a
     * color is set.
     */
    @Override
    public void setBackgroundColor(int color) {
        try{
            rootLayout.setBackgroundColor(color);
            shadowImage.setVisibility(GONE);
        }catch (Exception ex)
        {
        }
    }

    public void setBackgroundColor(String colorCode) {
        try{
            // parseColor throws on an unrecognised string, and the catch swallows it. The shadow
            // is hidden only after the color is applied, so a bad code leaves both unchanged.
            rootLayout.setBackgroundColor(Color.parseColor(colorCode));
            shadowImage.setVisibility(GONE);
        }catch (Exception ex)
        {
        }
    }

    public void setLogoOnClickListener(OnClickListener onClickListener) {
        logoImage.setOnClickListener(onClickListener);
    }


    public void setOverflowMenuButtonOnClickListener(OnClickListener onClickListener) {
        overflowMenuButton.setOnClickListener(onClickListener);
    }

    /**
     * An empty title hides the text view instead of showing blank text. A null title throws here,
     * because nothing in this method catches it.
     */
    public void setTitle(String title) {
        if (title.length() > 0) {
            titleText.setText(title);
            titleText.setVisibility(VISIBLE);
        } else {
            titleText.setVisibility(GONE);
        }
    }
}
