/*
 * Robolectric tests of AppScreenshotsActivity's paging. Each test opens it with a comma-joined URL
 * list and a start index passed as String extras. The tests then check the pager item, the
 * "n/total" text and the arrows' alpha: 0.05 for an arrow at an end, 0.3 otherwise.
 */
package activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import helper.tools.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppScreenshotsActivityTest {

    /**
     * The index goes in as a String, the way the app's launchers pass extras.
     */
    private AppScreenshotsActivity open(String urls, int index) {
        AppPreferences.initialize();
        // Picasso is registered before the pages start loading their images.
        Screens.registerPicasso();
        return Robolectric.buildActivity(AppScreenshotsActivity.class, new Intent()
                .putExtra("SCREENSHOTS_URL", urls).putExtra("CURRENT_INDEX", "" + index)).setup().get();
    }

    @Test
    public void opensAtTheChosenScreenshotAndTheArrowsPage() {
        AppScreenshotsActivity activity = open("http://127.0.0.1:1/3.jpg,http://127.0.0.1:1/2.jpg,http://127.0.0.1:1/1.jpg,", 0);
        // The trailing comma adds no entry, so three URLs give three pages.
        assertEquals(3, activity.adapter.getCount());
        // The pager runs last first. Index 0 of 3 lands on item 3 - 1 - 0 = 2, and the text reads
        // total minus item, 3 - 2 = 1.
        assertEquals(2, activity.views.pager.getCurrentItem());
        assertEquals("1/3", activity.views.infoText.getText().toString());
        assertEquals(0.05f, activity.views.rightArrow.getAlpha(), 0.001);

        // The left arrow lowers the item by one: from 2 to 1, which makes the text "2/3" and
        // leaves both arrows undimmed.
        activity.views.leftArrow.performClick();
        assertEquals(1, activity.views.pager.getCurrentItem());
        assertEquals("2/3", activity.views.infoText.getText().toString());
        assertEquals(0.3f, activity.views.rightArrow.getAlpha(), 0.001);
        assertEquals(0.3f, activity.views.leftArrow.getAlpha(), 0.001);

        // From item 1 the first click reaches 0, and the second click at 0 leaves it there.
        activity.views.leftArrow.performClick();
        activity.views.leftArrow.performClick();
        assertEquals(0, activity.views.pager.getCurrentItem());
        assertEquals("3/3", activity.views.infoText.getText().toString());
        assertEquals(0.05f, activity.views.leftArrow.getAlpha(), 0.001);
    }

    @Test
    public void withTwoScreenshotsOnlyTheArrowAtTheEndIsDimmed() {
        // Index 1 of 2 starts at item 2 - 1 - 1 = 0, where the left arrow is the dimmed one. The
        // right arrow then moves to item 1 and swaps which arrow is dimmed.
        AppScreenshotsActivity activity = open("http://127.0.0.1:1/2.jpg,http://127.0.0.1:1/1.jpg,", 1);
        assertEquals(0.05f, activity.views.leftArrow.getAlpha(), 0.001);
        activity.views.rightArrow.performClick();
        assertEquals(1, activity.views.pager.getCurrentItem());
        assertEquals(0.3f, activity.views.leftArrow.getAlpha(), 0.001);
        assertEquals(0.05f, activity.views.rightArrow.getAlpha(), 0.001);
    }
}
