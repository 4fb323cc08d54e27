/*
 * Drawer action that opens AppsActivity from whichever activity GBase currently holds. It passes a
 * title extra.
 */
package app.recharge;

import activity.AppsActivity;
import activity.MainActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class OpenAppsAction implements DrawerMenu.DrawerItemAction {

    public OpenAppsAction(MainActivity activity) { }

    @Override
    public void execute() {
        List<String> stringList = new ArrayList<>();

        stringList.add("TITLE:is:اپلیکیشن‌ها");

        Intent intent = new Intent(GBase.currentActivity, AppsActivity.class);
        for (int i = 0; i < stringList.size(); i++) {
            // Each entry has the form "key:is:value"; for example, "TITLE:is:..." becomes the
            // string extra TITLE. An entry without ":is:" would have no input[1].
            String[] input = stringList.get(i).split(":is:");
            intent.putExtra(input[0], input[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
