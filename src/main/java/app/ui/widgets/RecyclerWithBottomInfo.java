/*
 * Vertical list with an info strip below it, inflated from a layout into this LinearLayout.
 * Callers fill recyclerView and bottomInfo directly.
 */
package app.ui.widgets;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import widget.my.MyBottomInfo;

public class RecyclerWithBottomInfo extends LinearLayout {

    public View rootView;
    public RecyclerView recyclerView;
    public MyBottomInfo bottomInfo;

    public RecyclerWithBottomInfo(){
        super(GBase.getContext());
        // In the layout editor nothing is inflated, so all three fields stay null there.
        if (!isInEditMode()){

            rootView = GBase.layoutInflater.inflate(LayoutRes.widget_my_recycler_view, this, true);
            recyclerView = rootView.findViewById(ViewIds.rv);
            // The layout manager is set here, so callers only need to supply an adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(GBase.getContext()));
            bottomInfo = rootView.findViewById(ViewIds.bottomInfo);
        }
    }
}
