/*
 * Opens the apps screen from the current activity with a title extra. Extras are kept as
 * KEY:is:VALUE strings and split into string extras on the intent; the MainActivity passed to the
 * constructor is not kept.
 */
package app.recharge;

import activity.AppsActivity;
import activity.MainActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class OpenAppsListener implements View.OnClickListener
{
    public OpenAppsListener(MainActivity activity) {}

    @Override
    public void onClick(View v)
    {
        List<String> extras = new ArrayList<>();

        extras.add("TITLE" + ":is:" + "اپلیکیشن‌ها");

        Intent intent = new Intent(GBase.currentActivity, AppsActivity.class);
        for (int i = 0; i < extras.size(); i++)
        {
            String s = extras.get(i);
            // Each entry must have the form "KEY:is:VALUE". Without the separator, parts[1] throws.
            String[] parts = s.split(":is:");
            // split takes a regex, but :is: has no special characters; a value containing :is:
            // again would be cut at that point.
            intent.putExtra(parts[0], parts[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
