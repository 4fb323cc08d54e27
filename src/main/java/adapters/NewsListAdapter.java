/*
 * Binds News items to cards in a RecyclerView: onBindViewHolder fills the title, date, HTML body,
 * action buttons and image of a NewsViewHolder, which holds the card's views plus scratch fields
 * that are overwritten on each bind. Recent dates go through AppPreferences.formatDate, while
 * older well-formed dates are converted by hand from Gregorian to a Persian year/month/day. Long
 * bodies are cut and wired to ExpandNewsClickListener, buttons are built from JSON with
 * ButtonActionListener, and Picasso loads the image with ImageLoadListener as callback. Each
 * section sets visibility in both branches, because holders are recycled.
 */
package adapters;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.GBase;

import helper.tools.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import model.News;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import calendar.PersianDate;
import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.makeramen.roundedimageview.RoundedImageView;
import widget.my.MyTextView;

public class NewsListAdapter extends RecyclerView.Adapter {
    public List<News> newsList;

    /**
     * Every row reports the same id, -1, which is RecyclerView.NO_ID.
     */
    @Override
    public long getItemId(int i) {
        return -1;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public NewsListAdapter(List<News> newsList) {
        this.newsList = newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.list_item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsViewHolder newsHolder = (NewsViewHolder) holder;
        News news = newsList.get(position);

        // Only the last row gets a bottom margin, so cards are spaced by their top margins and the
        // list ends with one extra gap; the holder's single itemLayoutParams instance is changed
        // and reapplied on every bind.
        if(position + 1 == newsList.size()) {
            newsHolder.itemLayoutParams.setMargins(newsHolder.horizontalMargin, newsHolder.verticalMargin, newsHolder.horizontalMargin, newsHolder.verticalMargin);
        }
        else {
            newsHolder.itemLayoutParams.setMargins(newsHolder.horizontalMargin, newsHolder.verticalMargin, newsHolder.horizontalMargin, 0);
        }
        newsHolder.rootLayout.setLayoutParams(newsHolder.itemLayoutParams);

        // A null or empty title falls back to a fixed placeholder label.
        if(news.getTitle() != null && !news.getTitle().isEmpty()) {
            newsHolder.titleView.setText(news.getTitle());
        }
        else {
            newsHolder.titleView.setText("خبر");
        }
        String date = news.getDate();

        // Parsing is strict and uses the default time zone; on any failure, including a null date,
        // timeValue stays 0, so timestamp becomes 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setLenient(false);
        long timeValue = 0;
        try {
            timeValue = sdf.parse(date).getTime();
        }
        catch(Exception e) {

        }
        newsHolder.timestamp = timeValue / 1000;

        // 90 days is 7,776,000 seconds; a timestamp within that window of nowTime, which the
        // holder read once when it was created, is formatted by AppPreferences.formatDate instead
        // of the manual conversion below.
        if(newsHolder.timestamp + (60 * 60 * 24 * 90) >= newsHolder.nowTime) {
            newsHolder.dateText = AppPreferences.formatDate(newsHolder.timestamp);
        }
        else if(date == null || !date.matches("\\d{1,4}-(0?[1-9]|1[0-2])-\\d{1,2}( .*)?")) {
            // A missing or malformed date can't be converted below, so no date is shown
            newsHolder.dateText = "";
        }
        else {
            // Expects "yyyy-MM-dd ..." text here; a date that failed parsing but has this shape
            // reaches this branch too.
            newsHolder.dateAndTime = date.split("\\ ");
            newsHolder.dateParts = newsHolder.dateAndTime[0].split("-");
            newsHolder.jalaliDate = new PersianDate();

            // The regex check above limits the month to 1..12, so gm - 1 always indexes inside the
            // 12-entry tables; the year has at most four digits and the day at most two.
            int gy = Integer.parseInt(newsHolder.dateParts[0]);
            int gm = Integer.parseInt(newsHolder.dateParts[1]);
            int gd = Integer.parseInt(newsHolder.dateParts[2]);

            // Day of the Gregorian year on which the Persian year begins
            int nowruzDay = 79;
            // Cumulative days before each month: daysSum for a common year, monthStartDays for a
            // leap year with 29 February.
            int[] daysSum = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
            int[] monthStartDays = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};

            int dayOffset = 0;

            // Years not divisible by 4 use the common-year table with an offset of 10, or 11 when
            // gy is after 1996 and gy % 4 == 1 (for example 2021); years divisible by 4 keep the
            // leap table with offset 10, and before 1996 Nowruz moves to day 80.
            if (gy % 4 != 0) {
                dayOffset = gy > 1996 && gy % 4 == 1 ? 11 : 10;
                monthStartDays = daysSum;
            } else {
                dayOffset = 10;
                if (gy < 1996) {
                    nowruzDay = 80;
                }
            }
            gm = gm - 1;
            // Day of the Gregorian year, e.g. 2023-03-21 gives 21 + 59 = 80.
            newsHolder.jalaliDate.day  = gd + monthStartDays[gm];

            // Days up to nowruzDay belong to the end of the previous Persian year: adding
            // dayOffset and splitting into 30-day months gives months 10 to 12, e.g. 2023-01-15
            // gives 15 + 10 = 25, month 25 / 30 + 10 = 10, day 25, year 2023 - 622 = 1401.
            if (newsHolder.jalaliDate.day <= nowruzDay) {
                newsHolder.jalaliDate.day = newsHolder.jalaliDate.day + dayOffset;
                if (newsHolder.jalaliDate.day % 30 != 0) {
                    newsHolder.jalaliDate.month = newsHolder.jalaliDate.day / 30 + 10;
                    newsHolder.jalaliDate.day = newsHolder.jalaliDate.day % 30;
                } else {
                    // An exact multiple of 30 is the 30th of the previous month, hence + 9 instead
                    // of + 10, e.g. 60 gives month 11, day 30, while 61 gives month 12, day 1.
                    newsHolder.jalaliDate.month = newsHolder.jalaliDate.day / 30 + 9;
                    newsHolder.jalaliDate.day = 30;
                }

                newsHolder.jalaliDate.year = gy - 622;
            } else {
                // Later days count from Nowruz: the first 186 days fill six 31-day months and the
                // rest are 30-day months from month 7, e.g. 2023-03-21 gives day 1, month 1, year
                // 1402, and 2023-10-01 gives 274 - 79 = 195, then 195 - 186 = 9, so month 7, day
                // 9.
                newsHolder.jalaliDate.day = newsHolder.jalaliDate.day - nowruzDay;
                if (newsHolder.jalaliDate.day > 186) {
                    newsHolder.jalaliDate.day = newsHolder.jalaliDate.day - 186;
                    if (newsHolder.jalaliDate.day % 30 != 0) {
                        newsHolder.jalaliDate.month = newsHolder.jalaliDate.day / 30 + 7;
                        newsHolder.jalaliDate.day = newsHolder.jalaliDate.day % 30;
                    } else {
                        newsHolder.jalaliDate.month = newsHolder.jalaliDate.day / 30 + 6;
                        newsHolder.jalaliDate.day = 30;
                    }
                } else {
                    // A count of 31 or 186 lands on the 31st of month 1 or 6 through this branch.
                    if (newsHolder.jalaliDate.day % 31 == 0) {
                        newsHolder.jalaliDate.month = newsHolder.jalaliDate.day / 31;
                        newsHolder.jalaliDate.day = 31;
                    } else {
                        newsHolder.jalaliDate.month = newsHolder.jalaliDate.day / 31 + 1;
                        newsHolder.jalaliDate.day = newsHolder.jalaliDate.day % 31;
                    }
                }
                newsHolder.jalaliDate.year = gy - 621;
            }
            // Printed as year/month/day without zero padding, e.g. 1402/7/9.
            newsHolder.dateText = newsHolder.jalaliDate.year + "/" + newsHolder.jalaliDate.month + "/" + newsHolder.jalaliDate.day;
        }

        newsHolder.timeView.setText(""  + newsHolder.dateText);

        String content = news.getContent();
        if(content != null && !content.isEmpty()) {
            // hasContent is read further down to choose whether the image gets rounded corners.
            newsHolder.hasContent = true;
            newsHolder.contentView.setVisibility(View.VISIBLE);
            // A body is cut only when more than 100 characters follow index 521, that is when its
            // length exceeds 621: a 600-character body is shown whole, a 700-character one is cut
            // to its first 520 characters.
            if(content.length() > 520 && content.substring(521, content.length()).length() > 100) {
                final String shortContent = content.substring(0, 520);
                // A new listener is made on each bind so it carries this item's full and cut texts
                // for the recycled holder.
                newsHolder.moreButton.setOnClickListener(new ExpandNewsClickListener(newsHolder, content, shortContent));
                newsHolder.contentView.setText((Html.fromHtml(shortContent)) + "...");
                newsHolder.moreLayout.setVisibility(View.VISIBLE);
                newsHolder.moreButton.setText("ادامه خبر");
            }
            else {
                newsHolder.moreLayout.setVisibility(View.GONE);
                newsHolder.contentView.setText((Html.fromHtml(content)));
            }
        }
        else {
            newsHolder.contentView.setVisibility(View.GONE);
            newsHolder.moreLayout.setVisibility(View.GONE);
            newsHolder.hasContent = false;
        }

        // Each entry of buttons must give title, action and uop; buttonsLayout is cleared first so
        // a recycled holder drops the previous item's buttons.
        ArrayList buttons = news.getButtons();
        if(buttons != null && !buttons.isEmpty()) {
            newsHolder.buttonsLayout.removeAllViews();
            newsHolder.buttonsLayout.setVisibility(View.VISIBLE);
            newsHolder.buttonsTopLine.setVisibility(View.VISIBLE);
            // Each button gets weight 100 / count; an empty list hides the bar instead.
            newsHolder.buttonLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 100 / buttons.size());
            // A JSONException stops the loop at the bad entry, and buttons already added stay in
            // the layout.
            try {
                JSONArray buttonsRoot = new JSONArray(buttons);

                // Entries are added from last to first, so the last JSON entry appears first in
                // buttonsLayout; a 1dp divider follows every button except the one for entry 0,
                // giving one divider between each pair.
                for(int i = buttonsRoot.length() - 1; i >= 0; i--) {
                    JSONObject button = buttonsRoot.getJSONObject(i);
                    String title = button.getString("title");
                    String action = button.getString("action");
                    String uop = button.getString("uop");
                    newsHolder.addButton(title, new ButtonActionListener(newsHolder, action, uop));

                    if(i > 0) {
                        LinearLayout.LayoutParams dividerLayout = new LinearLayout.LayoutParams(GBase.dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT);
                        ImageView divider = new ImageView(GBase.getContext());
                        newsHolder.buttonsLayout.addView(divider);
                        divider.setBackgroundColor(Color.parseColor("#18000000"));
                        divider.setLayoutParams(dividerLayout);
                    }
                }
            } catch(JSONException e) {
                e.getMessage();
            }
        }
        else {
            newsHolder.buttonsTopLine.setVisibility(View.GONE);
            newsHolder.buttonsLayout.setVisibility(View.GONE);
        }

        String imageUrl = news.getImageUrl();
        if(imageUrl != null && !imageUrl.isEmpty()) {
            // With a body shown, the image gets no rounding at all.
            if(newsHolder.hasContent) {
                newsHolder.imageView.setCornerRadius(0);
            }
            else {
                // Square top corners, 6dp rounded bottom corners
                RoundedImageView imageView = newsHolder.imageView;
                float density = imageView.getResources().getDisplayMetrics().density;
                float topRadius = 0.0f * density;
                float bottomRadius = density * 6.0f;
                imageView.setCornerRadius(topRadius, topRadius, bottomRadius, bottomRadius);
            }

            newsHolder.imageView.setVisibility(View.VISIBLE);
            // Load the image, showing the sand clock until it arrives
            RequestCreator request = Picasso.get().load(imageUrl);
            request.placeholder(DrawableResources.ic_gray_56dp_sand_clock);
            request.noFade();

            // On success ImageLoadListener switches the image height to WRAP_CONTENT and clears
            // its background resource.
            request.into(newsHolder.imageView, new ImageLoadListener(newsHolder));
        }
        else {
            newsHolder.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Views of one news card plus scratch state (dateText, timestamp, date parts, jalaliDate,
     * hasContent, buttonLayoutParams) that onBindViewHolder overwrites on each bind.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout rootLayout;
        public LinearLayout.LayoutParams itemLayoutParams;
        public int horizontalMargin;
        public int verticalMargin;
        public final MyTextView titleView;
        public final MyTextView timeView;
        public final MyTextView contentView;
        public final MyTextView moreButton;
        public final ImageView buttonsTopLine;
        public final RoundedImageView imageView;
        public final LinearLayout buttonsLayout;
        public final LinearLayout moreLayout;
        public LinearLayout.LayoutParams buttonLayoutParams;
        public long nowTime;
        public String dateText;
        public long timestamp;
        public PersianDate jalaliDate;
        public String[] dateAndTime;
        public String[] dateParts;
        public boolean hasContent;

        public NewsViewHolder(View view) {
            super(view);
            this.rootLayout = view.findViewById(ViewIds.llRoot);
            this.titleView = view.findViewById(ViewIds.txtTitle);
            this.timeView = view.findViewById(ViewIds.txtTime);
            this.imageView = view.findViewById(ViewIds.img);
            this.contentView = view.findViewById(ViewIds.txtContent);
            this.buttonsTopLine = view.findViewById(ViewIds.imgButtonsTopLine);
            this.buttonsLayout = view.findViewById(ViewIds.llButtons);
            this.moreButton = view.findViewById(ViewIds.txtMore);
            this.moreLayout = view.findViewById(ViewIds.llMore);
            // Margins are pixel sizes read from dimension resources through GBase.getContext(),
            // and this one params instance is reused by every bind.
            itemLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            horizontalMargin = GBase.getContext().getResources().getDimensionPixelSize(Dimens._12sdp);
            verticalMargin = GBase.getContext().getResources().getDimensionPixelSize(Dimens._18sdp);

            // Read once per holder, so a holder reused long after creation still compares dates
            // against this earlier time.
            nowTime = AppPreferences.getCurrentTime();
            // LinkMovementMethod makes links in the HTML body clickable.
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        /**
         * Adds one button using the current buttonLayoutParams, so that field must be set before
         * this call; the text is centred.
         */
        public final void addButton(String label, View.OnClickListener listener) {
            MyTextView btn = new MyTextView();
            btn.setText(label);
            btn.setTextSizeFromDimen(Dimens._10ssp);
            btn.setTextColor("#434343");
            btn.setFontFamily("iransans_bold");
            btn.setGravity(Gravity.CENTER);
            btn.setLayoutParams(buttonLayoutParams);
            btn.setOnClickListener(listener);
            buttonsLayout.addView(btn);
        }
    }
}
