/*
 * Builds the FAQ screen from an intent and checks that the TYPE extra chooses both the title and
 * the entries. "terms" gives the terms title and three entries, while an intent with no extra
 * falls back to the general questions.
 */
package activity;

import static activity.Screens.withText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import helper.tools.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    /**
     * Both screens in the test are built through here, so AppPreferences is initialized before
     * each build.
     */
    private FaqActivity open(Intent intent) {
        AppPreferences.initialize();
        return Robolectric.buildActivity(FaqActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheEntriesOfTheRequestedType() {
        FaqActivity terms = open(new Intent().putExtra("TYPE", "terms"));
        assertEquals("قوانین و مقررات", terms.actionBar.titleText.getText().toString());
        // The terms list has exactly three entries under contentRoot, and withText below fails if
        // no entry carries that text.
        assertEquals(3, terms.contentRoot.getChildCount());
        withText(terms.contentRoot, "بازگشت وجه");

        FaqActivity general = open(new Intent());
        assertEquals("سوالات متداول", general.actionBar.titleText.getText().toString());
        withText(general.contentRoot, "مبلغ از حسابم کم شده ولی خرید انجام نشده است.");
    }
}
