/*
 * Drawer menu action that opens the credit cards screen. It uses GBase.currentActivity both as the
 * context of the intent and as the activity that starts it. The MainActivity given to the
 * constructor is kept in a public field.
 */
package app.recharge;

import activity.MainActivity;
import activity.credit_card.CreditCardsActivity;

import android.content.Intent;

import app.support.DrawerMenu;

import core.GBase;

import java.util.ArrayList;
import java.util.List;

public class CreditCardsOpener implements DrawerMenu.DrawerItemAction
{
	public final MainActivity activity;
	
	public CreditCardsOpener(MainActivity mainActivity)
	{
		this.activity = mainActivity;
	}
	
	@Override
	public void execute()
	{
		List<String> tempParams = new ArrayList<>();
		Intent intent = new Intent(GBase.currentActivity, CreditCardsActivity.class);
		String[] values;
		// each entry is written as "key:is:value"
		for (int i = 0; i < tempParams.size(); i++)
		{
			// Each entry must contain the separator, so that values[0] is the key and values[1] is
			// the value; an entry with no separator yields a one-element array.
			values = tempParams.get(i).split(":is:");
			intent.putExtra(values[0], values[1]);
		}
		GBase.currentActivity.startActivity(intent);
	}
	
}
