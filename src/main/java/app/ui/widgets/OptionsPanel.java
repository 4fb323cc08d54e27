/*
 * Shows a vertical list of icon-and-title options in a RecyclerView placed inside container.
 * Callers add rows with addOption or addTitle, set layoutType and listener, then call build. build
 * puts the recycler into the container, gives the option list to the ItemAdapter, styles the
 * adapter by layoutType, and attaches a touch handler that passes each tapped row's position to
 * listener. After build, the adapter's items field refers to the same list object as options, not
 * a copy. While options is empty, build changes nothing and just returns this.
 */
package app.ui.widgets;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;

import app.main.RecyclerTouchHandler;

import app.resources.Dimens;
import app.resources.DrawableResources;

import core.GBase;

import helper.MyLinearLayoutManager;

import java.util.ArrayList;

import model.MyListItem;

public class OptionsPanel extends LinearLayout {

    /**
     * Picks a style preset in build. Values 0 and 1 each have one; any other value leaves the
     * adapter styled as constructed.
     */
    public int layoutType = 0;
    /**
     * Must be set before the first tap after build, because the tap callback calls it without a
     * null check.
     */
    public OptionSelectListener listener;
    public ItemAdapter adapter;
    public ArrayList<MyListItem> options = new ArrayList<>();
    public RecyclerView recyclerView;
    public RecyclerTouchHandler touchHandler;
    public ViewGroup container;

    public OptionsPanel() {
        super(GBase.getContext());
        // Defaults to this panel. A caller may point it at another ViewGroup before build, and
        // build then clears that group's children.
        this.container = this;
        this.adapter = new ItemAdapter(null);
        recyclerView = new RecyclerView(GBase.getContext(), null);

    }


    public OptionsPanel build() {
        // With no options, an earlier build's recycler contents and touch handler stay as they
        // were.
        if (options.size() > 0) {

            // Clearing first lets build run again, since adding a view that still has a parent
            // throws.
            container.removeAllViews();
            container.addView(recyclerView);

            adapter.items = options;
            if (layoutType == 0) {
                // Preset 0 sets no item height, subtitle styling or action background, unlike
                // preset 1.
                adapter.margins = new int[] {
                        Dimens._10sdp,
                        Dimens._8sdp,
                        Dimens._8sdp,
                        Dimens._8sdp
                };
                adapter.iconSizeRes = Dimens._22sdp;
                adapter.alpha = 0.85f;
                adapter.titleTextColor = Color.parseColor("#515151");
                adapter.padding = new int[]{-1, -1, Dimens._4sdp, -1};
                adapter.titleTextSizeRes = Dimens._11ssp;

            } else if (layoutType == 1) {
                // Preset 1 adds a fixed 36sdp row height, subtitle size and colour, and an action
                // background on top of the icon, title and alpha settings.
                adapter.margins = new int[]{Dimens._12sdp, -1, Dimens._10sdp, -1};
                adapter.itemHeightRes = Dimens._36sdp;
                adapter.iconSizeRes = Dimens._22sdp;
                adapter.alpha = 0.8f;
                adapter.titleTextColor = Color.parseColor("#515151");
                adapter.padding = new int[]{-1, -1, Dimens._8sdp, -1};
                adapter.titleTextSizeRes = Dimens._11ssp;
                adapter.subtitleTextSizeRes = Dimens._9sdp;
                adapter.actionBackgroundRes = DrawableResources.dr_budget_light_2;
                adapter.subtitleTextColor = Color.parseColor("#737373");
            }

            recyclerView.setClipToPadding(false);
            recyclerView.setLayoutManager(new MyLinearLayoutManager(GBase.getContext()));
            recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            recyclerView.isScrollbarFadingEnabled();
            recyclerView.setScrollBarFadeDuration(700);
            recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            recyclerView.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);
            recyclerView.setAdapter(adapter);

            // Rebuilding replaces the touch handler of an earlier build, so a tap fires once.
            if (this.touchHandler != null) {
                recyclerView.removeOnItemTouchListener(this.touchHandler);
            }
            // The tap callback forwards only the adapter position; long presses do nothing.
            RecyclerTouchHandler touchHandler = new RecyclerTouchHandler(recyclerView, true, new RecyclerTouchHandler.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    listener.onOptionSelected(position);
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });

            recyclerView.addOnItemTouchListener(touchHandler);
            // Kept so the next build can remove this handler before adding its own.
            this.touchHandler = touchHandler;
        }
        return this;
    }

    public interface OptionSelectListener {
        void onOptionSelected(int position);
    }

    public OptionsPanel addOption(int iconRes, String title, String badgeText) {
        MyListItem item = new MyListItem();

        // An iconRes of 0 means no icon, which is how addTitle makes text-only rows.
        if (iconRes != 0)
            item.setIcon(iconRes);

        item.setTitle(title);
        // Null or empty badge text leaves the item with no meta text.
        if (badgeText != null && !badgeText.isEmpty()) {
            item.setMetaText(badgeText);
        }

        options.add(item);
        return this;
    }

    public OptionsPanel addTitle(String title) {
        // Passes no icon and an empty badge, so the row carries only its title.
        return addOption(0, title, "");
    }

    public ItemAdapter getListAdapter() {
        return this.adapter;
    }

    /**
     * Returns the live list, so changes made through it reach the adapter once build has linked
     * the two.
     */
    public ArrayList<MyListItem> getOptions() {
        return options;
    }
}
