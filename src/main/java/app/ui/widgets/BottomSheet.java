/*
 * Builds a Material bottom sheet dialog from an inflated layout. Callers then fill in a banner,
 * title, message, custom view and up to two buttons through chained setters that return the sheet.
 * A message can be set directly or queued with addMessage. Queued text is joined and written to
 * the message view only when show runs. Button clicks go to the shared ActionListener, dismissing
 * first when dismissOnAction is set. Back presses reach BackListener after the dialog's own
 * handling.
 */
package app.ui.widgets;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.GBase;

import widget.my.MyButton;
import widget.my.MyListItemView;

public class BottomSheet extends BottomSheetDialog {

    public View root;
    public LinearLayout viewsLayout;
    public ImageView bannerView;
    public MyListItemView titleView;
    public TextView messageView;
    public MyButton primaryButton, secondaryButton;
    public ActionListener listener;
    public BackListener backListener;
    public LinearLayout buttonsLayout;
    /**
     * Queued messages, each followed by "|". Starts empty and is read only in show.
     */
    public String messageBuffer;
    /**
     * When true, a button click dismisses the sheet before the listener is called.
     */
    public boolean dismissOnAction;

    public BottomSheet() {
        super(GBase.getContext(), 0);
        messageBuffer = "";
        dismissOnAction = true;
        root = getLayoutInflater().inflate(LayoutRes.widget_my_bottom_sheet, null);
        setContentView(root);

        bannerView = root.findViewById(ViewIds.imgBanner);

        titleView = root.findViewById(ViewIds.livTitle);
        messageView = root.findViewById(ViewIds.txtMessage);
        buttonsLayout = root.findViewById(ViewIds.llButtons);
        primaryButton = root.findViewById(ViewIds.btnPrimary);
        secondaryButton = root.findViewById(ViewIds.btnSecondary);
        viewsLayout = root.findViewById(ViewIds.llViews);

        // The content view's parent is the container that carries BottomSheetBehavior.
        // BottomSheetBehavior.from throws if the view has no such behavior, so this must stay
        // after setContentView. STATE_EXPANDED opens the sheet fully instead of at its peek
        // height.
        View view = (View) root.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        // Title styling: a bold, right-aligned title, a smaller grey right-aligned second line,
        // and a separator that is coloured and then hidden.
        titleView.setContentPadding(Dimens._4sdp, Dimens._14sdp, Dimens._16sdp, Dimens._14sdp);
        titleView.titleView.setTextStyle(Typeface.BOLD);
        titleView.titleView.setGravity(Gravity.RIGHT);
        titleView.titleView.setTextSizeFromDimen(Dimens._13ssp);
        titleView.secondLineView.setTextSizeFromDimen(Dimens._9sdp);
        titleView.secondLineView.setGravity(Gravity.RIGHT);
        titleView.secondLineView.setTextColor("#777777");
        titleView.setSeparatorColor("#dddddd");
        titleView.hideSeparator();
    }

    /**
     * Shows the banner and loads imageUrl into it with Picasso, with a sand-clock placeholder
     * while loading. fit() scales the image to the view's bounds and waits until the view has a
     * size. A null click listener leaves any earlier listener in place. Returns this.
     */
    public BottomSheet loadBanner(String imageUrl, View.OnClickListener clickListener) {
        bannerView.setVisibility(View.VISIBLE);
        if (clickListener != null) {
            bannerView.setOnClickListener(clickListener);
        }
        RequestCreator request = Picasso.get().load(imageUrl);
        request.placeholder(DrawableResources.ic_gray_56dp_sand_clock);

        request.fit();

        request.into(bannerView, new Callback() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess() {
                // After a successful load the banner takes the image's height rather than the
                // height from the layout.
                bannerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        return this;
    }

    public BottomSheet setTitleText(String title) {
        titleView.titleView.setText(title);
        titleView.titleView.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Appends the message and a "|" separator without touching the view. For example,
     * addMessage("a") then addMessage("b") leaves "a|b|", which show turns into two lines.
     */
    public BottomSheet addMessage(CharSequence message) {

        messageBuffer += message + "|";
        return this;
    }

    /**
     * Clears viewsLayout before adding, so only the last view passed stays.
     */
    public BottomSheet setCustomView(View view) {
        viewsLayout.removeAllViews();
        viewsLayout.setVisibility(View.VISIBLE);
        viewsLayout.addView(view);
        return this;
    }

    /**
     * Sets the text at once. A later show with a non-empty buffer overwrites it.
     */
    public BottomSheet setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Reveals the button row and the primary button. On click it dismisses first if
     * dismissOnAction is set, then calls listener.onPrimaryClick. listener is read without a null
     * check, so it must be set before the user clicks.
     */
    public BottomSheet setPrimaryButton(String title) {
        buttonsLayout.setVisibility(View.VISIBLE);
        primaryButton.setText(title);
        primaryButton.setVisibility(View.VISIBLE);
        primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnAction) {
                    dismiss();
                }
                listener.onPrimaryClick();
            }
        });
        return this;
    }

    /**
     * The dialog's default back handling runs first, then backListener is told if one is set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (backListener != null) {
            backListener.onBack();
        }
    }

    /**
     * Works like setPrimaryButton but calls listener.onSecondaryClick.
     */
    public BottomSheet setSecondaryButton(String title) {
        buttonsLayout.setVisibility(View.VISIBLE);
        secondaryButton.setText(title);
        secondaryButton.setVisibility(View.VISIBLE);
        secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnAction) {
                    dismiss();
                }
                listener.onSecondaryClick();
            }
        });
        return this;
    }

    /**
     * Shows the dialog first, then joins the queued messages. One trailing "|" is dropped, and
     * each remaining "|" and "<br>" becomes a newline. For example, buffer "a|b<br>c|" shows
     * "a\nb\nc" and leaves the buffer as "a\nb\nc|". An empty buffer leaves text from setMessage
     * untouched.
     */
    @Override
    public void show() {
        super.show();
        if (messageBuffer.length() > 0) {
            // queued messages are separated by "|"; turn them into lines
            String msg = messageBuffer;
            // Drops a single trailing separator so the shown text does not end in a blank line.
            if (msg.substring(msg.length() - 1, msg.length()).equals("|")) {
                msg = msg.substring(0, msg.length() - 1);
            }
            msg = msg.replace("|", "\n");
            msg = msg.replace("<br>", "\n");
            // The buffer keeps a trailing separator, so a message added later starts a new line.
            messageBuffer = msg + "|";
            setMessage(msg);
        }
    }

    /**
     * Receives clicks from the two buttons. Both methods must be implemented, even if only one
     * button is used.
     */
    public interface ActionListener {

        void onPrimaryClick();

        void onSecondaryClick();
    }

    /**
     * Called from onBackPressed after the sheet has handled the back press.
     */
    public interface BackListener {

        void onBack();
    }
}
