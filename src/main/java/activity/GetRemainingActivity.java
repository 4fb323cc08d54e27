/*
 * Lets the user pick a mobile operator and a balance kind (SIM credit or internet), then passes
 * the matching dial code and a message to DialerApplication.showDialConfirm. Two saved preferences
 * steer the screen: REMAINING_TYPE either fixes the balance kind and title or leaves the choice
 * open, and DEFAULT_OPERATOR preselects an operator. The operator listener fills operatorName,
 * mainCode and internetCode. The type listener sets remainingType and the button label. The fetch
 * button reads all of this shared state when clicked.
 */
package activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import app.recharge.BaseActivity;
import app.recharge.RemainingGuideClickListener;

import app.resources.ViewIds;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import app.main.DialerApplication;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import widget.my.MyButton;
import widget.my.MyButtonGroup;

public class GetRemainingActivity extends BaseActivity {
	
	/**
	 * -1 means no operator is chosen yet; the fetch button refuses to dial while it holds this
	 * value.
	 */
	public int selectedOperator = -1;
	public String mainCode, internetCode;
	public String remainingType;
	public String operatorName;
	public MessageDialog helper;
	
	/**
	 * Field initializers run at construction, so an instance is created only after the stub has
	 * been inflated in onCreate.
	 */
	public class RemainingViews {
		public MyButtonGroup remainingTypeGroup = BaseActivity.findView(R.id.bgrRemainingType);
		public MyButtonGroup operatorGroup = BaseActivity.findView(R.id.bgrOperator);
		public MyButton fetchButton = BaseActivity.findView(R.id.btnRun);
	}
	
	public RemainingViews views;
	public String defaultOperator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppPreferences.isInitialized())
			AppPreferences.initialize();
		
		ViewStub stub = findViewById(ViewIds.layout_stub);
		stub.setLayoutResource(R.layout.activity_get_remaining);
		stub.inflate();
		
		views = new RemainingViews();
		
		// "optional" leaves the choice to the user, while "main" or "internet" fixes it; any other
		// stored value gets the combined title and is neither shown nor selected below.
		remainingType = AppPreferences.getString("REMAINING_TYPE", "optional");
		defaultOperator = AppPreferences.getString("DEFAULT_OPERATOR", "none");
		
		if (remainingType.equals("main"))
			actionBar.setTitle("مانده اعتبار");
		else if (remainingType.equals("internet"))
			actionBar.setTitle("مانده اینترنت");
		else
			actionBar.setTitle("مانده و اعتبار");
		
		actionBar.addImageButton(R.drawable.ic_white_56dp_info2, new RemainingGuideClickListener(this));
		
		MyButtonGroup bgrOp = views.operatorGroup;
		bgrOp.addIcon(R.drawable.ic_gray_56dp_irmci, R.drawable.ic_sc_56dp_irmci_active);
		bgrOp.addIcon(R.drawable.ic_gray_56dp_irancell, R.drawable.ic_sc_56dp_irancell_active);
		bgrOp.addIcon(R.drawable.ic_gray_56dp_rightel, R.drawable.ic_sc_56dp_rightel_active);
		bgrOp.listener = new MyButtonGroup.OnSelectedListener(){
			@Override
			public void onItemSelected(int index) {
				// Indices follow the order in which the icons were added; an index outside 0–2
				// updates selectedOperator but keeps the previous name and codes.
				selectedOperator = index;
				// USSD codes for credit and internet balance of each operator
				switch (index) {
					case 0:
						operatorName = "همراه اول";
						mainCode = "*140*11";
						internetCode = "*10*320";
						break;
					case 1:
						operatorName = "ایرانسل";
						mainCode = "*555*1*2";
						internetCode = "*555*1*4*1";
						break;
					case 2:
						operatorName = "رایتل";
						mainCode = "*144*1";
						internetCode = "*144*2";
						break;
				}
				// Selects again the type item already chosen, after the codes above have changed.
				MyButtonGroup bgr = views.remainingTypeGroup;
				bgr.select(bgr.getSelectedItemTagId());
			}
		};
		bgrOp.iconAlpha = 0.5f;
		bgrOp.selectedIconAlpha = 1.0f;
		bgrOp.build();
		
		MyButtonGroup bgrRem = views.remainingTypeGroup;
		bgrRem.addText("اعتبار سیمکارت");
		bgrRem.addText("مانده اینترنت");
		bgrRem.listener = new MyButtonGroup.OnSelectedListener(){
			@Override
			public void onItemSelected(int index) {
				// Index 0 is the credit item and index 1 the internet item, in addText order; any
				// index other than 1 counts as credit.
				if (index == 1) {
					remainingType = "internet";
					views.fetchButton.setText("دریافت مانده اینترنت");
				} else {
					remainingType = "main";
					views.fetchButton.setText("دریافت اعتبار سیمکارت");
				}
			}
		};
		bgrRem.build();
		
		if (remainingType.equals("optional"))
			views.remainingTypeGroup.setVisibility(View.VISIBLE);
		else if (remainingType.equals("main"))
			views.remainingTypeGroup.select(0);
		else if (remainingType.equals("internet"))
			views.remainingTypeGroup.select(1);
		
		views.fetchButton.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				// If remainingType is still "optional" because no type was picked, neither branch
				// below matches and the click does nothing.
				if (selectedOperator == -1)
					ToastHelper.showWarning("اپراتور انتخاب نشده");
				else
					if (remainingType.equals("main")) {
						// operatorName fills both %s slots.
						String message = String.format("برای دریافت مانده اعتبار سیمکارت %s لازم است کد دستوری مربوطه را از طریق سیمکارت %s ارسال کنید.", operatorName, operatorName);
						DialerApplication.showDialConfirm(mainCode, message);
					} else if (remainingType.equals("internet")) {
						String message = String.format("برای دریافت مانده اعتبار اینترنت %s لازم است کد دستوری مربوطه را از طریق سیمکارت %s ارسال کنید.", operatorName, operatorName);
						DialerApplication.showDialConfirm(internetCode, message);
					}
			}
		});
		
		// Runs after both groups and the fetch listener are set up, because the operator listener
		// reads views.remainingTypeGroup; "none" or an unknown key leaves selectedOperator at -1.
		switch (defaultOperator) {
			case "mci":
				views.operatorGroup.select(0);
				break;
			case "mtn":
				views.operatorGroup.select(1);
				break;
			case "rtl":
				views.operatorGroup.select(2);
				break;
		}
	}
	
}
