/*
 * Drawer menu action that asks the held MainActivity to refresh its content when chosen.
 */
package app.recharge;

import activity.MainActivity;

import app.support.DrawerMenu;

public class MainRefreshAction implements DrawerMenu.DrawerItemAction {
    public final MainActivity activity;

    public MainRefreshAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.refresh();
    }
}
