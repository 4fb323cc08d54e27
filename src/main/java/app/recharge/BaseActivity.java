/*
 * Base activity for the app's screens: onCreate picks one of two layouts and, only when
 * featureEnabled is true, does launch bookkeeping in AppPreferences, starts a data sync, schedules
 * three background services, builds the drawer menu and may show a dialog listing
 * R.array.app_new_features. The same flag gates onKeyDown's Back handling, which closes the right
 * drawer or shows an exit sheet (a rate prompt once a stored deadline has passed, optionally with
 * a rotating category link). It also gates the onResume work that shows a stored important message
 * once per version and toggles an unread-news button. onCreate and onResume both publish the
 * instance as GBase.currentActivity, which the static findView and several listeners rely on, and
 * permission results are passed on as a broadcast.
 */
package app.recharge;

import activity.NewsActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import app.R;

import app.support.AppConfigLoader;
import app.support.AppDataSyncer;
import app.support.CategoryLinkClickListener;
import app.support.DrawerMenu;
import app.support.ExitConfirmListener;
import app.support.FinishOnCancelListener;
import app.support.FinishOnConfirmListener;
import app.support.RateDialogListener;

import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import helper.tools.AppPreferences;

import com.google.gson.Gson;

import core.ActionBar;
import core.GBase;

import java.util.ArrayList;

import model.ImportantMessage;

import org.json.JSONException;
import org.json.JSONObject;

import service.AppNotificationsService;
import service.AppSyncDataService;
import service.DownloadAttachmentsService;

import widget.my.MyBottomInfo;

public class BaseActivity extends AppCompatActivity {
    /**
     * Bound in onCreate from R.id.actionbar, so both layouts need that view or the listener setup
     * right after it throws.
     */
    public ActionBar actionBar;
    /**
     * Read at the top of onCreate to pick the layout, so a subclass has to set it before calling
     * super.onCreate; it is false by default, which skips all drawer, exit-sheet and resume work.
     */
    public boolean featureEnabled;
    /**
     * Created only in feature mode; onKeyDown dereferences it only behind the featureEnabled
     * check, and DrawerToggleListener only while the menu icon, also set only in feature mode, is
     * shown.
     */
    public DrawerMenu drawerHelper;

    /**
     * Looks the id up in whichever activity last ran onCreate or onResume; the cast is unchecked,
     * so asking for the wrong view type fails with ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(int id) {
        return (T) GBase.currentActivity.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (featureEnabled) {
            setContentView(R.layout.activity_base_main);
        } else {
            setContentView(R.layout.activity_base);
        }

        // Set before the setup below so that findView and listeners using GBase.currentActivity
        // already see this screen.
        GBase.currentActivity = this;

        actionBar = findViewById(R.id.actionbar);

        // The right action-bar button toggles the drawer or acts as Back depending on
        // menuIconShown, which is set true just below in feature mode.
        actionBar.rightButtonImage.setOnClickListener(new DrawerToggleListener(this));
        actionBar.setOverflowMenuButtonOnClickListener(new OverflowMenuListener(this));

        if (featureEnabled) {
            actionBar.setMenuIconState(true);

            // First-launch marker: written only while the stored value is 0 and never overwritten
            // afterwards.
            long currentAppStartTime = AppPreferences.getLong("RC_APPINTT", 0);
            if (currentAppStartTime == 0) {
                AppPreferences.putLong("RC_APPINTT", AppPreferences.getCurrentTime());
            }

            // Both deadlines are stored as the current time plus an offset, only when unset, so
            // later launches keep the first value; onKeyDown compares the current time with
            // RC_EXP_SHOW_RATE_ON_EXIT_V2 to switch the exit sheet to the rate prompt.
            long currentExpApp = AppPreferences.getLong("RC_EXP_APPECT", 0);

            if (currentExpApp == 0) {
                AppPreferences.putLong("RC_EXP_APPECT", AppPreferences.getCurrentTime() + 1200);
            }

            long showRateOnExitCurrentTime = AppPreferences.getLong("RC_EXP_SHOW_RATE_ON_EXIT_V2", 0);

            if (showRateOnExitCurrentTime == 0) {
                AppPreferences.putLong(
                        "RC_EXP_SHOW_RATE_ON_EXIT_V2",
                        AppPreferences.getCurrentTime() + 864000L);
            }

            // Counts every feature-mode creation, including recreations of the same activity.
            AppPreferences.putInt("RC_APP_UT", AppPreferences.getInt("RC_APP_UT", 0) + 1);

            new AppDataSyncer().sync(GBase.getContext());

            // All three services are scheduled again on every creation, each with its own fixed id
            // and interval.
            AppPreferences.scheduleService(GBase.getContext(), 741010, 7200, AppSyncDataService.class);
            AppPreferences.scheduleService(GBase.getContext(), 830171, 5400, AppNotificationsService.class);
            AppPreferences.scheduleService(GBase.getContext(), 630526, 10800, DownloadAttachmentsService.class);

            drawerHelper = new DrawerMenu();

            int currentVersionCode = AppPreferences.getPackageInfo().versionCode;

            int lastNewFeatureSeenVersion = AppPreferences.getInt("RC_SEEN_NF_VC", 0);

            // Needs a nonzero earlier value, so a fresh install with 0 stored sees nothing.
            // Example: stored 41 and current 42 shows the list; stored 42 or 0 does not.
            if (lastNewFeatureSeenVersion < currentVersionCode && lastNewFeatureSeenVersion != 0) {
                String[] newFeatures = GBase.getContext().getResources().getStringArray(R.array.app_new_features);

                if (newFeatures.length > 0) {
                    MessageDialog dialog = new MessageDialog();

                    dialog.title = "تغییرات این نسخه";

                    for (String newFeature : newFeatures) {
                        dialog.addMessage(newFeature);
                    }

                    dialog.positiveText = "باشه";

                    dialog.show();
                }
            }

            // Written on every feature-mode creation, so the dialog appears at most once per
            // version upgrade.
            AppPreferences.putInt("RC_SEEN_NF_VC", currentVersionCode);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a right-side drawer open, Back closes it and consumes the event. Otherwise the exit
        // sheet is shown and the key is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && featureEnabled) {
            DrawerLayout drawerLayout = drawerHelper.drawerLayout;

            if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                drawerHelper.drawerLayout.closeDrawers();

                return true;
            } else {
                BottomSheet bottomDialog = new BottomSheet();

                BottomSheet.ActionListener actionListener;

                // The rate prompt is used only when the app is current and the deadline set in
                // onCreate has passed; otherwise the plain exit confirmation. Each branch sets
                // both the back listener and the button listener.
                if (AppConfigLoader.isAppUpToDate() &&
                        (AppPreferences.getCurrentTime() > AppPreferences.getLong("RC_EXP_SHOW_RATE_ON_EXIT_V2", 0))) {
                    bottomDialog.setTitleText("امتیاز به برنامه");

                    bottomDialog.messageView.setText("با ثبت نظر و امتیاز خود، به بهتر شدن برنامه کمک کنید. اگر از برنامه راضی هستید می‌توانید با 5 ستاره از ما حمایت کنید.");
                    bottomDialog.messageView.setVisibility(View.VISIBLE);

                    bottomDialog.setPrimaryButton("امتیاز می‌دهم");
                    bottomDialog.setSecondaryButton("خروج");

                    bottomDialog.backListener = new ExitConfirmListener();

                    actionListener = new RateDialogListener(bottomDialog);
                } else {
                    bottomDialog.setTitleText("خروج از برنامه ؟");

                    bottomDialog.messageView.setText("برای بیرون رفتن از برنامه، دکمه بازگشت یا خروج را بزنید.");
                    bottomDialog.messageView.setVisibility(View.VISIBLE);

                    bottomDialog.setPrimaryButton("خروج");
                    bottomDialog.setSecondaryButton("فعلا نه");

                    bottomDialog.backListener = new FinishOnCancelListener();

                    actionListener = new FinishOnConfirmListener();
                }

                bottomDialog.listener = actionListener;

                // The category link is added to whichever sheet was built, but only when the
                // showDkAd resource flag is true and the app is current.
                if (GBase.getContext().getResources().getBoolean(R.bool.showDkAd) && AppConfigLoader.isAppUpToDate()) {
                    // Each row is slug, percentage, label; there are 31 rows, indices 0 to 30, and
                    // a slug may appear twice with different percentages.
                    String[][] adData = new String[][]{
                            {"computer-devices", "20", " قطعات کامپیوتر"},
                            {"digital-camera", "20", "دوربین دیجیتال"},
                            {"data-storage", "15", "هارد و فلش"},
                            {"laptop", "10", "لپتاپ"},
                            {"network", "22", "مودم و تجهیزات شبکه"},
                            {"hiking-and-camping", "35", "لوازم کوهنوردی و کمپینگ"},
                            {"home-and-kitchen", "30", "لوازم آشپزخانه"},
                            {"game-console", "25", "کنسول بازی"},
                            {"office-supplies", "28", "لوازم اداری"},
                            {"non-electrical-tools", "30", "ابزار غیر برقی"},
                            {"power-tools", "20", "ابزار برقی"},
                            {"women-shoes", "25", "کفش زنانه"},
                            {"men-shoes", "25", "لباس و کفش مردانه"},
                            {"women-jewelry", "30", "زیورآلات زنانه"},
                            {"multimedia-accessories", "15", "لوازم صوتی تصویری"},
                            {"food-beverage", "30", "محصولات سوپر مارکتی"},
                            {"wearable-gadget", "15", "ساعت هوشمند"},
                            {"clocks", "20", "ساعت کلاسیک"},
                            {"car-charger", "30", "شارژر موبایل و تبلت"},
                            {"power-bank", "20", "پاور بانک"},
                            {"home-appliance", "20", "لوازم خانگی برقی"},
                            {"multimedia-accessories", "25", "لوازم جانبی صوتی تصویری"},
                            {"mobile-accessories", "25", "لوازم جانبی موبایل"},
                            {"perfume-all", "30", "عطر و ادکلن"},
                            {"beauty", "30", "لوازم آرایشی"},
                            {"car-accessory-parts", "25", "لوازم خودرو"},
                            {"mobile-phone", "15", "گوشی موبایل"},
                            {"refrigerator-freezer", "15", "یخچال و فریزر"},
                            {"in-car-accessorie", "18", "لوازم تزیینی خودرو"},
                            {"gardening-tools", "20", "لوازم باغبانی"},
                            {"decoration-and-architecture", "35", "دکوراسیون و معماری"},
                    };

                    // Row for this Back press, persisted so the next press moves on to the
                    // following row.
                    int lastAd = AppPreferences.getInt("DK_LAST_AD", 0);

                    // Chooses which of the two title word orders below is built.
                    int currentRandomState = GBase.randomInRange(1, 2);

                    String title = "";

                    String categoryLabel = adData[lastAd][2];
                    String dkCategory = adData[lastAd][0];

                    // Form 1 puts the percentage first and the label last, inserting one extra
                    // word when the label is under 15 characters. Example: row 3 has a 5-character
                    // label and 10, so the word is inserted.
                    if (currentRandomState == 1) {
                        title = "تا " + adData[lastAd][1] + "% تخفیف خرید ";

                        if (categoryLabel.length() < 15) {
                            title = title + "آنلاین ";
                        }

                        title = title + categoryLabel;
                    } else if (currentRandomState == 2) {
                        // Form 2 leads with the label and ends with the percentage, using the
                        // longer lead word for labels under 15 characters.
                        title = categoryLabel.length() < 15 ? "خرید آنلاین " : "خرید ";

                        title = title + categoryLabel + " تا " + adData[lastAd][1] + "% تخفیف";
                    }

                    // After row 30 the stored index wraps: 30 becomes 31, which is replaced by 0,
                    // so all 31 rows cycle.
                    lastAd++;

                    if (lastAd <= 30) {
                        AppPreferences.putInt("DK_LAST_AD", lastAd);
                    } else {
                        AppPreferences.putInt("DK_LAST_AD", 0);
                    }

                    // Styled as a flat footer row inside the sheet; tapping it hands the chosen
                    // slug and label to CategoryLinkClickListener.
                    MyBottomInfo myBottomInfo = new MyBottomInfo(GBase.getContext());
                    myBottomInfo.topShadow.setVisibility(View.GONE);
                    myBottomInfo.topLine.setBackgroundColor(Color.parseColor("#17000000"));
                    myBottomInfo.separator.setBackgroundColor(Color.parseColor("#17000000"));
                    myBottomInfo.setTitle(title);
                    myBottomInfo.titleView.setTextSizeFromDimen(R.dimen._10ssp);
                    myBottomInfo.titleView.setTextColor(Color.parseColor("#555555"));
                    myBottomInfo.setInfo("مشاهده");
                    myBottomInfo.infoView.setTextSizeFromDimen(R.dimen._10ssp);
                    myBottomInfo.infoView.setTextColor(Color.parseColor("#555555"));
                    myBottomInfo.rootLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
                    myBottomInfo.setIconResource(R.drawable.ic_mc_56dp_dk);

                    myBottomInfo.setOnClickListener(new CategoryLinkClickListener(dkCategory, categoryLabel));

                    bottomDialog.setCustomView(myBottomInfo);
                }

                bottomDialog.show();

                // The sheet decides: the key is consumed so that "not now" keeps the user here.
                return true;
            }
        } else {
            // Outside feature mode, or for any other key, default handling applies.
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reasserted because another activity may have taken GBase.currentActivity while this one
        // was in the background.
        GBase.currentActivity = this;

        if (featureEnabled) {
            // Dev mode is announced in the log and a toast on every resume.
            if (AppConfigLoader.isDevMode()) {
                Log.e("RC:", "APP DEVELOPING MODE");
                ToastHelper.showDark("APP DEVELOPING MODE");
            }

            float density = GBase.getContext().getResources().getDisplayMetrics().density;

            String densityName = "";

            if (density >= 4.0) {
                densityName = "xxxhdpi (" + density + ")";
            } else if (density >= 3.0) {
                densityName = "xxhdpi (" + density + ")";
            } else if (density >= 2.0) {
                densityName = "xhdpi (" + density + ")";
            } else if (density >= 1.5) {
                densityName = "hdpi (" + density + ")";
            } else if (density >= 1.0) {
                densityName = "mdpi (" + density + ")";
            } else {
                densityName = "ldpi (" + density + ")";
            }

            JSONObject importantMessageJson = null;

            // The stored value has a two-character prefix that is dropped before Base64 decoding;
            // an empty string means there is no message.
            String importantMessage = AppPreferences.getString("ImportantMessage", "");

            if (!importantMessage.isEmpty()) {
                String encodedString = importantMessage.substring(2, importantMessage.length());

                String decodedString = GBase.decodeBase64(encodedString);

                // Text that is not valid JSON is rethrown unchecked, so it escapes onResume
                // instead of being skipped.
                try {
                    importantMessageJson = new JSONObject(decodedString);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }

            if (importantMessageJson != null) {
                Gson gson = new Gson();

                // Gson maps the already parsed JSON into ImportantMessage through the TypeToken
                // subclass.
                ImportantMessage importantMessageModel = gson.fromJson(importantMessageJson.toString(),
                        new ImportantMessageTypeToken(this).getType());

                int lastViewedMessageVersion = AppPreferences.getInt("LAST_IMPMSG_VIEWED", 0);

                // Each version shows at most once, since it is stored after display: stored 3 and
                // message version 4 shows it and stores 4, while a repeat of 4 is ignored.
                if (importantMessageModel.getVersion() > lastViewedMessageVersion) {
                    long currentVersionCode = AppPreferences.getVersionCode();
                    long currentSdkVersion = Build.VERSION.SDK_INT;

                    // Both ranges are inclusive on each end. A message outside them is not
                    // recorded, so it is checked again on every resume.
                    boolean isAppVisibleForRollout =
                            ((currentVersionCode >= importantMessageModel.getMinAppVersionCode()) && (currentVersionCode <= importantMessageModel.getMaxAppVersionCode()));

                    boolean isSdkVisibleForRollout = ((currentSdkVersion >= importantMessageModel.getMinSdkVersion()) && (currentSdkVersion <= importantMessageModel.getMaxSdkVersion()));

                    if (isAppVisibleForRollout && isSdkVisibleForRollout) {
                        BottomSheet dialog = new BottomSheet();

                        // "standard" fills title, message and two buttons, with an optional banner
                        // and the message's cancelable flag; "banner" with a URL shows only the
                        // image, whose click listener handles the action.
                        if (importantMessageModel.getType().equals("standard")) {
                            dialog.setTitleText(importantMessageModel.getTitle());
                            dialog.setMessage(importantMessageModel.getMessage());

                            dialog.setPrimaryButton(importantMessageModel.getActionButtonTitle());
                            dialog.setSecondaryButton("بستن");

                            dialog.listener = new MessageActionHandler(this, importantMessageModel, dialog);

                            if (!importantMessageModel.getBannerUrl().isEmpty()) {
                                dialog.loadBanner(importantMessageModel.getBannerUrl(), null);
                            }

                            dialog.setCancelable(importantMessageModel.isCancelable());
                        } else if (importantMessageModel.getType().equals("banner") && !importantMessageModel.getBannerUrl().isEmpty()) {
                            dialog.loadBanner(importantMessageModel.getBannerUrl(), new MessageBannerClickListener(this, dialog, importantMessageModel));
                        }

                        dialog.show();

                        AppPreferences.putInt("LAST_IMPMSG_VIEWED", importantMessageModel.getVersion());
                    }
                }
            }

            int unseenNewsCount = AppConfigLoader.getUnreadNewsCount();

            // Any exception here, including a null from findViewWithTag when no count button was
            // ever added, is ignored so resume carries on.
            try {
                // With unread news the extra action-bar buttons are hidden and one tagged count
                // button shows instead; the tag lookup keeps it from being added twice across
                // resumes.
                if (unseenNewsCount > 0) {
                    actionBar.setMoreButtonsVisible(false);

                    boolean countButtonExists;
                    try {
                        countButtonExists = actionBar.moreButtonsLayout.findViewWithTag("UNREAD_NEWS_COUNT") != null;
                    } catch (Exception e) {
                        countButtonExists = false;
                    }

                    if (!countButtonExists) {
                        actionBar.addCountButton(
                                "UNREAD_NEWS_COUNT", R.drawable.ic_white_56dp_news, unseenNewsCount, 0, null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Same key:is:value extras pattern as the other launch
                                        // listeners, but the list is empty, so NewsActivity starts
                                        // with no extras.
                                        ArrayList<String> extras = new ArrayList<>();

                                        Intent intent = new Intent(GBase.currentActivity, NewsActivity.class);

                                        for (int index = 0; index < extras.size(); index++) {
                                            String[] extra = extras.get(index).split(":is:");

                                            intent.putExtra(extra[0], extra[1]);
                                        }

                                        GBase.currentActivity.startActivity(intent);
                                    }
                                });
                    }

                    actionBar.moreButtonsLayout.findViewWithTag("UNREAD_NEWS_COUNT").setVisibility(View.VISIBLE);
                } else {
                    // With no unread news the extra buttons return and the count button is hidden.
                    actionBar.setMoreButtonsVisible(true);
                    actionBar.moreButtonsLayout.findViewWithTag("UNREAD_NEWS_COUNT").setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are re-sent as a PERMISSION_RECEIVER broadcast carrying the request code and
        // both arrays, so receivers elsewhere get them without a reference to this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Intent broadcast = new Intent("PERMISSION_RECEIVER");

        broadcast.putExtra("requestCode", requestCode);
        broadcast.putExtra("permissions", permissions);
        broadcast.putExtra("grantResults", grantResults);

        sendBroadcast(broadcast);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so no throws clause is needed; the
        // RuntimeException return type lets callers write throw sneakyThrow(e), though the method
        // never returns.
        throw (T) thrown;
    }
}
