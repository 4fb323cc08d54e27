/*
 * A clickable, centred layout holding a label and a progress spinner that starts hidden.
 * setProgressVisibility shows one and hides the other, so a running request shows only the
 * spinner. The label takes its text and colour from the layout's android:text and
 * android:textColor, and falls back to white when no colour is given.
 */
package com.zalrodor.provider.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A button label with a spinner that replaces it while its request runs.
 */
public class ButtonProgress extends LinearLayout {
    public final TextView textView;
    public final ProgressBar progressBar;

    public ButtonProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // a white label on the blue button unless the layout gives a text colour (sorted attr ids)
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        // Index 0 is textColor and index 1 is text, matching the order of the array passed to
        // obtainStyledAttributes.
        textView.setTextColor(array.getColor(0, Color.WHITE));
        textView.setText(array.getText(1));
        // The TypedArray is recycled as soon as both values are read, because it is a shared
        // object that must be given back.
        array.recycle();
        progressBar = new ProgressBar(context);
        // Hidden at first, so only the label shows until setProgressVisibility(true).
        progressBar.setVisibility(GONE);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public CharSequence getText() {
        return textView.getText();
    }

    /**
     * Keeps exactly one child visible: true shows the spinner in place of the label, and false
     * restores the label.
     */
    public void setProgressVisibility(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
        textView.setVisibility(visible ? GONE : VISIBLE);
    }
}
