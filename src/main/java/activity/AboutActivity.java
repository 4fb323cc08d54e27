/*
 * Builds an "about" screen by inflating a scrollable layout into a stub and stacking a column of
 * info boxes into its content root. The boxes hold the app name and version with a rating button,
 * an optional website link, social network icons, a developer credit and a rights notice. All of
 * the texts and ids are read from string resources in onCreate. currentInfoBox is reused, so each
 * section's calls go to the box created just before them, and the order of addView calls is the
 * on-screen order from top to bottom.
 */
package activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import app.recharge.BaseActivity;

import app.resources.DrawableResources;
import app.resources.Dimens;
import app.resources.LayoutRes;
import app.resources.StringResources;
import app.resources.ViewIds;

import core.GBase;

import helper.tools.AppPreferences;

import widget.my.MyInfoBox;
import widget.my.MyTextView;

public class AboutActivity extends BaseActivity {

    /**
     * Wraps the content root, which only exists after the stub has been inflated, so it must be
     * created after inflate().
     */
    public ContentHolder contentHolder;

    /**
     * Always the most recently added box; reassigned at the start of each section, so earlier
     * boxes are no longer reachable through it.
     */
    public MyInfoBox currentInfoBox;

    public String appNamePersian;
    public String aboutDescription;
    public String siteUrl;
    /**
     * An empty id means that network's icon is left out of the social box.
     */
    public String aparatId, instagramId, telegramId, twitterId;
    public String socialPagesId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutRes = LayoutRes.activity_base_scrollable;

        // Preferences must be ready before getPackageInfo() supplies the version name and before
        // the rating button can call rateApp().
        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }

        // The stub is swapped for the scrollable layout here; ContentHolder looks up llContentRoot
        // inside that layout, so this must come first.
        ViewStub layoutStub = findViewById(ViewIds.layout_stub);
        layoutStub.setLayoutResource(layoutRes);
        layoutStub.inflate();

        contentHolder = new ContentHolder();

        actionBar.setTitle("درباره برنامه");

        appNamePersian = getResources().getString(StringResources.app_name_persian);
        aboutDescription = getResources().getString(StringResources.about_app_description);
        siteUrl = getResources().getString(StringResources.app_site_url);
        socialPagesId = getResources().getString(StringResources.same_social_pages_id);
        telegramId = getResources().getString(StringResources.telegram_id);
        instagramId = getResources().getString(StringResources.instagram_id);
        aparatId = getResources().getString(StringResources.aparat_id);
        twitterId = getResources().getString(StringResources.twitter_id);

        currentInfoBox = new MyInfoBox(GBase.getContext());
        contentHolder.layout.addView(currentInfoBox);

        // The title joins the localized app name with the installed versionName.
        currentInfoBox.setTitle(appNamePersian + " - نسخه " + AppPreferences.getPackageInfo().versionName);
        currentInfoBox.titleView.setPadding(0, 0, 0, 0);
        currentInfoBox.addBody(aboutDescription);
        currentInfoBox.addButton("امتیازدهی به برنامه", 3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.rateApp();
            }
        });


        if (!siteUrl.equals("")) {
            currentInfoBox = new MyInfoBox(GBase.getContext());
            contentHolder.layout.addView(currentInfoBox);

            currentInfoBox.titleView.setText("وبسایت برنامه");
            currentInfoBox.titleView.setVisibility(View.VISIBLE);
            currentInfoBox.addTag(siteUrl, "https://" + siteUrl);
        }

        currentInfoBox = new MyInfoBox(GBase.getContext());
        contentHolder.layout.addView(currentInfoBox);

        currentInfoBox.titleView.setText("شبکه‌های اجتماعی");
        currentInfoBox.titleView.setVisibility(View.VISIBLE);

        // Icons are added in a fixed order and each is independent, so with all four ids empty the
        // box shows only its title and the text below.
        if (!telegramId.isEmpty()) {
            currentInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_telegram, "http://telegram.me/" + telegramId);
        }
        if (!instagramId.isEmpty()) {
            currentInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_instagram, "http://instagram.com/" + instagramId);
        }
        if (!aparatId.isEmpty()) {
            currentInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_aparat, "http://aparat.com/" + aparatId);
        }
        if (!twitterId.isEmpty()) {
            currentInfoBox.addIcon(DrawableResources.ic_gray_56dp_social_twitter, "http://twitter.com/" + twitterId);
        }

        // Without a shared page id, show a hint on how to open the pages instead
        if (socialPagesId.isEmpty()) {
            MyTextView txtView = currentInfoBox.createTextView("برای مشاهده صفحه، لوگوی شبکه دلخواه را لمس کنید");
            txtView.setTextSizeFromDimen(Dimens._9ssp);
            txtView.setTextColor("#636363");
        } else {
            currentInfoBox.addCaption("شناسه ما در شبکه‌های فوق " + socialPagesId + " می‌باشد.");
        }


        currentInfoBox = new MyInfoBox(GBase.getContext());
        contentHolder.layout.addView(currentInfoBox);

        currentInfoBox.titleView.setText("طراحی و برنامه نویسی");
        currentInfoBox.titleView.setVisibility(View.VISIBLE);

        // Developer credit box: a large name text followed by a website tag.
        MyTextView txtView = currentInfoBox.createTextView("NOVASOFT");
        txtView.setTextSizeFromDimen(Dimens._12ssp);
        txtView.setFontFamily("lato");

        currentInfoBox.addTag("www.novasoft.example", "https://novasoft.example");

        // Last box; hiding its separator leaves no divider under the final entry.
        currentInfoBox = new MyInfoBox(GBase.getContext());
        contentHolder.layout.addView(currentInfoBox);

        currentInfoBox.addBody(".: همه حقوق برنامه برای " + appNamePersian + " محفوظ است :.");
        currentInfoBox.hideSeparator();
    }

    /**
     * Looks up views in the activity's current layout, so it is valid only after the layout
     * holding llContentRoot exists.
     */
    public class ContentHolder {
        public LinearLayout layout;

        public ContentHolder() {
            layout = findView(ViewIds.llContentRoot);
        }
    }
}
