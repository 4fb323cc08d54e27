/*
 * Builds a list row by inflating a layout that holds an icon, title, meta text and meta icon, a
 * second line, an action icon and a separator. Each text or icon setter fills its view and makes
 * it visible, and each returns this so calls chain. loadIcon fetches a remote image with Picasso
 * and shows a placeholder meanwhile. The two padding helpers take dimension resource ids and use
 * 0, and for content padding also -1, as special values. All three constructors call initViews;
 * the no-argument one takes its context from GBase.
 */
package widget.my;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.GBase;

import com.makeramen.roundedimageview.RoundedImageView;

public class MyListItemView extends LinearLayout
{
    public LinearLayout rootLayout;
    public LinearLayout contentRow;
    public RoundedImageView iconImage;
    public MyTextView titleView;
    public MyTextView metaView;
    public ImageView metaIcon;
    public MyTextView secondLineView;
    public ImageView actionIcon;
    public ImageView separatorView;

    public View rootView;

    /**
     * Called by each constructor. In the layout editor preview it returns before inflating,
     * leaving every view field null.
     */
    public void initViews()
    {
        if (isInEditMode()) return;

        rootView = GBase.layoutInflater.inflate(LayoutRes.widget_my_list_item, this, true);

        rootLayout = rootView.findViewById(ViewIds.llRoot);
        contentRow = rootView.findViewById(ViewIds.llRowContent);
        iconImage = rootView.findViewById(ViewIds.imgIcon);
        titleView = rootView.findViewById(ViewIds.txtTitle);
        metaView = rootView.findViewById(ViewIds.txtMeta);
        metaIcon = rootView.findViewById(ViewIds.imgMetaIcon);
        secondLineView = rootView.findViewById(ViewIds.txtSecondLine);
        actionIcon = rootView.findViewById(ViewIds.imgActionIcon);
        separatorView = rootView.findViewById(ViewIds.imgSeperator);
    }

    public MyListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initViews();
    }

    public MyListItemView(Context context)
    {
        super(context);

        initViews();
    }

    public MyListItemView()
    {
        super(GBase.getContext());

        initViews();
    }

    public MyListItemView setSelectable(boolean value)
    {
        // Resolves the theme's selectableItemBackground to a drawable resource id. The background
        // is set whatever value is passed, and false does not make the row unclickable.
        android.util.TypedValue outValue = new android.util.TypedValue();
        GBase.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        rootView.setBackgroundResource(outValue.resourceId);

        if (value) {
            rootView.setClickable(true);
        }

        return this;
    }

    public MyListItemView hideSeparator()
    {
        separatorView.setVisibility(GONE);
        return this;
    }

    public MyListItemView setSeparatorColor(String value)
    {
        // Color.parseColor throws IllegalArgumentException for a malformed string.
        int parsedColor = Color.parseColor(value);
        separatorView.setBackgroundColor(parsedColor);

        return this;
    }

    public MyListItemView setIconResource(int drawableResourceId)
    {
        iconImage.setImageResource(drawableResourceId);
        iconImage.setVisibility(VISIBLE);

        return this;
    }

    public MyListItemView loadIcon(String url)
    {
        int resId = DrawableResources.ic_gray_56dp_sand_clock;

        iconImage.setVisibility(VISIBLE);

        // Picasso loads the image asynchronously and shows the placeholder until it arrives; no
        // completion callback is passed.
        RequestCreator request = Picasso.get().load(url);
        request.placeholder(resId);
        request.into(iconImage, null);

        return this;
    }

    /**
     * Changes the icon's existing layout params in place, so the new square size shows on the next
     * layout pass.
     */
    public MyListItemView setIconSize(int dimenResourceId)
    {
        int size = getResources().getDimensionPixelSize(dimenResourceId);

        ViewGroup.LayoutParams layoutParams = iconImage.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;

        return this;
    }

    public MyListItemView setMetaIconResource(int drawableResourceId)
    {
        metaIcon.setImageResource(drawableResourceId);
        metaIcon.setVisibility(VISIBLE);

        return this;
    }

    public MyListItemView setMetaIconSize(int dimenResourceId)
    {
        int size = getResources().getDimensionPixelSize(dimenResourceId);

        ViewGroup.LayoutParams layoutParams = metaIcon.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;

        return this;
    }

    public MyListItemView setMeta(String str)
    {
        metaView.setText(str);
        metaView.setVisibility(VISIBLE);

        return this;
    }

    /**
     * Each argument is a dimension resource id, and 0 means zero pixels. For example, (0, R, 0, 0)
     * pads only the top, by the pixel size of R. The previous padding is not kept.
     */
    public MyListItemView setMetaPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom)
    {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        if (paddingLeft != 0)
            left = getResources().getDimensionPixelSize(paddingLeft);

        if (paddingTop != 0)
            top = getResources().getDimensionPixelSize(paddingTop);

        if (paddingRight != 0)
            right = getResources().getDimensionPixelSize(paddingRight);

        if (paddingBottom != 0)
            bottom = getResources().getDimensionPixelSize(paddingBottom);

        metaView.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Each argument is -1 to keep the current padding on that side, 0 for zero pixels, or a
     * dimension resource id. For example, (-1, 0, R, -1) keeps the left and bottom padding, clears
     * the top and sets the right side to R in pixels.
     */
    public MyListItemView setContentPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom)
    {
        int left = contentRow.getPaddingLeft();
        int top = contentRow.getPaddingTop();
        int right = contentRow.getPaddingRight();
        int bottom = contentRow.getPaddingBottom();

        if (paddingLeft != -1)
        {
            if (paddingLeft == 0)
                left = 0;
            else
                left = getResources().getDimensionPixelSize(paddingLeft);
        }

        if (paddingTop != -1)
        {
            if (paddingTop == 0)
                top = 0;
            else
                top = getResources().getDimensionPixelSize(paddingTop);
        }

        if (paddingRight != -1)
        {
            if (paddingRight == 0)
                right = 0;
            else
                right = getResources().getDimensionPixelSize(paddingRight);
        }

        if (paddingBottom != -1)
        {
            if (paddingBottom == 0)
                bottom = 0;
            else
                bottom = getResources().getDimensionPixelSize(paddingBottom);
        }

        contentRow.setPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Shows the second line even when the string is empty or null.
     */
    public MyListItemView setSecondLine(String str)
    {
        secondLineView.setText(str);
        secondLineView.setVisibility(VISIBLE);

        return this;
    }

    public MyListItemView setTitle(String str)
    {
        titleView.setText(str);
        titleView.setVisibility(VISIBLE);

        return this;
    }

}
