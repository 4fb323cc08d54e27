/*
 * A dialog set up through public fields and chained helpers, then built from a layout in onCreate.
 * It can have a title, message text joined from queued parts, up to three buttons with separators,
 * and a custom view that replaces the content. Each button's listener calls the shared callback
 * and may dismiss the dialog. show displays the dialog only when preferences allow, then sizes the
 * window to a percentage of the screen width. onCreate reads the fields only once.
 */
package app.ui.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.resources.Dimens;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import helper.tools.AppPreferences;

import widget.my.MyInfoBox;
import widget.my.MyTextView;

public class MessageDialog extends Dialog {

    public LinearLayout contentLayout;
    public MyTextView titleView, messageView;
    public FrameLayout topSeparator, bottomSeparator, separator1, separator2;
    public LinearLayout buttonsLayout;
    public MyTextView positiveButton, negativeButton, neutralButton;
    public DialogCallback callback;
    /**
     * Incremented in onCreate, once per button whose text is set. It decides which separators
     * show.
     */
    public int buttonCount = 0;
    public View customView;
    /**
     * When true, each button listener dismisses the dialog after the callback runs.
     */
    public boolean dismissOnButtonClick = true;
    public String title, positiveText, negativeText, neutralText;
    /**
     * Window width as a percentage of screen width. Zero or less leaves the window size unchanged.
     */
    public int widthPercent = 94;
    /**
     * Queued message text, each part ending in "|". Starts empty and is turned into the message
     * view in onCreate.
     */
    public String messageText = "";
    public boolean cancelable = true;
    public OptionsPanel contentView;

    public MessageDialog() {
        super(GBase.currentActivity);
    }

    /**
     * Builds an info box whose text view uses 11ssp text with 20sdp top and 16sdp bottom padding.
     * The box becomes customView, so it replaces the whole content in onCreate. Returns this.
     */
    public MessageDialog setInfo(String message) {
        MyInfoBox box = new MyInfoBox();
        box.showLoading();
        MyTextView tv = box.createTextView(message);
        tv.setTextSizeFromDimen(Dimens._11ssp);
        box.showLoading();
        int top = GBase.currentActivity.getResources().getDimensionPixelSize(Dimens._20sdp);
        int bottom = GBase.currentActivity.getResources().getDimensionPixelSize(Dimens._16sdp);
        tv.setPadding(tv.getPaddingLeft(), top, tv.getPaddingRight(), bottom);
        box.hideSeparator();
        this.customView = box;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise the request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes.widget_my_dialog);
        setCancelable(cancelable);
        contentLayout = findViewById(ViewIds.llContentDialog);
        titleView = findViewById(ViewIds.txtTitle);
        topSeparator = findViewById(ViewIds.flTopSeparator);
        bottomSeparator = findViewById(ViewIds.flBottomSeparator);
        buttonsLayout = findViewById(ViewIds.llButtons);
        positiveButton = findViewById(ViewIds.txtPositive);
        negativeButton = findViewById(ViewIds.txtNegative);
        neutralButton = findViewById(ViewIds.txtNeutral);
        separator1 = findViewById(ViewIds.flSep1);
        separator2 = findViewById(ViewIds.flSep2);
        if (title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            topSeparator.setVisibility(View.VISIBLE);
        }
        // Drops one trailing "|", then turns each remaining "|" and "<br>" into a newline; for
        // example "a|b|" becomes "a\nb". The result is written back to messageText and shown in a
        // new right-aligned text view appended to the content layout.
        if (messageText.length() > 0) {
            int paddingVer = GBase.currentActivity.getResources().getDimensionPixelSize(Dimens._16sdp);
            int paddingHor = GBase.currentActivity.getResources().getDimensionPixelSize(Dimens._14sdp);
            String msg = this.messageText;
            if (msg.substring(msg.length() - 1, msg.length()).equals("|")) {
                msg = msg.substring(0, msg.length() - 1);
                this.messageText = msg;
            }
            msg = msg.replace("|", "\n");
            msg = msg.replace("<br>", "\n");
            this.messageText = msg;
            messageView = new MyTextView(GBase.getContext());
            contentLayout.addView(messageView);
            messageView.setText(messageText);
            messageView.setTextColor("#555555");
            messageView.setGravity(Gravity.RIGHT);
            messageView.setTextSizeFromDimen(Dimens._11ssp);
            messageView.setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
            messageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        if (positiveText != null) {
            buttonCount++;
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(positiveText);
            positiveButton.setOnClickListener(new PositiveClickListener(this));
        }
        if (negativeText != null) {
            buttonCount++;
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(negativeText);
            negativeButton.setOnClickListener(new NegativeClickListener(this));
        }
        if (neutralText != null) {
            buttonCount++;
            neutralButton.setVisibility(View.VISIBLE);
            neutralButton.setText(neutralText);
            neutralButton.setOnClickListener(new NeutralClickListener(this));
        }
        // One button shows the bottom separator and the button row. A second adds separator1, and
        // a third adds separator2.
        if (buttonCount >= 1) {
            bottomSeparator.setVisibility(View.VISIBLE);
            buttonsLayout.setVisibility(View.VISIBLE);
        }
        if (buttonCount > 1) {
            separator1.setVisibility(View.VISIBLE);
        }
        if (buttonCount > 2) {
            separator2.setVisibility(View.VISIBLE);
        }
        // A custom view clears the content layout first, including any message view added above.
        if (customView != null) {
            contentLayout.removeAllViews();
            contentLayout.addView(customView);
        }
        // A no-op callback stands in for null so the button listeners can call it without checks.
        // They read the field at click time, so a callback assigned later still takes effect.
        if (callback == null) {
            callback = new DialogCallback() {
                @Override
                public void onPositiveClick() {

                }

                @Override
                public void onNegativeClick() {

                }

                @Override
                public void onNeutralClick() {

                }
            };
        }
    }

    /**
     * Queues a message with a "|" separator; for example, addMessage("a").addMessage("b") leaves
     * "a|b|". Only onCreate reads it.
     */
    public MessageDialog addMessage(String message) {
        this.messageText += message + "|";
        return this;
    }

    /**
     * Creates an OptionsPanel and makes it the custom view, so it replaces the default content.
     * Returns the panel for the caller to fill.
     */
    public OptionsPanel createContentView() {
        contentView = new OptionsPanel();
        customView = contentView;
        return contentView;
    }

    @Override
    public void show() {
        // When preferences refuse, this call neither shows the dialog nor triggers onCreate.
        if (AppPreferences.canShowDialog()) {
            super.show();
        }
        // Width is the given percent of the screen width, e.g. 1015 px on a 1080 px screen at
        // 94%. The layout is set even when showing was skipped.
        if (widthPercent > 0) {
            getWindow().setLayout(GBase.getScreenWidth() * widthPercent / 100, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * One method per button. All three must be implemented; the default set in onCreate does
     * nothing.
     */
    public interface DialogCallback {

        void onPositiveClick();

        void onNegativeClick();

        void onNeutralClick();
    }
}
