/*
 * Drawer menu action that opens SetMobileNumberActivity, using GBase.currentActivity as both the
 * context and the launcher. The MainActivity passed to the constructor is not stored.
 */
package app.recharge;

import activity.MainActivity;
import activity.SetMobileNumberActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class SetMobileNumberOpener implements DrawerMenu.DrawerItemAction
{
	public SetMobileNumberOpener(MainActivity activity)
	{
	
	}
	
	@Override
	public void execute()
	{
		List<String> tempParams = new ArrayList<>();
		Intent intent = new Intent(GBase.currentActivity, SetMobileNumberActivity.class);
		String[] values;
		// each entry is written as "key:is:value"
		for (int i = 0; i < tempParams.size(); i++)
		{
			// An entry without the separator yields a one-element array, so values[1] needs the
			// separator to be present.
			values = tempParams.get(i).split(":is:");
			intent.putExtra(values[0], values[1]);
		}
		GBase.currentActivity.startActivity(intent);
	}
	
}
