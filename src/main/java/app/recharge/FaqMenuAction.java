/*
 * Opens FaqActivity from the current activity when its drawer item runs, passing TYPE set to terms
 * as an intent extra.
 */
package app.recharge;

import activity.FaqActivity;
import activity.MainActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class FaqMenuAction implements DrawerMenu.DrawerItemAction
{
    @Override
    public void execute() {
        List<String> parameters = new ArrayList<>();
        // Entries use key:is:value form; the loop splits each on the separator into an extra's
        // name (part 0) and value (part 1).
        parameters.add("TYPE" + ":is:" + "terms");
        Intent intent = new Intent(GBase.currentActivity, FaqActivity.class);
        for (int i = 0; i < parameters.size(); ++i) {
            String[] parts = parameters.get(i).split(":is:");
            intent.putExtra(parts[0], parts[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }

    public FaqMenuAction(MainActivity mainActivity) {
    }
}
