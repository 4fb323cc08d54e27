/*
 * Contact form that checks a name, an email and a message and posts them, along with app and
 * device details, to a server. onCreate inflates the form into the base activity's stub, works out
 * the channel and extra strings once, and wires the send and cancel buttons. Send either opens a
 * dialog listing every invalid field or fires the request while a non-cancelable progress dialog
 * stays up. The request's result goes to ContactSendCallback. The dialog's cancel button goes to
 * ContactDialogCallback, which is handed both the activity and the request. A row of social media
 * icons is built from string resources, and a resource left empty adds no icon.
 */
package activity;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;

import helper.tools.AppPreferences;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.StringResources;
import app.resources.ViewIds;

import app.recharge.BaseActivity;
import app.recharge.ContactDialogCallback;
import app.recharge.ContactSendCallback;

import core.GBase;

import app.ui.widgets.MessageDialog;

import app.main.HttpRequest;

import widget.my.MyButton;
import widget.my.MyEditText;
import widget.my.MyInfoBox;
import widget.my.MyTextView;

public class ContactActivity extends BaseActivity {

    /**
     * Finds the form's inputs, buttons and social box, so it must be built after the layout stub
     * has been inflated.
     */
    public class ContactViews
    {
        public MyEditText nameInput;
        public MyEditText emailInput;
        public MyEditText messageInput;

        public MyButton sendButton;
        public MyButton cancelButton;

        public MyInfoBox socialInfoBox;

        public ContactViews()
        {
            this.nameInput = findView(ViewIds.edtName);
            this.emailInput = findView(ViewIds.edtEmail);
            this.messageInput = findView(ViewIds.edtMessage);
            this.sendButton = findView(ViewIds.btnSend);
            this.cancelButton = findView(ViewIds.btnCancel);
            this.socialInfoBox = findView(ViewIds.infoSocialMedia);
        }
    }


    public ContactViews views;
    /**
     * Holds whichever dialog was opened last: either the validation list or the sending progress
     * dialog.
     */
    public MessageDialog dialog;


    /**
     * Filled from the inputs each time send is pressed, then sent as data[name], data[email] and
     * data[message].
     */
    public String name;
    public String email;
    public String message;

    /**
     * Fixed for this activity as "APP:" followed by the package name, for example "APP:a.b" for
     * package a.b.
     */
    public String channel;

    /**
     * Describes the sender's device: version code, SDK level, screen width*height and device name.
     */
    public String extra;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final int layoutResId = LayoutRes.activity_contact;

        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }

        ViewStub view = findViewById(ViewIds.layout_stub);

        view.setLayoutResource(layoutResId);

        view.inflate();

        // Keeps the soft keyboard closed when the form opens, even though it has text inputs.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        this.views = new ContactViews();

        this.actionBar.setTitle("تماس");
        this.actionBar.addImageButton(DrawableResources.ic_white_56dp_info2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageDialog dialog = new MessageDialog();

                dialog.title = "نکات";
                dialog.addMessage("- برای دریافت پاسخ، حتما لازم است که آدرس ایمیل خود را وارد کنید.");
                dialog.addMessage("- در صورت لزوم در اسرع وقت به پیام شما پاسخ داده خواهد شد.");
                dialog.addMessage("- از طریق شبکه‌های اجتماعی نیز می‌توانید با ما در ارتباط باشید.");
                dialog.positiveText = "باشه";
                dialog.show();
            }
        });

        this.channel = "APP:" + AppPreferences.getPackageInfo().packageName;

        // Compile extra data
        StringBuilder ex = new StringBuilder();
        ex.append("AppVc:").append(AppPreferences.getPackageInfo().versionCode).
                append(", Sdk:").append(Build.VERSION.SDK_INT).
                append(", Screen:").append(GBase.getScreenWidth()).append("*");

        DisplayMetrics metrics = new DisplayMetrics();
        GBase.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ex.append(metrics.heightPixels);

        ex.append(", Device:").append(GBase.getDeviceName());

        this.extra = ex.toString();

        views.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Concatenating with "" turns each input's text into a String before validation.
                name = "" + views.nameInput.getText();
                email = "" + views.emailInput.getText();
                message = "" + views.messageInput.getText();

                // A valid message needs at least 10 characters. An empty message also fails the
                // length test, so isEmpty is only there to pick the wording below.
                if (name.isEmpty() || !GBase.isValidEmail(email) || message.isEmpty() || message.length() < 10) {
                    // Show dialog and say to fill appropriate information
                    dialog = new MessageDialog();
                    dialog.title = "موارد زیر را بررسی کنید";

                    dialog.positiveText = "باشه";

                    // Every failing field adds its own line and gets its error mark, so one dialog
                    // reports all problems at once.
                    if (name.isEmpty()) {
                        dialog.addMessage("- نام خود را وارد کنید.");
                        views.nameInput.showError();
                    }

                    // One line per bad email: a missing address and a malformed one each get their
                    // own message.
                    if (!GBase.isValidEmail(email)) {
                        if (email.isEmpty())
                            dialog.addMessage("- ایمیل خود را وارد کنید.");
                        else
                            dialog.addMessage("- آدرس ایمیل معتبر نیست.");

                        views.emailInput.showError();
                    }

                    if (message.isEmpty()) {
                        dialog.addMessage("- متن پیام خود را وارد کنید.");
                        views.messageInput.showError();
                    } else if (message.length() < 10) {
                        dialog.addMessage("- متن پیام کوتاه است.");
                        views.messageInput.showError();
                    }

                    dialog.show();
                } else {
                    // No error
                    // Prepare request
                    HttpRequest request = new HttpRequest("send_contact_message");

                    request.url = "https://appmaker.example/contact";

                    request.addParam("data[name]", name + "");
                    request.addParam("data[email]", email + "");
                    request.addParam("data[message]", message + "");
                    request.addParam("data[channel]", channel + "");
                    request.addParam("data[extra]", extra + "");

                    // The request is sent before the progress dialog is shown. ContactSendCallback
                    // gets the activity so its response handling can reach this screen, including
                    // the dialog field.
                    request.callback = new ContactSendCallback(ContactActivity.this);

                    request.send();

                    // Show a dialog ...
                    dialog = new MessageDialog();

                    // It cannot be dismissed by tapping outside, so its single "cancel" button is
                    // the only way out while sending.
                    dialog.cancelable = false;
                    dialog.widthPercent = 80;

                    dialog.setInfo("در حال ارسال پیام...");

                    dialog.positiveText = "انصراف";
                    // The callback is given the request it may need to act on, along with the
                    // activity.
                    dialog.callback = new ContactDialogCallback(ContactActivity.this, request);
                    dialog.show();
                }
            }
        });

        views.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the form without sending anything.
                finish();
            }
        });

        // Build social media section
        Resources resources = getResources();

        // Each social ID is read from string resources and is expected to hold only the account
        // name, which is appended to that service's profile address.
        String telegramId = resources.getString(StringResources.telegram_id);
        String instagramId = resources.getString(StringResources.instagram_id);
        String aparatId = resources.getString(StringResources.aparat_id);
        String twitterId = resources.getString(StringResources.twitter_id);

        // An empty ID adds no icon, so unused services can be hidden by leaving their resource
        // blank.
        if (!telegramId.isEmpty()) {
            views.socialInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_telegram, "https://telegram.me/" + telegramId);
        }
        if (!instagramId.isEmpty()) {
            views.socialInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_instagram, "https://instagram.com/" + instagramId);
        }
        if (!aparatId.isEmpty()) {
            views.socialInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_aparat, "https://aparat.com/" + aparatId);
        }
        if (!twitterId.isEmpty()) {
            views.socialInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_twitter, "https://twitter.com/" + twitterId);
        }

        // The caption is added after the icons, and the box's separator is then hidden.
        MyTextView socialText = views.socialInfoBox.createTextView("از طریق شبکه‌های اجتماعی با ما در ارتباط باشید");
        socialText.setTextSizeFromDimen(Dimens._9ssp);
        socialText.setTextColor("#636363");

        views.socialInfoBox.hideSeparator();
    }

}
