/*
 * Builds a sales-support screen of stacked info boxes inside a scrollable layout inflated into the
 * base activity's stub. An intro box and a pre-contact box are shown, and the pre-contact box has
 * a button that opens FaqActivity. A two-entry selector decides which contact boxes are visible:
 * index 0 shows the box with the landline number, and any other index shows the box with the
 * fetched support phone plus the email box. All boxes are built in onCreate. The selector is then
 * preselected at index 1, and the selector, its prompt and its detail text are hidden, which
 * leaves that one contact set fixed.
 */
package activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import app.recharge.BaseActivity;

import core.GBase;

import app.main.ChrDataManager;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.util.ArrayList;
import java.util.List;

import widget.my.MyButtonGroup;
import widget.my.MyInfoBox;
import widget.my.MyTextView;

public class SaleSupportActivity extends BaseActivity
{
    /**
     * Holds the LinearLayout that every box below is appended to, in the order the addView calls
     * run.
     */
    public ContentHolder layoutHolder;
    public MyInfoBox headerBox, preContactBox, gatewayPromptBox, gatewayDetailBox, onlinePhoneBox, mobilePhoneBox, emailBox;
    /**
     * The placeholder phone is replaced in onCreate before any view reads it.
     */
    public String supportPhone = "???", supportEmail = "support@shop.example";
    public String landlineSupportPhone = "021-55501234";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Preferences are set up here only when nothing has initialized them yet.
        if (!AppPreferences.isInitialized())
            AppPreferences.initialize();

        // The scrollable layout must be inflated before ContentHolder is built, so that its lookup
        // of llContentRoot can succeed.
        ViewStub stub = findViewById(R.id.layout_stub);
        stub.setLayoutResource(R.layout.activity_base_scrollable);
        stub.inflate();

        layoutHolder = new ContentHolder();

        actionBar.setTitle("پشتیبانی فروش");

        // This must run before onlinePhoneBox.addTitle below, which shows the value held at that
        // moment; the dial button reads the field again on each tap.
        supportPhone = new ChrDataManager.SupportInfo().phone;

        headerBox = new MyInfoBox(GBase.getContext());
        headerBox.titleView.setText("پشتیبانی فروش در کنار شماست");
        headerBox.titleView.setVisibility(View.VISIBLE);
        headerBox.titleView.setPadding(0, 0, 0, 0);
        headerBox.createTextView("در صورت بروز اشکال و یا نیاز به راهنمائی در خرید می\u200cتوانید با تلفن پشتیبانی تماس بگیرید و مشکل را پیگیری کنید. ").setTextSizeFromDimen(R.dimen._10ssp);

        layoutHolder.contentRoot.addView(headerBox);

        preContactBox = new MyInfoBox(GBase.getContext());
        layoutHolder.contentRoot.addView(preContactBox);
        preContactBox.titleView.setText("نکته پیش از تماس");
        preContactBox.titleView.setVisibility(View.VISIBLE);
        preContactBox.createTextView("پیش از تماس ابتدا به بخش سوالات متداول مراجعه کنید و چنانچه پاسخ مشکل را نیافتید با پشتیبانی تماس بگیرید.").
                setTextSizeFromDimen(R.dimen._10ssp);
        // Starts the FAQ screen through the activity held in GBase rather than through this one.
        preContactBox.addButton("سوالات متداول", 2, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                List<String> extras = new ArrayList<String>();

                Intent intent = new Intent(GBase.currentActivity, FaqActivity.class);
                for (int i = 0; i < extras.size(); i++)
                {
                    String[] split = extras.get(i).split(":is:");
                    intent.putExtra(split[0], split[1]);
                }
                GBase.currentActivity.startActivity(intent);
            }
        });

        gatewayPromptBox = new MyInfoBox(GBase.getContext());
        gatewayPromptBox.titleView.setText("درگاهی که با آن پرداخت کرده\u200cاید را انتخاب کنید");
        gatewayPromptBox.titleView.setVisibility(View.VISIBLE);
        layoutHolder.contentRoot.addView(gatewayPromptBox);

        MyButtonGroup gatewaySelector = new MyButtonGroup(GBase.getContext());
        layoutHolder.contentRoot.addView(gatewaySelector);
        // The dimension resource is converted to whole pixels, so the selector gets a fixed height
        // while spanning the full width.
        int h = getResources().getDimensionPixelSize(R.dimen._40sdp);
        gatewaySelector.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h));
        gatewaySelector.addText("رایانمهر");
        gatewaySelector.addText("شارژ ریسلر");
        gatewaySelector.build();
        // The listener uses gatewayDetailBox, onlinePhoneBox, emailBox and mobilePhoneBox, which
        // are only assigned further down, so no selection may be delivered before those boxes
        // exist; this is why the select call stays at the end of onCreate.
        gatewaySelector.listener = new MyButtonGroup.OnSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                // Index 0 is the first label added. Each branch clears the detail box before
                // writing new text, so repeated selections replace the message instead of stacking
                // it. For example, index 1 leaves onlinePhoneBox and emailBox visible and
                // mobilePhoneBox gone.
                if (index == 0)
                {
                    onlinePhoneBox.setVisibility(View.GONE);
                    emailBox.setVisibility(View.GONE);
                    mobilePhoneBox.setVisibility(View.VISIBLE);

                    gatewayDetailBox.clear();
                    gatewayDetailBox.createTextView("\n" + "فقط در صورتی که در خرید شارژ از درگاه آفلاین رایانمهر" + "\n" + "مشکل دارید با شماره\u200c پشتیبانی زیر تماس بگیرید").
                            setTextSizeFromDimen(R.dimen._10ssp);
                } else
                {
                    onlinePhoneBox.setVisibility(View.VISIBLE);
                    emailBox.setVisibility(View.VISIBLE);
                    mobilePhoneBox.setVisibility(View.GONE);

                    gatewayDetailBox.clear();
                    gatewayDetailBox.createTextView("\n" + "فقط در صورتی که در خرید از درگاه آنلاین یا موبایلی" + "\n" + "مشکل دارید با شماره\u200c پشتیبانی زیر تماس بگیرید").
                            setTextSizeFromDimen(R.dimen._10ssp);
                }
            }
        };

        // This text asks the user to pick a gateway first, and the listener replaces it on
        // selection.
        gatewayDetailBox = new MyInfoBox(GBase.getContext());
        gatewayDetailBox.createTextView("\n" + "برای نمایش شماره پشتیبانی،" + "\n" + "ابتدا درگاهی که با آن پرداخت کرد\u200cه\u200cاید را انتخاب کنید.").
                setTextSizeFromDimen(R.dimen._10ssp);
        layoutHolder.contentRoot.addView(gatewayDetailBox);

        onlinePhoneBox = new MyInfoBox(GBase.getContext());
        onlinePhoneBox.titleView.setText("شماره تلفن پشتیبانی");
        onlinePhoneBox.titleView.setVisibility(View.VISIBLE);
        onlinePhoneBox.addTitle(supportPhone);
        onlinePhoneBox.addButton("تماس با شماره", 1, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Dashes are removed before building the tel: URI, so "12-34" becomes "1234".
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                String str = supportPhone.replaceAll("-", "");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + str));
                GBase.currentActivity.startActivity(intent);
            }
        });
        onlinePhoneBox.createTextView("پاسخگویی شنبه تا چهارشنبه" + "\n" + "9 صبح تا 5 عصر").
                setTextSizeFromDimen(R.dimen._10ssp);
        // The box starts hidden, and only the selector listener makes it visible.
        onlinePhoneBox.setVisibility(View.GONE);
        layoutHolder.contentRoot.addView(onlinePhoneBox);

        emailBox = new MyInfoBox(GBase.getContext());
        emailBox.titleView.setText("ایمیل پشتیبانی");
        emailBox.titleView.setVisibility(View.VISIBLE);
        // The address is shown as plain text with no tap action.
        MyTextView emailText = emailBox.createTextView(supportEmail);
        emailText.setTextSizeFromDimen(R.dimen._12ssp);
        emailText.setFontFamily("lato");
        emailBox.hideSeparator();
        emailBox.setVisibility(View.GONE);
        layoutHolder.contentRoot.addView(emailBox);

        mobilePhoneBox = new MyInfoBox(GBase.getContext());
        mobilePhoneBox.titleView.setText("شماره تلفن پشتیبانی");
        mobilePhoneBox.titleView.setVisibility(View.VISIBLE);
        // Unlike the online box, this title comes from the fixed landlineSupportPhone field.
        mobilePhoneBox.addTitle(landlineSupportPhone);
        mobilePhoneBox.addButton("تماس با شماره", 1, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // These are the same dialing steps as the online box, applied to the landline
                // number.
                String str = landlineSupportPhone.replaceAll("-", "");
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + str));
                GBase.currentActivity.startActivity(intent);
            }
        });
        mobilePhoneBox.createTextView("پاسخگویی 8 صبح تا 1 بامداد" + "\n" + "تعطیلات 9 صبح تا 1 بامداد").
                setTextSizeFromDimen(R.dimen._10ssp);
        mobilePhoneBox.setVisibility(View.GONE);
        layoutHolder.contentRoot.addView(mobilePhoneBox);

        // The second gateway is preselected and the selector itself stays hidden
        gatewaySelector.select(1);
        // With these three hidden, the user sees only the contact boxes chosen by the preselection
        // and has no way to switch.
        gatewaySelector.setVisibility(View.GONE);
        gatewayPromptBox.setVisibility(View.GONE);
        gatewayDetailBox.setVisibility(View.GONE);
    }

    /**
     * Because this is an inner class, each instance is tied to an activity instance, and it must
     * be created only after the stub is inflated.
     */
    public class ContentHolder
    {
        public LinearLayout contentRoot;

        public ContentHolder()
        {
            contentRoot = BaseActivity.findView(R.id.llContentRoot);
        }
    }
}
