/*
 * Lets the user edit two saved mobile numbers, loading slots 1 and 2 from PhoneConstants into the
 * inputs. Save validates both fields and shows one dialog with a message for each failed field.
 * Only when none fail does it write both slots back. Cancel closes the screen without saving, and
 * the info button in the action bar shows a help dialog.
 */
package activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import app.recharge.BaseActivity;

import app.main.PhoneConstants;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import widget.my.MyButton;
import widget.my.MyEditText;

public class SetMobileNumberActivity extends BaseActivity
{
	public ViewHolder views;
	public String mobileNumber1;
	public String mobileNumber2;
	public MessageDialog infoDialog;
	public static final int defaultState = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if (!AppPreferences.isInitialized())
			AppPreferences.initialize();

		// The layout must be inflated before ViewHolder looks up its views.
		ViewStub stub = findViewById(R.id.layout_stub);
		stub.setLayoutResource(R.layout.activity_set_mobile_number);
		stub.inflate();

		// Keeps the soft keyboard closed when the screen opens, even though the screen has input
		// fields.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		views = new ViewHolder();

		actionBar.setTitle("شماره موبایل");
		actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				infoDialog = new MessageDialog();
				infoDialog.title = "راهنما";
				infoDialog.positiveText = "باشه";
				infoDialog.addMessage("- وجود شماره اصلی همیشه الزامی است و باید به درستی وارد شود.");
				infoDialog.addMessage("- شماره موبایل اصلی باید متعلق به خودتان باشد.");
				infoDialog.addMessage("- از شماره موبایل\u200cهای ذخیره شده تنها برای پر کردن سریعتر فرم\u200cها استفاده می\u200cشود.");
				infoDialog.show();
			}
		});

		mobileNumber1 = PhoneConstants.getMobileNumber(1);
		mobileNumber2 = PhoneConstants.getMobileNumber(2);
		// A slot with no stored number gives null here and leaves its field empty.
		if (mobileNumber1 != null)
			views.mobileNumber1Input.setText("" + mobileNumber1);
		if (mobileNumber2 != null)
			views.mobileNumber2Input.setText("" + mobileNumber2);

		views.saveButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// A fresh dialog for each tap keeps messages from an earlier failed save from
				// piling up.
				infoDialog = new MessageDialog();
				mobileNumber1 = views.mobileNumber1Input.getText() + "";
				mobileNumber2 = views.mobileNumber2Input.getText() + "";
				int errors = 0;

				// A valid number has exactly 11 characters and starts with "09". The length test
				// runs first, so substring is never reached on shorter input. For example,
				// "0912345678" (10 characters) fails and "09123456789" passes.
				if (mobileNumber1.length() != 11 || !mobileNumber1.substring(0, 2).equals("09"))
				{
					errors++;
					infoDialog.addMessage("شماره موبایل اصلی معتبر نیست.");
				}

				// The second number is optional
				if (mobileNumber2.length() > 0)
				{
					// Checked like the main number. A single-character input fails on length
					// before substring is reached.
					if (mobileNumber2.length() != 11 || !mobileNumber2.substring(0, 2).equals("09"))
					{
						errors++;
						infoDialog.addMessage("شماره موبایل دوم معتبر نیست.");
					}
				}

				// If either field fails, nothing is saved, not even a valid main number.
				if (errors > 0)
				{
					infoDialog.positiveText = "باشه";
					infoDialog.show();
				} 
				else
				{
					PhoneConstants.setMobileNumber(mobileNumber1, 1);
					// Slot 2 is written even when empty, so clearing the field replaces any number
					// saved there before.
					PhoneConstants.setMobileNumber(mobileNumber2, 2);
					ToastHelper.showSuccess("شماره موبایل با موفقیت ذخیره شد.");
				}
			}
		});

		views.cancelButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Leaves without saving, so edits in the fields are discarded.
				finish();
			}
		});
	}

	public class ViewHolder
	{
		public MyEditText mobileNumber1Input, mobileNumber2Input;
		public MyButton saveButton, cancelButton;

		public ViewHolder()
		{
			mobileNumber1Input = BaseActivity.findView(R.id.edtMobileNumber1);
			mobileNumber2Input = BaseActivity.findView(R.id.edtMobileNumber2);
			saveButton = BaseActivity.findView(R.id.btnSave);
			cancelButton = BaseActivity.findView(R.id.btnCancel);
		}
	}
}
