package app.recharge;

import activity.MainActivity;
import activity.NewsActivity;

import android.content.Intent;
import android.view.View;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens NewsActivity. The list is empty, so the loop adds no extras.
 */
public class OpenNewsListener implements View.OnClickListener
{
    /**
     * The activity argument is ignored. GBase.currentActivity is used to start the screen.
     */
    public OpenNewsListener(MainActivity activity) {}

    @Override
    public void onClick(View v)
    {
        List<String> val = new ArrayList<>();

        Intent intent = new Intent(GBase.currentActivity, NewsActivity.class);
        for (int i = 0; i < val.size(); i++)
        {
            String s = val.get(i);
            String[] ss = s.split(":is:");
            intent.putExtra(ss[0], ss[1]);
        }
        GBase.currentActivity.startActivity(intent);
    }
}
