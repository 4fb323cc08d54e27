/*
 * Robolectric test that opens AboutActivity, checks its name-and-version line, and checks that the
 * rate button starts a view intent carrying the Bazaar details link for the app's package.
 */
package activity;

import static activity.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import helper.tools.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameAndVersionAndTheRateButtonOpensTheStore() {
        // Preferences must exist before the activity opens, since AppPreferences getters fall back
        // to GBase.preferences.
        AppPreferences.initialize();
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        withText(activity.contentHolder.layout, "نت شارژ - نسخه 2.0");
        withText(activity.contentHolder.layout, "امتیازدهی به برنامه").performClick();
        assertEquals("bazaar://details?id=ir.imapay.irmci_internet_pack",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }
}
