/*
 * Tests MessageDialog under Robolectric. Button clicks reach a DialogCallback that records
 * positive, negative or neutral, and they dismiss the dialog unless dismissOnButtonClick is off.
 * Also checks that messages are joined as lines, that setInfo swaps the message for a loading info
 * box, and that show does nothing once the hosting activity is finishing. The activity is kept for
 * the finishing case and the resource lookup.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import widget.my.MyInfoBox;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class MessageDialogTest {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private MessageDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        GBase.currentActivity = activity;
        dialog = new MessageDialog();
        dialog.callback = new MessageDialog.DialogCallback() {
            @Override
            public void onPositiveClick() {
                calls.add("positive");
            }

            @Override
            public void onNegativeClick() {
                calls.add("negative");
            }

            @Override
            public void onNeutralClick() {
                calls.add("neutral");
            }
        };
    }

    @After
    public void tearDown() {
        GBase.currentActivity = null;
    }

    @Test
    public void buttonsCallBackThenDismiss() {
        dialog.title = "حذف";
        dialog.positiveText = "بله";
        dialog.negativeText = "خیر";
        dialog.addMessage("a").addMessage("b");
        dialog.show();

        assertTrue(dialog.isShowing());
        assertEquals("a\nb", dialog.messageView.getText().toString());
        // With positive and negative labels but no neutral one, only the first separator is
        // visible.
        assertEquals(View.VISIBLE, dialog.separator1.getVisibility());
        assertEquals(View.GONE, dialog.separator2.getVisibility());

        dialog.negativeButton.performClick();
        assertFalse(dialog.isShowing());

        // The same dialog is shown again with dismissal off. The positive callback runs and the
        // dialog stays up, so calls reads negative, then positive.
        dialog.dismissOnButtonClick = false;
        dialog.show();
        dialog.positiveButton.performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("negative", "positive"), calls);
    }

    @Test
    public void setInfoShowsALoadingBoxInsteadOfTheMessage() {
        // The earlier message is dropped: the content holds the info box as its only child, with
        // its progress wheel showing.
        dialog.addMessage("ignored");
        dialog.setInfo("لطفا صبر کنید");
        dialog.show();

        MyInfoBox box = (MyInfoBox) dialog.contentLayout.getChildAt(0);
        assertEquals(1, dialog.contentLayout.getChildCount());
        assertEquals(View.VISIBLE, box.progressWheel.getVisibility());
        View text = box.viewsContainer.getChildAt(0);
        // The box's text gets a top padding equal to the _20sdp dimension from the activity's
        // resources.
        assertEquals(activity.getResources().getDimensionPixelSize(app.resources.Dimens._20sdp), text.getPaddingTop());
    }

    @Test
    public void notShownOnceTheActivityIsFinishing() {
        dialog.positiveText = "باشه";
        // A finishing activity makes show return without displaying the dialog.
        activity.finish();
        dialog.show();
        assertFalse(dialog.isShowing());
    }
}
