/*
 * Robolectric tests of AppsActivity's paged list against the stub server. Scrolling near the end
 * of each loaded page requests the next page, until a short page sets endReached. Going offline
 * shows a retry box, which reloads once api.server points back at the stub.
 */
package activity;

import static activity.Screens.tap;
import static activity.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import model.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    @Rule
    public final Screens.Server server = new Screens.Server();

    @Test
    public void scrollingLoadsTheNextPagesAndATapOpensTheApp() {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class,
                new Intent().putExtra("TITLE", "اپلیکیشن‌ها")).setup().get();
        // The first page loads asynchronously. Waiting for the adapter and a bound row avoids
        // scrolling an empty list.
        waitUntil(() -> activity.adapter != null && activity.views.recyclerView.getChildCount() > 0);
        RecyclerView list = activity.views.recyclerView;

        list.scrollToPosition(9);
        // Pages hold 10 apps, so scrolling to row 9 loads the second page and the list reaches 20
        // items.
        waitUntil(() -> activity.adapter.getItemCount() == 20);
        list.scrollToPosition(19);
        // The third page brings only 5, fewer than 10, which sets endReached at 25 items.
        waitUntil(() -> activity.adapter.getItemCount() == 25 && activity.endReached);
        list.scrollToPosition(24);
        Screens.idleFor(300);
        // Scrolling to the last row after the end asks nothing more, so the server sees three
        // requests in all.
        assertEquals(3, server.received("/apps/get-app-list/").size());
        for (int i = 0; i < 25; i++) {
            // Ids 1 to 25 in order show the pages were appended without gaps or duplicates.
            assertEquals(i + 1, activity.adapter.apps.get(i).getId());
        }

        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list, list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppViewActivity.class.getName(), next.getComponent().getClassName());
        // The tapped app travels as Gson JSON in the data extra.
        App app = new Gson().fromJson(next.getStringExtra("data"), App.class);
        assertEquals("example.app1", app.getPackageName());
    }

    @Test
    public void withoutConnectionTheRetryBoxReloads() {
        // api.server is pointed at an unreachable port so the first load fails.
        System.setProperty("api.server", "http://127.0.0.1:1");
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        // The test waits until the info box holds three children before looking for the retry
        // text.
        waitUntil(() -> activity.views.infoBox.viewsContainer.getChildCount() == 3);
        // The property is restored before retrying, so the reload reaches the stub and the list
        // starts again from id 1.
        System.setProperty("api.server", server.url());
        Screens.withText(activity.views.infoBox, "تلاش دوباره").performClick();
        waitUntil(() -> activity.adapter != null);
        assertEquals(1, activity.adapter.apps.get(0).getId());
    }
}
