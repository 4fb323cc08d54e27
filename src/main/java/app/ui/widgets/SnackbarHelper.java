/*
 * Shows a snackbar with a custom message layout on the current activity's root view. The
 * constructor inflates the custom view once. Callers then set message and duration and call show,
 * which hides the stock text and puts the custom view first.
 */
package app.ui.widgets;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import widget.my.MyTextView;

public class SnackbarHelper {

    public Snackbar snackbar;
    public View coordinatorRoot, customView;
    public Snackbar.SnackbarLayout snackbarLayout;
    public MyTextView messageView;
    public String message;
    public int duration;

    public SnackbarHelper() {
        // Bound to the activity that is current at construction, and show anchors to it later.
        this.coordinatorRoot = GBase.currentActivity.findViewById(ViewIds.clRoot);
        customView = GBase.layoutInflater.inflate(LayoutRes.widget_my_snackbar, null);
        messageView = customView.findViewById(ViewIds.txtMessage);
    }

    public void show() {

        snackbar = Snackbar.make(coordinatorRoot, "",
                duration);
        snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundResource(DrawableResources.dr_box_dark);

        TextView textView = snackbarLayout.findViewById(ViewIds.snackbar_text);
        // INVISIBLE keeps the stock text's space in the layout while the custom view shows the
        // message.
        textView.setVisibility(View.INVISIBLE);

        messageView.setText(message);

        // Index 0 places the custom view before the snackbar's own children.
        snackbarLayout.addView(customView, 0);

        snackbar.show();

    }

}
