package widget.my;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.GBase;
import helper.tools.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class MyAppUpdateExistTest {

    @After
    public void tearDown() {
        // Clears the static so the next test does not see this test's activity.
        GBase.currentActivity = null;
    }

    private MyAppUpdateExist banner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GBase.currentActivity = activity;
        return new MyAppUpdateExist(activity, Robolectric.buildAttributeSet().build());
    }

    @Test
    public void newerStoredVersionShowsOneBanner() {
        // One above the app's own version code counts as newer.
        AppPreferences.putInt("APP_LAST_VERSION", (int) AppPreferences.getVersionCode() + 1);
        MyAppUpdateExist banner = banner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals("نسخه جدید برنامه آماده است.", banner.titleView.getText().toString());
    }

    @Test
    public void noNewerVersionHidesTheBanner() {
        // With no newer version stored, the banner is GONE.
        assertEquals(View.GONE, banner().getVisibility());
    }
}
