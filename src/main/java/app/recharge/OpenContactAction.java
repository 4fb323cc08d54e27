/*
 * Drawer action that starts ContactActivity from the activity GBase currently holds.
 */
package app.recharge;

import activity.ContactActivity;
import activity.MainActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class OpenContactAction implements DrawerMenu.DrawerItemAction {
    public OpenContactAction(MainActivity activity) { }

    @Override
    public void execute() {
        List<String> stringList = new ArrayList<String>();

        Intent intent = new Intent(GBase.currentActivity, ContactActivity.class);
        // The list is empty, so the loop never runs and the intent carries no extras.
        for (int i = 0; i < stringList.size(); i++) {
            String[] input = stringList.get(i).split(":is:");
            intent.putExtra(input[0], input[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
