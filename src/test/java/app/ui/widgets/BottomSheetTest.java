/*
 * Drives BottomSheet under Robolectric with listeners that record each callback name in calls, so
 * tests can check which callbacks ran and in what order. Covers button callbacks with and without
 * dismissOnAction, back handling, and how queued messages and the title are rendered on show.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.GBase;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class BottomSheetTest {

    private final List<String> calls = new ArrayList<>();
    private BottomSheet sheet;

    @Before
    public void setUp() {
        // The sheet needs an activity in GBase.currentActivity to show in. tearDown clears it so
        // no test sees another test's activity.
        GBase.currentActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        sheet = new BottomSheet();
        sheet.listener = new BottomSheet.ActionListener() {
            @Override
            public void onPrimaryClick() {
                calls.add("primary");
            }

            @Override
            public void onSecondaryClick() {
                calls.add("secondary");
            }
        };
        sheet.backListener = new BottomSheet.BackListener() {
            @Override
            public void onBack() {
                calls.add("back");
            }
        };
    }

    @After
    public void tearDown() {
        GBase.currentActivity = null;
    }

    @Test
    public void buttonsCallTheListenerAndDismissUnlessTurnedOff() {
        // Setting both button labels makes the buttons row visible.
        sheet.setPrimaryButton("خروج").setSecondaryButton("فعلا نه");
        sheet.show();
        assertEquals(View.VISIBLE, sheet.buttonsLayout.getVisibility());

        sheet.secondaryButton.performClick();
        assertFalse(sheet.isShowing());

        // With dismissOnAction off, a button still calls its listener but the sheet stays open. So
        // calls ends with secondary, then primary.
        sheet.dismissOnAction = false;
        sheet.show();
        sheet.primaryButton.performClick();
        assertTrue(sheet.isShowing());
        assertEquals(Arrays.asList("secondary", "primary"), calls);
    }

    @Test
    public void backDismissesThenCallsTheBackListener() {
        sheet.show();
        // Back dismisses the sheet and reports to backListener, so only back is recorded.
        sheet.onBackPressed();
        assertFalse(sheet.isShowing());
        assertEquals(Arrays.asList("back"), calls);
    }

    @Test
    public void queuedMessagesAreShownAsLines() {
        // Each added message becomes a line, and each <br> inside a message splits it further. So
        // a and b<br>c show as three lines.
        sheet.setTitleText("عنوان").addMessage("a").addMessage("b<br>c");
        sheet.show();
        assertEquals(View.VISIBLE, sheet.messageView.getVisibility());
        assertEquals("a\nb\nc", sheet.messageView.getText().toString());
        assertEquals("عنوان", sheet.titleView.titleView.getText().toString());
    }
}
