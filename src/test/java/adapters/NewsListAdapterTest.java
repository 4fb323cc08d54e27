/*
 * Parses one news item from JSON, binds it through NewsListAdapter and checks what the view holder
 * shows. The checks cover the date text, the button bar, the shortened and expanded content, and a
 * button's link action. bind sets GBase.currentActivity and AppPreferences first, then creates a
 * holder inside a throwaway FrameLayout and binds position 0.
 */
package adapters;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import core.GBase;

import helper.tools.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    private NewsListAdapter.NewsViewHolder bind(String json) {
        // The holder's parent is built on GBase.currentActivity, so that activity is set before
        // the adapter creates views.
        GBase.currentActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.initialize();
        // The anonymous TypeToken subclass gives Gson the generic List<News> type, which a plain
        // class literal cannot express.
        List<News> news = new Gson().fromJson(json, new TypeToken<List<News>>() {}.getType());
        NewsListAdapter adapter = new NewsListAdapter(news);
        NewsListAdapter.NewsViewHolder holder = (NewsListAdapter.NewsViewHolder)
                adapter.onCreateViewHolder(new FrameLayout(GBase.currentActivity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder;
    }

    private String dateShown(String date) {
        // Builds a one-item list with a fixed title and the given date. The date string is pasted
        // into the JSON as is.
        return bind("[{\"title\":\"t\",\"date\":\"" + date + "\"}]").timeView.getText().toString();
    }

    @Test
    public void olderThan90DaysShowsThePersianDateNewerShowsHowLongAgo() {
        // Dates more than 90 days old show a Persian-calendar date. For example, 2023-03-21 shows
        // 1402/1/1, the day before shows 1401/12/29, and 2024-03-19 shows 1402/12/29.
        assertEquals("1402/1/1", dateShown("2023-03-21 10:00:00"));
        assertEquals("1401/12/29", dateShown("2023-03-20 10:00:00"));
        assertEquals("1402/12/29", dateShown("2024-03-19 10:00:00"));
        assertEquals("1402/7/1", dateShown("2023-09-23 10:00:00"));
        // The date two hours back is written in the same pattern the JSON uses, and it shows as a
        // relative phrase instead of a calendar date.
        String twoHoursAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 7200 * 1000L));
        assertEquals("2 ساعت پیش", dateShown(twoHoursAgo));
    }

    @Test
    public void aMissingOrMalformedDateShowsNoDate() {
        // Both an absent date and unparseable text leave timeView empty, and binding does not
        // fail.
        assertEquals("", bind("[{\"title\":\"t\"}]").timeView.getText().toString());
        assertEquals("", dateShown("soon"));
    }

    @Test
    public void anEmptyButtonListHidesTheButtonBar() {
        NewsListAdapter.NewsViewHolder holder = bind("[{\"title\":\"t\",\"date\":\"2023-03-21 10:00:00\",\"buttons\":[]}]");
        // An explicit empty buttons array hides both the button bar and the line above it.
        assertEquals(View.GONE, holder.buttonsLayout.getVisibility());
        assertEquals(View.GONE, holder.buttonsTopLine.getVisibility());
    }

    @Test
    public void longContentIsCutAndExpandsAndButtonsRunTheirAction() {
        StringBuilder content = new StringBuilder();
        // The phrase is repeated until the content has at least 700 characters, so it is longer
        // than the shortened text, which measures 523 characters.
        while (content.length() < 700) {
            content.append("متن خبر ");
        }
        NewsListAdapter.NewsViewHolder holder = bind("[{\"title\":\"خبر\",\"date\":\"2023-03-21 10:00:00\",\"content\":\"" + content
                + "\",\"buttons\":[{\"title\":\"مشاهده\",\"action\":\"open-link\",\"uop\":\"https://news.example/a\"}]}]");
        assertEquals(View.VISIBLE, holder.moreLayout.getVisibility());
        assertEquals(523, holder.contentView.getText().length());

        // The first click shows the full content and relabels the button. The second click brings
        // back the 523-character text.
        holder.moreButton.performClick();
        assertEquals("کمتر", holder.moreButton.getText().toString());
        assertEquals(content.toString().trim(), holder.contentView.getText().toString().trim());
        holder.moreButton.performClick();
        assertEquals(523, holder.contentView.getText().length());

        assertEquals(1, holder.buttonsLayout.getChildCount());
        // A button with the open-link action starts an activity on GBase.currentActivity whose
        // data is the button's uop link.
        holder.buttonsLayout.getChildAt(0).performClick();
        assertEquals("https://news.example/a", org.robolectric.Shadows.shadowOf(GBase.currentActivity)
                .getNextStartedActivity().getData().toString());
    }
}
