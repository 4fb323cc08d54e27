/*
 * Opens the news screen from the current activity. It uses the same KEY:is:VALUE extras loop as
 * the apps listener, but the list starts empty, so the loop does nothing and the intent carries no
 * extras; the MainActivity argument is ignored.
 */
package app.recharge;

import activity.MainActivity;
import activity.NewsActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class OpenNewsListener implements View.OnClickListener
{
    public OpenNewsListener(MainActivity activity) {}

    @Override
    public void onClick(View v)
    {
        List<String> extras = new ArrayList<>();

        Intent intent = new Intent(GBase.currentActivity, NewsActivity.class);
        for (int i = 0; i < extras.size(); i++)
        {
            String s = extras.get(i);
            String[] parts = s.split(":is:");
            intent.putExtra(parts[0], parts[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
