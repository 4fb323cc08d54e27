/*
 * Click listener for BaseActivity's right action-bar button: while the menu icon is shown it opens
 * or closes the right drawer, otherwise it acts as the Back button.
 */
package app.recharge;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.support.DrawerMenu;

public class DrawerToggleListener implements View.OnClickListener {
    public final BaseActivity activity;

    @Override
    public void onClick(View view) {
        // menuIconShown is set in BaseActivity.onCreate only in feature mode, which is also the
        // only mode where drawerHelper is created.
        if (activity.actionBar.menuIconShown) {
            DrawerMenu drawerHelper = activity.drawerHelper;

            DrawerLayout drawerLayout = drawerHelper.drawerLayout;

            boolean isDrawerOpen = drawerLayout.isDrawerOpen(Gravity.RIGHT);

            if (isDrawerOpen) {
                drawerHelper.drawerLayout.closeDrawers();
            } else {
                // openDrawer throws when there is no right-gravity drawer.
                drawerHelper.drawerLayout.openDrawer(Gravity.RIGHT, true);
            }
        } else {
            activity.onBackPressed();
        }
    }

    public DrawerToggleListener(BaseActivity activity) {
        this.activity = activity;
    }
}
