/*
 * Collects the user's primary mobile number on a screen that the back key and the menu button
 * cannot leave, and stores the number only after it passes a format check. onCreate inflates the
 * screen layout into the base activity's stub and builds the view holder from it. It then wires
 * the action bar, help, icon, save and terms click handlers. The save handler holds the only
 * finish() call, so saving a valid number is the only way this screen closes itself. The help and
 * validation dialogs share the dialog field, and each click replaces it with a new instance.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import app.recharge.BaseActivity;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.List;

import app.resources.StringResources;
import app.resources.ViewIds;

import helper.tools.AppPreferences;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import app.main.PhoneConstants;

import widget.my.MyButton;
import widget.my.MyEditText;
import widget.my.MyTextView;

public class SetPrimaryMobileNumberActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public ViewHolder views;
    public String mobileNumber;
    public MessageDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppPreferences.isInitialized())
            AppPreferences.initialize();

        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_set_primiary_mobile_number);
        stub.inflate();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // ViewHolder looks up its views from the layout inflated just above, so it must be built
        // after stub.inflate().
        views = new ViewHolder();

        actionBar.setMenuIconState(true);

        // Tapping the menu button only shows a warning toast, so the number has to be saved before
        // the menu can be used.
        actionBar.rightButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastHelper.showWarning("ابتدا شماره موبایل را ذخیره کنید");
            }
        });

        actionBar.titleText.setText(actionBar.getResources().getString(StringResources.app_name_persian));
        actionBar.titleText.setVisibility(View.VISIBLE);
        actionBar.rightSpaceImage.setVisibility(View.VISIBLE);

        actionBar.addImageButton(R.drawable.ic_white_56dp_help, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new MessageDialog();
                dialog.addMessage("از شماره موبایل\u200c شما برای پر کردن سریعتر فرم\u200cها استفاده می\u200cشود.");
                dialog.addMessage("شماره شما همیشه از بخش 'شماره موبایل' قابل تغییر یا ویرایش است.");
                dialog.positiveText = "باشه";
                dialog.show();
            }
        });

        views.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastHelper.showInfo("ابتدا  شماره موبایل اصلی خود را وارد کنید");
            }
        });

        views.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new MessageDialog();

                int flag = DEFAULT_FLAG;
                // Concatenating with "" turns the editable text into a String; by Java's rules a
                // null result would become "null", which fails the length check.
                mobileNumber = "" + views.mobileNumberInput.getText();
                // At most one message is added, because the prefix check runs only for
                // 11-character input. For example, "0912345678" has 10 characters and fails here,
                // while "09123456789" has 11, starts with "09" and passes both checks.
                if (mobileNumber.length() != 11) {
                    flag += 1;
                    dialog.addMessage("شماره موبایل باید 11 رقمی باشد معتبر نیست.");
                } else {
                    if (!mobileNumber.substring(0, 2).equals("09")) {
                        flag += 1;
                        dialog.addMessage("شماره موبایل اصلی معتبر نیست.");
                    }
                }

                // flag counts the failed checks; any nonzero count shows the dialog and keeps the
                // screen open so the input can be corrected.
                if (flag > 0) {
                    dialog.title = "موارد زیر را بررسی کنید";
                    dialog.positiveText = "باشه";
                    dialog.show();
                } else {
                    // finish() runs only after the number has been handed to PhoneConstants, and
                    // this is the only call in the activity that closes the screen.
                    PhoneConstants.setMobileNumber(mobileNumber, 1);
                    finish();
                }
            }
        });

        views.termsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry has the form "key:is:value". The loop splits it on ":is:" and puts
                // item[0] as the extra name and item[1] as its value, so "TYPE:is:terms" becomes
                // the extra TYPE = "terms" for FaqActivity.
                List<String> list = new ArrayList<>();
                list.add("TYPE" + ":is:" + "terms");

                Intent intent = new Intent(GBase.currentActivity, FaqActivity.class);

                for (int index = 0; index < list.size(); index++) {
                    String[] item = list.get(index).split(":is:");
                    intent.putExtra(item[0], item[1]);
                }

                GBase.currentActivity.startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is ignored on this screen
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the views of the inflated layout; its private constructor is reached only from the
     * enclosing activity.
     */
    public class ViewHolder {
        public ImageView icon;
        public MyEditText mobileNumberInput;
        public MyButton saveButton;
        public MyTextView termsText;

        private ViewHolder() {
            icon = findView(R.id.imgIcon);

            mobileNumberInput = findView(R.id.edtMobileNumber1);

            saveButton = findView(R.id.btnSave);

            termsText = findView(R.id.txtTerms);
        }
    }
}
