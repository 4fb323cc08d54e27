/*
 * Opens AboutActivity from the current activity when its drawer item runs; no extras are passed,
 * and the constructor ignores its MainActivity argument.
 */
package app.recharge;

import activity.AboutActivity;
import activity.MainActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class AboutMenuAction implements DrawerMenu.DrawerItemAction
{
    @Override
    public void execute() {
        // The list starts and stays empty, so the key:is:value loop below adds no extras.
        List<String> parameters = new ArrayList<>();
        Intent intent = new Intent(GBase.currentActivity, AboutActivity.class);
        for (int i = 0; i < parameters.size(); ++i) {
            String[] parts = parameters.get(i).split(":is:");
            intent.putExtra(parts[0], parts[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }

    public AboutMenuAction(MainActivity mainActivity) {
    }
}
