/*
 * Fills the right-hand drawer of the current screen. The constructor finds the DrawerLayout and
 * the item container in the current activity by id. Each addItem call appends a right-aligned text
 * row at the bottom of the container, so items appear in the order they were added. A tap on a row
 * closes the drawer without animation and then runs that row's action.
 */
package app.support;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.recharge.BaseActivity;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import widget.my.MyTextView;

/**
 * The right-side drawer of the current screen (activity_base_main): its items close the drawer
 * at once, then run their action.
 */
public class DrawerMenu {
    public DrawerLayout drawerLayout;
    public LinearLayout itemsLayout;

    /**
     * Build this only after the activity's content holding drawerLayout and llDrawerItems is in
     * place, because both views are looked up once, here.
     */
    public DrawerMenu() {
        drawerLayout = BaseActivity.findView(R.id.drawerLayout);
        itemsLayout = BaseActivity.findView(R.id.llDrawerItems);
    }

    public MyTextView addItem(String title, final DrawerItemAction action) {
        MyTextView item = new MyTextView(GBase.currentActivity, null);
        item.setText(title);
        item.setTextColor(Color.parseColor("#333333"));
        item.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Padding is 16dp on the sides and 14dp above and below, converted to pixels for the
        // current screen density.
        item.setPadding(GBase.dpToPx(16), GBase.dpToPx(14), GBase.dpToPx(16), GBase.dpToPx(14));
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false skips the slide animation, so the drawer is already shut when the action
                // runs.
                drawerLayout.closeDrawer(Gravity.RIGHT, false);
                action.execute();
            }
        });
        itemsLayout.addView(item);
        return item;
    }

    public interface DrawerItemAction {
        void execute();
    }
}
