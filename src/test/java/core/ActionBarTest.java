package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.DrawableResources;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class ActionBarTest {

    @After
    public void tearDown() {
        // Clears the static activity so the next test never reaches a destroyed one.
        GBase.currentActivity = null;
    }

    @Test
    public void titleAndAddedButtonsWork() {
        // The bar takes no context, so the current activity must be set before it is built.
        GBase.currentActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionBar bar = new ActionBar();
        // initViews swallows failures, so a missing view would only show up as a null field
        assertNotNull(bar.shadowImage);
        assertNotNull(bar.getEdtInputBar());

        bar.setTitle("خرید شارژ");
        assertEquals(View.VISIBLE, bar.titleText.getVisibility());
        // An empty title hides the title view rather than showing blank space.
        bar.setTitle("");
        assertEquals(View.GONE, bar.titleText.getVisibility());

        final boolean[] clicked = {false};
        bar.addImageButton(DrawableResources.ic_gray_56dp_help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicked[0] = true;
            }
        });
        // Each added image button goes into moreButtonsLayout, and its listener is attached to
        // that child.
        assertEquals(1, bar.moreButtonsLayout.getChildCount());
        bar.moreButtonsLayout.getChildAt(0).performClick();
        assertTrue(clicked[0]);
    }
}
