/*
 * Checks that an OptionsPanel built into a MessageDialog reports the position of a tapped row.
 * Rows are added before build, the dialog is shown, and the main looper is idled so the
 * RecyclerView lays out its rows. A real down and up touch pair then goes to the list, rather than
 * a direct click.
 */
package app.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resources.DrawableResources;
import core.GBase;
import widget.my.MyListItemView;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class OptionsPanelTest {

    @After
    public void tearDown() {
        GBase.currentActivity = null;
    }

    @Test
    public void tappingARowReportsItsPosition() {
        GBase.currentActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<Integer> picked = new ArrayList<>();
        MessageDialog dialog = new MessageDialog();
        OptionsPanel panel = dialog.createContentView();
        // The first row has a meta text and shows it. The second row, added with addTitle only,
        // hides its meta view.
        panel.addOption(DrawableResources.ic_gray_56dp_star, "بازار", "جدید").addTitle("مایکت");
        panel.listener = new OptionsPanel.OptionSelectListener() {
            @Override
            public void onOptionSelected(int position) {
                picked.add(position);
            }
        };
        panel.build();
        dialog.show();
        // Idling runs the pending layout so that getChildAt returns the rows.
        shadowOf(Looper.getMainLooper()).idle();

        MyListItemView first = (MyListItemView) panel.recyclerView.getChildAt(0);
        assertEquals("جدید", first.metaView.getText().toString());
        assertEquals(View.GONE, ((MyListItemView) panel.recyclerView.getChildAt(1)).metaView.getVisibility());

        View second = panel.recyclerView.getChildAt(1);
        // The tap lands in the centre of the second row, with 50 ms between down and up. The
        // listener then gets position 1 exactly once.
        float x = second.getLeft() + second.getWidth() / 2f;
        float y = second.getTop() + second.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        panel.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(1, picked.size());
        assertEquals(1, (int) picked.get(0));
    }
}
