/*
 * Drawer menu action that calls back into MainActivity to perform its back navigation.
 */
package app.recharge;

import activity.MainActivity;

import app.support.DrawerMenu;

public class MainBackAction implements DrawerMenu.DrawerItemAction {
    public final MainActivity activity;

    public MainBackAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.goBack();
    }
}
