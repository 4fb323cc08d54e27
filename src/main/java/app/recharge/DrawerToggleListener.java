package app.recharge;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.support.DrawerMenu;

/**
 * The action bar's right button opens or closes the right-hand drawer when the menu icon is shown,
 * and acts as Back otherwise.
 */
public class DrawerToggleListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public void onClick(View view) {
        if (activity.actionBar.menuIconShown) {
            DrawerMenu drawerHelper = activity.drawerHelper;

            DrawerLayout drawerLayout = drawerHelper.drawerLayout;

            View view2 = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
            boolean isDrawerOpen = view2 != null ? drawerLayout.isDrawerOpen(view2) : false;

            if (isDrawerOpen) {
                drawerHelper.drawerLayout.closeDrawers(false);
            } else {
                DrawerLayout drawerLayout2 = drawerHelper.drawerLayout;

                View drawerView = drawerLayout2.findDrawerWithGravity(Gravity.RIGHT);

                // openDrawer would fail without a right-gravity drawer, so this throws the same
                // error explicitly.
                if (drawerView != null) {
                    drawerLayout2.openDrawer(drawerView, true);
                } else {
                    throw new IllegalArgumentException(
                            "No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.RIGHT));
                }
            }
        } else {
            activity.onBackPressed();
        }
    }

    public DrawerToggleListener(BaseActivity activity) {
        this.activity = activity;
    }
}
