/*
 * Builds a status panel from a fixed header (progress wheel, icon, title and separator) and a
 * container that collects content. Body text, captions, titles, tags, buttons and icons are
 * appended to the container in the order they are called. Every builder method returns this, so
 * calls chain. clear() fades the panel in, hides the header parts, empties the container and
 * resets iconCount, so the next addIcon starts a new icon row. All three constructors call
 * initViews; the no-argument one takes its context from GBase.
 */
package widget.my;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import core.GBase;

import android.widget.ProgressBar;

public class MyInfoBox extends LinearLayout
{
    public ImageView iconView;
    public MyTextView titleView;
    public ProgressBar progressWheel;
    public LinearLayout viewsContainer;
    public LinearLayout iconRow;
    public ImageView separatorView;

    /**
     * Number of icons in the current icon row; 0 tells addIcon to create a new row.
     */
    public int iconCount = 0;

    public View rootView;

    /**
     * Built-in status icons; setIcon shows these at reduced opacity.
     */
    public static final int successIcon = DrawableResources.ic_gray_56dp_success;
    public static final int warningIcon = DrawableResources.ic_gray_56dp_warning;
    public static final int errorIcon = DrawableResources.ic_gray_56dp_error;
    public static final int noInternetIcon = DrawableResources.ic_gray_56dp_no_internet;

    public MyInfoBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public MyInfoBox(Context context)
    {
        super(context);
        initViews();
    }

    public MyInfoBox()
    {
        super(GBase.getContext());
        initViews();
    }

    public void initViews()
    {
        // In the layout editor preview nothing is inflated, and every view field stays null.
        if (isInEditMode()) return;

        rootView = GBase.layoutInflater
                .inflate(LayoutRes.widget_my_info_box, this, true);

        iconView = rootView.findViewById(ViewIds.imgIcon);
        // Found on this view rather than rootView; inflate returned this, so both searches cover
        // the same tree.
        progressWheel = findViewById(ViewIds.progressWheel);
        titleView = rootView.findViewById(ViewIds.txtTitle);
        viewsContainer = rootView.findViewById(ViewIds.llViews);
        separatorView = rootView.findViewById(ViewIds.imgSeperator);
    }

    public MyInfoBox clear()
    {
        // Fades the whole panel in over 300 ms each time it is cleared.
        YoYo.AnimationComposer animation = YoYo.with(Techniques.FadeIn);
        animation.duration(300L);
        animation.playOn(rootView);

        progressWheel.setVisibility(GONE);
        iconView.setVisibility(GONE);
        titleView.setVisibility(GONE);
        // Removing all views also detaches the current iconRow, because that row is itself a child
        // of the container.
        viewsContainer.removeAllViews();

        if (iconRow != null) {
            iconRow.removeAllViews();
        }

        // the icon row was detached above, so the next icon must create a new one
        iconCount = 0;

        return this;
    }

    public MyInfoBox setIcon(int drawableResourceId)
    {
        progressWheel.setVisibility(GONE);

        iconView.setImageResource(drawableResourceId);
        iconView.setVisibility(VISIBLE);

        // Only the four status icons get alpha 0.63 (about 160 of 255). Other resources keep
        // whatever alpha the view already had, including 0.63 from an earlier status icon.
        if (drawableResourceId == successIcon
            || drawableResourceId == warningIcon
            || drawableResourceId == errorIcon
            || drawableResourceId == noInternetIcon)
        {
            iconView.setAlpha(0.63f); // 160
        }

        return this;
    }

    public MyInfoBox showLoading()
    {
        progressWheel.setVisibility(VISIBLE);

        // The wheel spins without progress values until setIcon or clear hides it.
        progressWheel.setIndeterminate(true);
        progressWheel.postInvalidate();

        iconView.setVisibility(GONE);
        return this;
    }

    public MyInfoBox setTitle(String title)
    {
        titleView.setText(title);
        titleView.setVisibility(VISIBLE);

        return this;
    }

    public MyInfoBox addBody(String content)
    {
        // createTextView has already added the view to the container; only the size is changed
        // here.
        MyTextView t = createTextView(content);
        t.setTextSizeFromDimen(Dimens._10ssp);

        return this;
    }

    public MyInfoBox addCaption(String content)
    {
        MyTextView t = createTextView(content);
        t.setTextSizeFromDimen(Dimens._9ssp);
        t.setTextColor("#636363");

        return this;
    }

    public MyInfoBox addIcon(int drawableResourceId, final String url)
    {
        // Creates the row lazily, on the first icon after construction or clear. Later icons are
        // placed side by side in the same row.
        if (iconCount == 0)
        {
            iconRow = new LinearLayout(GBase.getContext());
            LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            viewsContainer.addView(iconRow);
            iconRow.setOrientation(HORIZONTAL);
            iconRow.setLayoutParams(rowParams);
            // Right padding of 4sdp; the other sides are 0.
            iconRow.setPadding(0, 0, getResources().getDimensionPixelSize(Dimens._4sdp), 0);
        }

        int iconSize = getResources().getDimensionPixelSize(Dimens._28sdp);
        int topMargin = getResources().getDimensionPixelSize(Dimens._6sdp);
        int leftMargin = getResources().getDimensionPixelSize(Dimens._6sdp);

        ImageView imageView = new ImageView(GBase.getContext());
        iconRow.addView(imageView);

        // Each icon is a 28sdp square, offset 6sdp from the left and from the top.
        LayoutParams lp = new LayoutParams(iconSize, iconSize);
        lp.setMargins(leftMargin, topMargin, 0, 0);

        imageView.setLayoutParams(lp);
        imageView.setImageResource(drawableResourceId);

        iconCount++;

        // Each icon opens its own url, captured in the listener when the icon is added.
        imageView.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GBase.openUrl(url);
            }
        });

        return this;
    }

    public MyInfoBox addTitle(String content)
    {
        MyTextView t = createTextView(content);
        t.setTextSizeFromDimen(Dimens._12ssp);

        return this;
    }

    public MyInfoBox addTag(String content, final String url)
    {
        // Tag padding of 3sdp horizontally, 1sdp on top and 2sdp on the bottom, around a
        // background drawable.
        int paddingHorizontal = getResources().getDimensionPixelSize(Dimens._3sdp);
        int paddingTop = getResources().getDimensionPixelSize(Dimens._1sdp);
        int paddingBottom = getResources().getDimensionPixelSize(Dimens._2sdp);

        MyTextView t = createTextView(content);
        t.setTextSizeFromDimen(Dimens._12ssp);
        t.setFontFamily("lato");
        t.setBackgroundResource(DrawableResources.dr_budget_light_4);

        t.setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom);

        t.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                GBase.openUrl(url);
            }
        });

        return this;
    }

    public MyInfoBox addButton(String text, int buttonIndex, OnClickListener clickListener)
    {
        int height = getResources().getDimensionPixelSize(Dimens._28sdp);
        int padding = getResources().getDimensionPixelSize(Dimens._8sdp);
        // The top margin grows with the index: index 0 gives no margin, and index 2 gives twice
        // the 4sdp value in pixels.
        int margin = getResources().getDimensionPixelSize(Dimens._4sdp) * buttonIndex;

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        lp.setMargins(0, margin, 0, 0);

        MyButton btn = new MyButton(GBase.getContext());
        viewsContainer.addView(btn);
        btn.setLayoutParams(lp);
        btn.setTextSizeFromDimen(Dimens._10ssp);
        btn.setTextColor("#ffffff");
        btn.setFont("iransans_bold");
        btn.setText(text);

        btn.setBackgroundResource(DrawableResources.dr_btn_primary);
        btn.setPadding(padding, 0, padding, 0);

        btn.setOnClickListener(clickListener);

        return this;
    }

    public MyInfoBox hideSeparator()
    {
        separatorView.setVisibility(GONE);
        return this;
    }

    /**
     * Appends a centred grey text view with a 6sdp top margin to the container and returns it so
     * that callers can adjust it. The view is added before its layout params are set, so these
     * params replace the defaults that addView assigned.
     */
    public final MyTextView createTextView(String content)
    {
        int topMargin = getResources().getDimensionPixelSize(Dimens._6sdp);

        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, topMargin, 0, 0);

        MyTextView t = new MyTextView(GBase.getContext());
        viewsContainer.addView(t);
        t.setText(content);
        t.setTextColor("#555555");
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(lp);

        return t;
    }

}
