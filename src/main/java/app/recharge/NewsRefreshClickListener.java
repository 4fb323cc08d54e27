/*
 * Retry handler for the news screen. It resets the info box to a loading state with a status text,
 * then asks the activity to fetch the news again.
 */
package app.recharge;

import activity.NewsActivity;

import android.view.View;

import app.resources.Dimens;

import widget.my.MyInfoBox;

public class NewsRefreshClickListener implements View.OnClickListener {
    public final NewsActivity activity;

    public NewsRefreshClickListener(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyInfoBox myInfoBox = activity.views.infoBox;
        // The box is cleared first, so repeated taps do not stack loading views or texts.
        myInfoBox.clear();
        myInfoBox.showLoading();
        myInfoBox.createTextView("در حال دریافت اخبار...").setTextSizeFromDimen(Dimens._10ssp);

        activity.requestNews(activity.refreshMinutes);
    }
}
