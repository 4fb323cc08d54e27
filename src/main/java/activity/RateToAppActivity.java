/*
 * Collects a name, a 1 to 5 star rating and a comment, checks them, and posts them with channel
 * and device details as a feedback request. onCreate inflates the form into the layout stub,
 * builds a five-option rating dialog whose choice fills the rating field, and wires the send and
 * cancel buttons. The send handler validates the fields and either lists every problem in one
 * alert, or appends the rating to the message and calls sendMessage. sendMessage fires the request
 * and then shows a non-cancelable progress dialog.
 */
package activity;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import helper.tools.AppPreferences;

import app.main.HttpRequest;

import app.recharge.BaseActivity;
import app.recharge.RateDialogListener;
import app.recharge.RateSubmitCallback;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;

import widget.my.MyButton;
import widget.my.MyEditText;

public class RateToAppActivity extends BaseActivity {

//region Globals 
	
	public FormViews views;
	/**
	 * alertDialog is replaced on each failed send and again by sendMessage for the progress
	 * dialog; ratingDialog is built once in onCreate.
	 */
	public MessageDialog alertDialog,ratingDialog;
	/**
	 * 0 means no rating has been chosen yet; the rating dialog sets a value from 1 to 5.
	 */
	public int rating=0;
	/**
	 * userName and message are rebuilt on every send click, and sendMessage reads these fields
	 * directly rather than taking them as arguments.
	 */
	public String userName,message,channel,deviceInfo;

    /**
     * Each field looks up its widget by id when a FormViews is constructed, so an instance must
     * only be created once the layout holding those ids is inflated.
     */
    public class FormViews {
		public MyEditText nameInput = findView(ViewIds.edtName);
		public MyEditText rateInput = findView(ViewIds.edtRate);
		public MyEditText messageInput = findView(ViewIds.edtMessage);
		public MyButton sendButton = findView(ViewIds.btnSend);
		public MyButton cancelButton = findView(ViewIds.btnCancel);
	}

//endregion

//region LifeCycle Methods	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// AppPreferences is set up here because channel and deviceInfo below read package info
		// from it.
		if(!AppPreferences.isInitialized())
			AppPreferences.initialize();
		ViewStub stub = findViewById(ViewIds.layout_stub);
		stub.setLayoutResource(LayoutRes.activity_rate_ro_app);
		stub.inflate();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Created only after stub.inflate(), so the id lookups in FormViews can find the inflated
		// widgets.
		views=new FormViews();
		actionBar.setTitle("امتیاز به برنامه");

		this.channel = "APP:" + AppPreferences.getPackageInfo().packageName;
		DisplayMetrics metrics = new DisplayMetrics();
		// Only heightPixels of these metrics is used; the width in deviceInfo comes from
		// GBase.getScreenWidth() instead.
		GBase.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Produces a single line such as "AppVc:12, Sdk:30, Screen:1080*2340, Device:" followed by
		// the device name, which is sent as the extra field.
		this.deviceInfo = "AppVc:" + AppPreferences.getPackageInfo().versionCode
				+ ", Sdk:" + Build.VERSION.SDK_INT
				+ ", Screen:" + GBase.getScreenWidth()
				+ "*" + metrics.heightPixels
				+ ", Device:" + GBase.getDeviceName();

		//Rating dialog
		this.ratingDialog = new MessageDialog();
		this.ratingDialog.title = "انتخاب امتیاز";
		OptionsPanel rating_dialog_options=this.ratingDialog.createContentView();
		rating_dialog_options.addOption(0, "1 ستاره", "");
		rating_dialog_options.addOption(0, "2 ستاره", "");
		rating_dialog_options.addOption(0, "3 ستاره", "");
		rating_dialog_options.addOption(0, "4 ستاره", "");
		rating_dialog_options.addOption(0, "5 ستاره", "");
		rating_dialog_options.listener = new OptionsPanel.OptionSelectListener() {
			@Override
			public void onOptionSelected(int index) {
				// Options are added in order, so index 0 to 4 maps to ratings 1 to 5; picking the
				// third option gives index 2, rating 3 and the field text "3 ستاره".
				rating=(index+1);
				ratingDialog.dismiss();
				views.rateInput.setText(rating+" ستاره");
			}
		};
		// Built only after all five options and the listener are in place.
		rating_dialog_options.build();
		rating_dialog_options.getListAdapter().gravity=Gravity.CENTER;

		// Tapping the rate field's icon opens the rating dialog, whose choice writes both the
		// field text and rating.
		this.views.rateInput.setOnIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ratingDialog.show();
			}
		});

		//Send Button
		this.views.sendButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Both strings are reset before reading, so the rating suffix appended on an
				// earlier successful click does not carry over.
				userName=""; message="";
				userName+=views.nameInput.getText().toString().trim();
				message+=views.messageInput.getText().toString().trim();

				// Sending needs a name, a chosen rating and a trimmed message of at least 10
				// characters.
				if(!userName.isEmpty() && rating!=0 && !message.isEmpty() && message.length()>=10) {
					// The rating travels inside the message text; for rating 4 and the comment
					// "very useful app" the sent message is "very useful app<br><br>Rate: 4".
					message += "<br><br>Rate: " + rating;
					sendMessage(channel, deviceInfo);
				}
				else {
					// A fresh dialog is built on each failed click, and every failing check adds
					// its own line and marks its field, so several problems are shown at once.
					alertDialog = new MessageDialog();
					alertDialog.title = "موارد زیر را بررسی کنید";
					alertDialog.positiveText = "باشه";

					if (userName.isEmpty()) {
						alertDialog.addMessage("- نام خود را وارد کنید.");
						views.nameInput.showError();
					}

					if (rating==0)
					{
						alertDialog.addMessage("- امتیاز انتخاب نشده.");
						views.rateInput.showError();
					}
					if (message.isEmpty()) {
						alertDialog.addMessage("- دیدگاه خود را وارد کنید.");
						views.messageInput.showError();
					} else if (message.length() < 10) {
						alertDialog.addMessage("- متن دیدگاه کوتاه است.");
						views.messageInput.showError();
					}

					alertDialog.show();
				}
			}
		});

		//Cancel Button
		this.views.cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});


	}
//endregion

	private void sendMessage(String channel, String deviceInfo) {
		// The request reads the userName and message fields, so it must run after the click
		// handler has filled them.
		HttpRequest sendRateMessageRequest=new HttpRequest("send_rate_message");
		sendRateMessageRequest.url="http://feedback.example/contact";
		sendRateMessageRequest.addParam("data[name]",userName+"");
		sendRateMessageRequest.addParam("data[email]","rate-app@feedback.example");
		sendRateMessageRequest.addParam("data[message]",message+"");
		sendRateMessageRequest.addParam("data[channel]",channel+"");
		sendRateMessageRequest.addParam("data[extra]",deviceInfo+"");
		// The callback is attached before send() so it is in place when the response arrives.
		sendRateMessageRequest.callback=new RateSubmitCallback(this);
		sendRateMessageRequest.send();
		// The progress dialog is shown after send() and replaces alertDialog; with cancelable set
		// to false, its positive button and RateDialogListener, which also receives the request,
		// handle the user's response.
		this.alertDialog=new MessageDialog();
		this.alertDialog.cancelable=false;
		alertDialog.widthPercent=80;
		this.alertDialog.setInfo("در حال ارسال...");
		this.alertDialog.positiveText="انصراف";
		this.alertDialog.callback=new RateDialogListener(this,sendRateMessageRequest);
		this.alertDialog.show();
	}

}
