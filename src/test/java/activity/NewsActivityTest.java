/*
 * Tests the news list screen against a server rule. The tests cover loading the list and opening
 * an item's link, the offline box and its retry, and the unread count that a sync keeps. The
 * offline test sets the api.server system property to a closed local port, then back to
 * server.url() before retrying. Loading is asynchronous, so each check first polls with waitUntil.
 */
package activity;

import static activity.Screens.waitUntil;
import static activity.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.support.AppConfigLoader;
import app.support.AppDataSyncer;

import core.GBase;

import helper.tools.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.InfoEndpoints;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    @Rule
    public final Screens.Server server = new Screens.Server();

    @Test
    public void listLoadsFromTheServerAndItsButtonOpensTheLink() {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The wait covers both the adapter and at least one bound row, since the first row's texts
        // are checked next.
        waitUntil(() -> activity.newsAdapter != null && activity.views.recyclerView.getChildCount() > 0);

        assertEquals(3, activity.newsAdapter.getItemCount());
        View first = activity.views.recyclerView.getChildAt(0);
        withText(first, "بسته‌های جدید اینترنت");
        withText(first, "2 ساعت پیش");
        // Tapping the row's view button starts an intent whose data is the item's link.
        withText(first, "مشاهده").performClick();
        assertEquals("https://news.example/packs", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void withoutConnectionTheOfflineBoxRetries() throws Exception {
        System.setProperty("api.server", "http://127.0.0.1:1");
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // The test waits until the info box holds three views before looking for the no-access
        // text.
        waitUntil(() -> activity.views.infoBox.viewsContainer.getChildCount() == 3);
        withText(activity.views.infoBox, "عدم دسترسی به سرور");

        System.setProperty("api.server", server.url());
        // Retry loads again from the working address, after which the box is hidden and the three
        // items are listed.
        withText(activity.views.infoBox, "تلاش مجدد").performClick();
        waitUntil(() -> activity.newsAdapter != null);
        assertEquals(View.GONE, activity.views.infoBox.getVisibility());
        assertEquals(3, activity.newsAdapter.getItemCount());
    }

    @Test
    public void aNewItemIsUnreadAfterTheNextSyncUntilTheListIsOpened() {
        Robolectric.buildActivity(NewsActivity.class).setup();
        // Opening the list stores 3 as LATEST_NEWS_SERIES_VIEWED, matching the three items served.
        waitUntil(() -> AppPreferences.getInt("LATEST_NEWS_SERIES_VIEWED", 0) == 3);

        // A fourth item added on the server and a sync raise the unread count to 1. Opening the
        // list again shows four items and sets the count back to 0.
        server.get(InfoEndpoints.State.class).addNews("خبر تازه", "متن خبر تازه");
        new AppDataSyncer().sync(GBase.getContext());
        waitUntil(() -> AppConfigLoader.getUnreadNewsCount() == 1);

        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        waitUntil(() -> activity.newsAdapter != null);
        assertEquals(4, activity.newsAdapter.getItemCount());
        assertEquals(0, AppConfigLoader.getUnreadNewsCount());
    }
}
