/*
 * Drawer action that launches NewsActivity from the activity GBase currently holds.
 */
package app.recharge;

import activity.MainActivity;
import activity.NewsActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class OpenNewsAction implements DrawerMenu.DrawerItemAction {
    public OpenNewsAction(MainActivity activity) { }

    @Override
    public void execute() {
        List<String> stringList = new ArrayList<String>();

        Intent intent = new Intent(GBase.currentActivity, NewsActivity.class);
        // With an empty list this loop is skipped, so the intent has no extras.
        for (int i = 0; i < stringList.size(); i++) {
            String[] input = stringList.get(i).split(":is:");
            intent.putExtra(input[0], input[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
