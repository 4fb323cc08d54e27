/*
 * Click listener that shows the MessageDialog it was built with, each time its view is tapped.
 */
package app.recharge;

import android.view.View;

import app.ui.widgets.MessageDialog;

public class DialogShowListener implements View.OnClickListener
{
	public final MessageDialog dialog;
	
	public DialogShowListener(BuyGiftCardActivity activity, MessageDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.show();
	}
	
}
