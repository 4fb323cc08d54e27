/*
 * Static helpers that each show a long toast, built from one custom layout, near the top of the
 * screen. The toast is stretched across the width and pushed down by 60sdp. The six variants
 * differ only in background drawable and text colours. Each call inflates a fresh view and Toast,
 * so calls share no state. Only the title line receives the message; the second text view just
 * gets a colour and keeps whatever the layout gives it.
 */
package app.ui.widgets;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import widget.my.MyTextView;

public class ToastHelper {

    /**
     * Dark style: the later colour calls win, so the title ends up #dddddd and the second line
     * #999999 on the dark box.
     */
    public static void showDark(String message) {

        // Inflated without a parent, so layout params on the layout's root are ignored.
        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
        LinearLayout content = toastView.findViewById(ViewIds.llContent);
        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtMessage = toastView.findViewById(ViewIds.txtSecond);


        txtTitle.setText(message);
        txtTitle.setTextColor("#f9f9f9");
        txtMessage.setTextColor("#f1f1f1");
        // These replace the light colours set just above, giving grey text that suits the dark
        // background.
        txtTitle.setTextColor("#dddddd");
        txtMessage.setTextColor("#999999");

        content.setBackgroundResource(DrawableResources.dr_box_dark);


        // getDimensionPixelSize turns the 60sdp dimension into whole pixels, used as the distance
        // from the top edge.
        int verticalOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);
        Toast toast = new Toast(GBase.getContext());
        // FILL_HORIZONTAL stretches the toast across the screen. The offsets move it 0 px sideways
        // and verticalOffset px down from the top.
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, verticalOffset);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(toastView);
        toast.show();
    }

    /**
     * Warning style: the title and second line both end up #CF8309 on the warning box, overriding
     * the light colours set first.
     */
    public static void showWarning(String message) {

        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
        LinearLayout content = toastView.findViewById(ViewIds.llContent);
        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtMessage = toastView.findViewById(ViewIds.txtSecond);


        txtTitle.setText(message);
        txtTitle.setTextColor("#f9f9f9");
        txtMessage.setTextColor("#f1f1f1");

        content.setBackgroundResource(DrawableResources.dr_box_warning);
        // Set after the light defaults so these amber colours are the ones that stay.
        txtTitle.setTextColor("#CF8309");
        txtMessage.setTextColor("#CF8309");

        int verticalOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);
        Toast toast = new Toast(GBase.getContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, verticalOffset);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(toastView);
        toast.show();
    }

    /**
     * Info style keeps the light default colours on the info box.
     */
    public static void showInfo(String message) {

        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
        LinearLayout content = toastView.findViewById(ViewIds.llContent);
        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtMessage = toastView.findViewById(ViewIds.txtSecond);


        txtTitle.setText(message);
        txtTitle.setTextColor("#f9f9f9");
        txtMessage.setTextColor("#f1f1f1");

        content.setBackgroundResource(DrawableResources.dr_box_info);

        int verticalOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);
        Toast toast = new Toast(GBase.getContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, verticalOffset);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(toastView);
        toast.show();
    }

    /**
     * Success style keeps the light default colours on the success box.
     */
    public static void showSuccess(String message) {

        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
        LinearLayout content = toastView.findViewById(ViewIds.llContent);
        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtMessage = toastView.findViewById(ViewIds.txtSecond);


        txtTitle.setText(message);
        txtTitle.setTextColor("#f9f9f9");
        txtMessage.setTextColor("#f1f1f1");

        content.setBackgroundResource(DrawableResources.dr_box_success);

        int verticalOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);
        Toast toast = new Toast(GBase.getContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, verticalOffset);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(toastView);
        toast.show();
    }

    /**
     * Danger style keeps the light default colours on the danger box.
     */
    public static void showDanger(String message) {
        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
        LinearLayout content = toastView.findViewById(ViewIds.llContent);
        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtMessage = toastView.findViewById(ViewIds.txtSecond);


        txtTitle.setText(message);
        txtTitle.setTextColor("#f9f9f9");
        txtMessage.setTextColor("#f1f1f1");

        content.setBackgroundResource(DrawableResources.dr_box_danger);

        int verticalOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);
        Toast toast = new Toast(GBase.getContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, verticalOffset);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(toastView);
        toast.show();
    }


    /**
     * White style: the title ends up #636363 and the second line #999999 on the white box, since
     * light text would not show on it.
     */
    public static void showWhite(String message) {

        View toastView = GBase.layoutInflater.inflate(LayoutRes.widget_my_toast, null);
        LinearLayout content = toastView.findViewById(ViewIds.llContent);
        MyTextView txtTitle = toastView.findViewById(ViewIds.txtTitle);
        MyTextView txtMessage = toastView.findViewById(ViewIds.txtSecond);


        txtTitle.setText(message);
        txtTitle.setTextColor("#f9f9f9");
        txtMessage.setTextColor("#f1f1f1");
        // These override the light colours two lines above; without them, near-white text would
        // sit on a white background.
        txtTitle.setTextColor("#636363");
        txtMessage.setTextColor("#999999");

        content.setBackgroundResource(DrawableResources.dr_box_white);

        int verticalOffset = GBase.getContext().getResources().getDimensionPixelSize(Dimens._60sdp);
        Toast toast = new Toast(GBase.getContext());
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, verticalOffset);
        toast.setDuration(Toast.LENGTH_LONG);

        toast.setView(toastView);
        toast.show();


    }


}
