package widget.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import core.GBase;
import ir.imapay.irmci_internet_pack.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
public class MyButtonGroupTest {

    @After
    public void tearDown() {
        GBase.currentActivity = null;
    }

    private static MyButtonGroup newGroup(AppCompatActivity activity, final List<Integer> selected) {
        // The static is set before the group is made and is cleared in tearDown.
        GBase.currentActivity = activity;
        MyButtonGroup group = new MyButtonGroup(activity);
        group.listener = new MyButtonGroup.OnSelectedListener() {
            @Override
            public void onItemSelected(int itemTag) {
                selected.add(itemTag);
            }
        };
        return group;
    }

    /**
     * Tags follow the order of adding, from 0, while the layout runs right to left.
     */
    @Test
    public void firstAddedItemSitsRightmostAndTapsReportItsTag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<Integer> selected = new ArrayList<>();
        MyButtonGroup group = newGroup(activity, selected);
        group.addText("کارت").addText("آنلاین").build();

        // holder, separator, holder: the first item added is the last child (rightmost)
        assertEquals(3, group.getChildCount());
        ViewGroup rightmost = (ViewGroup) group.getChildAt(2);
        rightmost.performClick();

        assertEquals(1, selected.size());
        assertEquals(0, (int) selected.get(0));
        assertEquals(0, group.getSelectedItemTagId());
        // Selected text is #1D7FE0, and the other items stay #666666.
        assertEquals(Color.parseColor("#1D7FE0"), ((MyTextView) rightmost.getChildAt(0)).getCurrentTextColor());
        assertEquals(Color.parseColor("#666666"), ((MyTextView) ((ViewGroup) group.getChildAt(0)).getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void iconItemsAmongTextItemsShowTheirOwnIconsAtTheDefaultWidth() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final List<Integer> selected = new ArrayList<>();
        MyButtonGroup group = newGroup(activity, selected);
        group.addText("همه").addIcon(R.drawable.ic_gray_56dp_irmci, 0)
                .addIcon(R.drawable.ic_gray_56dp_irancell, R.drawable.ic_sc_56dp_irancell_active).build();

        // children: irancell, separator, irmci, separator, text
        ImageView irancell = (ImageView) ((ViewGroup) group.getChildAt(0)).getChildAt(0);
        ImageView irmci = (ImageView) ((ViewGroup) group.getChildAt(2)).getChildAt(0);
        // Icon items take the _24sdp width even among text items.
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._24sdp), irancell.getLayoutParams().width);

        // select() reports the tag to the listener just as a tap does.
        group.select(2);
        assertEquals(2, (int) selected.get(0));
        assertEquals(R.drawable.ic_sc_56dp_irancell_active, shadowOf(irancell.getDrawable()).getCreatedFromResId());
        // An active icon of 0 keeps the gray icon even when selected.
        assertEquals(R.drawable.ic_gray_56dp_irmci, shadowOf(irmci.getDrawable()).getCreatedFromResId());
        group.select(1);
        assertEquals(R.drawable.ic_gray_56dp_irmci, shadowOf(irmci.getDrawable()).getCreatedFromResId());
        // Selecting another item puts irancell back to its gray icon.
        assertEquals(R.drawable.ic_gray_56dp_irancell, shadowOf(irancell.getDrawable()).getCreatedFromResId());
    }
}
