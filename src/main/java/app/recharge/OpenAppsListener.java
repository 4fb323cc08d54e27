package app.recharge;

import activity.AppsActivity;
import activity.MainActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens AppsActivity and passes the apps title as an intent extra.
 */
public class OpenAppsListener implements View.OnClickListener
{
    /**
     * The activity argument is not used. The listener starts from GBase.currentActivity.
     */
    public OpenAppsListener(MainActivity activity) {}

    @Override
    public void onClick(View v)
    {
        List<String> val = new ArrayList<>();

        val.add("TITLE" + ":is:" + "اپلیکیشن‌ها");

        Intent intent = new Intent(GBase.currentActivity, AppsActivity.class);
        for (int i = 0; i < val.size(); i++)
        {
            String s = val.get(i);
            // Each entry must have the form "KEY:is:VALUE". Without the separator, ss[1] throws.
            String[] ss = s.split(":is:");
            intent.putExtra(ss[0], ss[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
