/*
 * Shows the details page for one app whose JSON record is read from preferences, and drives its
 * install button through a small state machine. onCreate inflates the layout into a stub, fills
 * the views, loads the screenshot strip, and picks the button label and installState from the
 * install status, the version codes and any fully downloaded APK. The button listener reads
 * installState on each click, so later changes made by the download progress callback change what
 * the next click does. chooseDownloadMethod, showDirectDownloadDialog and showInstallNoteDialog
 * share the app, apkFile, apkFileName and downloader fields that onCreate sets.
 */
package activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.main.DownloadDirectory;
import app.main.DownloadTask;
import app.main.IntentBuilder;
import app.main.PermissionRequester;

import app.recharge.BaseActivity;
import app.recharge.StoreSelectionListener;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import app.support.ApkInstallListener;
import app.support.NotificationHelper;
import app.support.PermissionHelper;

import app.ui.widgets.BottomSheet;
import app.ui.widgets.MessageDialog;
import app.ui.widgets.OptionsPanel;
import app.ui.widgets.ToastHelper;

import helper.tools.AppPreferences;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import core.GBase;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.App;

import widget.my.MyButton;
import widget.my.MyListItemView;
import widget.my.MyTextView;

public class AppViewActivity extends BaseActivity {

    /**
     * Parsed from the preferences key "data" in onCreate; it stays null if that value is empty,
     * and every later method dereferences it.
     */
    public App app;

    public static final int DEFAULT_VALUE = 0;
    /**
     * Install count rounded up to the next multiple of 100 for display.
     */
    public int totalInstalls;
    public final static int
            CHOOSE_ANOTHER = 0,
            CHOOSE_TO = 1,
            INSTALLED_OLD = 2,
            DOWNLOADING = 3,
            DOWNLOADED_ALL = 4,
            DOWNLOAD = 5;
    /**
     * One of the constants above; it starts at 0, which equals CHOOSE_ANOTHER, and the install
     * button's click listener switches on it.
     */
    public int installState = 0;
    public ViewHolder viewHolder;
    public String apkFileName;
    public DownloadDirectory downloader;
    public File apkFile;
    public boolean isCompatible = false;
    /**
     * Comma-joined list of full-size screenshot URLs, with a trailing comma, that loadScreenshots
     * builds and the screenshot click handler passes on.
     */
    public String bigImageUrls = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = LayoutRes.activity_app_view;

        // Preferences must be ready before the stored app record is read below.
        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(layoutId);
        // The stub must be inflated before ViewHolder is built, because its constructor looks up
        // views inside the inflated layout.
        stub.inflate();

        viewHolder = new ViewHolder();

        actionBar.setTitle("مشاهده اپلیکیشن");

        actionBar.addImageButton(DrawableResources.ic_white_56dp_help, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppViewActivity.openInstallHelp(AppViewActivity.this);
            }
        });

        // Any exception from here on, for example a null app when the stored JSON is empty, goes
        // to the toast at the bottom and leaves the page partly filled.
        try {
            String dataStr = AppPreferences.getString("data", "");
            Gson jsonSerializer = new Gson();
            app = jsonSerializer.fromJson(dataStr, new TypeToken<App>() {
            }.getType());


            // Integer rounding up to hundreds: 1234 gives (1333 / 100) * 100 = 1300, an exact 1200
            // stays 1200, and 0 stays 0.
            totalInstalls = (app.getTotalInstalls() + 99) / 100 * 100;

            // Slashes and the platform separator are replaced so the name cannot create
            // subdirectories: name "A/B" with version "1.0" becomes "A_B (1.0).apk".
            apkFileName = (app.getAppName() + " (" + app.getVersionName() + ").apk")
                    .replace('/', '_').replace('\\', '_').replace(File.separatorChar, '_');
            downloader = new DownloadDirectory();
            apkFile = new File(downloader.downloadDirectory + apkFileName);


            MyListItemView info = viewHolder.info;
            info.setContentPadding(0, 0, 0, 0);
            info.hideSeparator();
            info.loadIcon(app.getIconUrl());
            info.setIconSize(Dimens._56sdp);
            info.setTitle(app.getTitle());
            info.titleView.setTextSizeFromDimen(Dimens._11ssp);
            info.titleView.setTextStyle(Typeface.BOLD);
            info.titleView.setTextColor("#616161");
            info.setSecondLine(app.getShortDescription());
            info.secondLineView.setTextSizeFromDimen(Dimens._9ssp);
            info.secondLineView.setTextColor("#888888");
            info.setMeta(app.getRate());
            info.metaView.setTextSizeFromDimen(Dimens._11ssp);
            info.metaView.setTextColor("#888888");
            info.setMetaIconResource(DrawableResources.ic_gray_56dp_star);
            info.setMetaIconSize(Dimens._12sdp);
            info.metaIcon.setAlpha(0.55f);

            try {
                String desc = app.getDescription();
                // Line breaks and non-breaking spaces are converted first, then the lazy pattern
                // removes every remaining tag, so "<b>Hi</b>" becomes "Hi".
                desc = desc.replaceAll("<br>", "\n").replaceAll("&nbsp;", " ");
                desc = desc.replaceAll("\\<.*?>", "");
                // A null description throws inside this inner try and only leaves the description
                // view unset, without aborting the rest of the page.
                viewHolder.descriptionView.setText(desc);
            } catch (Exception e) {

            }

            // Kilobytes to megabytes; with the "##.#" pattern 1536 KB shows as "1.5" and 5120 KB
            // as "5".
            float sizeMb = (float) app.getSizeKb() / 1024;
            DecimalFormat decimalFormat = new DecimalFormat("##.#");

            viewHolder.fileSizeView.setText(decimalFormat.format(sizeMb) + " مگابایت");
            viewHolder.totalInstallsView.setText("+" + GBase.formatNumberWithPattern(totalInstalls, "#,###,###"));
            viewHolder.versionView.setText(app.getVersionName());

            viewHolder.commentsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GBase.openUrl("https://appstore.example/app/" + app.getPackageName() + "#comments");
                }
            });

            viewHolder.installButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // CHOOSE_ANOTHER, CHOOSE_TO and DOWNLOAD all open the download-method chooser;
                    // INSTALLED_OLD launches the installed app; DOWNLOADING only shows a notice;
                    // DOWNLOADED_ALL installs the existing apkFile once storage permission is
                    // granted.
                    switch (installState) {
                        case CHOOSE_ANOTHER:
                        case CHOOSE_TO:
                            chooseDownloadMethod(AppViewActivity.this);

                            break;
                        case INSTALLED_OLD:

                            AppPreferences.launchApp(app.getPackageName());
                            break;

                        case DOWNLOADING:

                            ToastHelper.showInfo("برنامه در حال دانلود است");
                            break;
                        case DOWNLOADED_ALL:
                            PermissionRequester requester = new PermissionRequester();
                            requester.request(GBase.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    new ApkInstallListener(apkFile));

                            break;
                        case DOWNLOAD:
                            chooseDownloadMethod(AppViewActivity.this);

                            break;
                    }
                }
            });

            // Queued with no delay so the scroll runs after onCreate returns, once loadScreenshots
            // has added the images.
            viewHolder.imagesScroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewHolder.imagesScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            }, 0);


            // The device counts as compatible when its SDK level is at least the app's minimum.
            if (Build.VERSION.SDK_INT >= app.getMinSdkVersion()) {
                isCompatible = true;
            }

            if (!isCompatible) {
                viewHolder.messageView.setTextColor("#DF0430");
                viewHolder.messageView.setText("این نسخه از برنامه ، با نسخه اندروید دستگاه شما سازگار نیست.");
                viewHolder.messageView.setVisibility(View.VISIBLE);
            }

            // The screenshots load before the install-state checks because those branches can
            // return early from onCreate.
            loadScreenshots();

            // Installed case: a higher version code in the record means an update is offered;
            // otherwise the button launches the installed app.
            if (AppPreferences.isPackageInstalled(app.getPackageName())) {
                String pkg = app.getPackageName();

                PackageManager pm = GBase.getContext().getPackageManager();
                PackageInfo installedInfo = null;

                try {
                    // If the package is missing at this point the exception is swallowed and
                    // installedInfo stays null.
                    installedInfo = pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                }

                if (app.getVersionCode() > installedInfo.versionCode) {
                    // Integer division by 1024 truncates, so a file of 10,239,999 bytes counts as
                    // 9999 KB and is not complete when the record says 10000.
                    long fileSize = (apkFile.length()) / 1024;

                    if (apkFile.exists() && fileSize >= app.getSizeKb()) {
                        // Before Android O a complete local file is installed straight from the
                        // button: the state becomes DOWNLOADED_ALL and the early return skips the
                        // DOWNLOAD assignment below.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            viewHolder.installButton.setText("نصب نسخه جدید");
                            installState = DOWNLOADED_ALL;
                            showInstallNoteDialog();
                            return;
                        } else {
                            // From Android O on the existing file is not used, and the button
                            // still goes through the download chooser.
                            viewHolder.installButton.setText("دریافت نسخه جدید");
                        }
                    } else {
                        viewHolder.installButton.setText("دریافت نسخه جدید");
                    }

                    installState = DOWNLOAD;

                } else {
                    viewHolder.installButton.setText("اجرای برنامه");
                    installState = INSTALLED_OLD;
                }


            } else {
                // Not-installed case: the same file-completeness and SDK checks as the update
                // path, with the plain install labels.
                long fileSize = (apkFile.length()) / 1024;
                if (apkFile.exists() && fileSize >= app.getSizeKb()) {

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        viewHolder.installButton.setText("نصب برنامه");
                        installState = DOWNLOADED_ALL;
                        showInstallNoteDialog();
                        return;
                    } else {
                        viewHolder.installButton.setText("دریافت برنامه");
                    }
                } else {
                    viewHolder.installButton.setText("دریافت برنامه");
                }

                installState = DOWNLOAD;

            }

        } catch (Exception e) {
            ToastHelper.showDanger("خطا! لحظاتی دیگر دوباره تلاش کنید");
        }


    }


    /**
     * Holds the views found in the inflated layout; as an inner class it calls the activity's
     * findView, so it can only be built after the stub is inflated.
     */
    public class ViewHolder {
        public MyButton commentsButton, installButton;

        public MyListItemView info;

        public MyTextView descriptionView;

        public MyTextView messageView, fileSizeView, totalInstallsView, versionView;

        public HorizontalScrollView imagesScroll;
        public LinearLayout imagesLayout;

        public ViewHolder() {
            info = findView(ViewIds.info);

            descriptionView = findView(ViewIds.txtDesc);
            commentsButton = findView(ViewIds.btnComments);
            installButton = findView(ViewIds.btnInstall);
            messageView = findView(ViewIds.txtMessage);
            fileSizeView = findView(ViewIds.txtFileSize);
            totalInstallsView = findView(ViewIds.txtTotalInstalls);
            versionView = findView(ViewIds.txtVersion);

            imagesScroll = findView(ViewIds.hsvImages);
            imagesLayout = findView(ViewIds.llImages);
        }
    }

    /**
     * Static, but works entirely on the given activity's fields; an incompatible app only plays a
     * bounce on the warning message that onCreate made visible.
     */
    public static void chooseDownloadMethod(final AppViewActivity activity) {
        if (activity.isCompatible) {

            // Store keys are added in the same order as the panel options, and both go to
            // StoreSelectionListener when a dialog is shown.
            final ArrayList<String> storeNames = new ArrayList<>();
            OptionsPanel panel = new OptionsPanel();

            // A store is offered only when the record lists it and its app package is installed on
            // the device; "direct" needs only the record entry.
            if (activity.app.getDlWays().contains("google")) {
                if (AppPreferences.isPackageInstalled("com.android.vending")) {
                    storeNames.add("google");
                    panel.addOption(DrawableResources.ic_mc_56dp_play_store, "گوگل پلی استور", "");
                }
            }

            if (activity.app.getDlWays().contains("bazaar")) {
                if (AppPreferences.isPackageInstalled("com.farsitel.bazaar")) {
                    storeNames.add("bazaar");
                    panel.addOption(DrawableResources.ic_mc_56dp_bazaar, "کافه بازار", "");
                }
            }

            if (activity.app.getDlWays().contains("myket")) {
                if (AppPreferences.isPackageInstalled("ir.mservices.market")) {
                    storeNames.add("myket");
                    panel.addOption(DrawableResources.ic_mc_56dp_myket, "مایکت", "");
                }
            }

            if (activity.app.getDlWays().contains("direct")) {
                storeNames.add("direct");
                panel.addOption(DrawableResources.ic_mc_56dp_download, "دریافت مستقیم", "");
            }

            // With no usable option the app's web page opens; with exactly one it opens directly
            // with no dialog; with two or more a chooser dialog is shown.
            if (storeNames.size() == 0) {
                GBase.openUrl("https://appstore.example/app/" + activity.app.getPackageName());
            } else if (storeNames.size() == 1) {
                if (storeNames.get(0).equals("bazaar")) {
                    AppPreferences.openInBazaar(activity.app.getPackageName());
                } else if (storeNames.get(0).equals("myket")) {
                    AppPreferences.openInMyket(activity.app.getPackageName());
                } else if (storeNames.get(0).equals("google")) {
                    AppPreferences.openInGooglePlay(activity.app.getPackageName());
                } else if (storeNames.get(0).equals("direct")) {
                    activity.showDirectDownloadDialog();
                }
            } else {

                final MessageDialog dialog = new MessageDialog();
                panel.listener = new StoreSelectionListener(activity, dialog, storeNames);

                panel.build();

                dialog.title = "انتخاب روش دریافت";
                dialog.widthPercent = 80;

                dialog.customView = panel;
                dialog.show();
            }

        } else {
            YoYo.with(Techniques.Bounce).playOn(activity.viewHolder.messageView);
        }
    }

    /**
     * Starts WebPageActivity on the bundled install-help page with a fixed title; the activity
     * argument is not read.
     */
    public static void openInstallHelp(AppViewActivity activity) {
        new IntentBuilder(WebPageActivity.class)
                .addBooleanExtra("CLEAN_TITLE", true)
                .addStringExtra("TITLE", "راهنمای نصب برنامه")
                .addStringExtra("ASSET_FILE", "install-help.html")
                .start();
    }


    public final void showDirectDownloadDialog() {
        // From Android O on the APK is downloaded through the browser after a confirmation sheet;
        // on older versions the activity downloads it itself after storage permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            BottomSheet sheet = new BottomSheet();
            sheet.setTitleText("تایید دریافت مستقیم");
            sheet.setPrimaryButton("ادامه");
            sheet.setSecondaryButton("انصراف");

            StringBuilder sb = new StringBuilder();
            sb.append("دانلود مستقیم فایل این برنامه از طریق مرورگر شما انجام می‌شود، پس از اتمام دریافت، فایل را باز و نصب کنید.");
            sb.append("\n\n");
            sb.append("فایل دریافتی شما معتبر و دقیقا همانند نسخه موجود در مارکت پلی استور گوگل است.");

            sheet.messageView.setText(sb.toString());
            sheet.messageView.setVisibility(View.VISIBLE);

            sheet.show();

            sheet.listener = new BottomSheet.ActionListener() {
                @Override
                public void onPrimaryClick() {
                    // The primary button hands the direct link to GBase.openUrl; the secondary
                    // button only closes the sheet.
                    GBase.openUrl(app.getAppDirectLink());
                }

                @Override
                public void onSecondaryClick() {
                    
                }
            };

        } else {
            PermissionRequester requester = new PermissionRequester();
            requester.request(GBase.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionRequester.Callback() {
                @Override
                public void onGranted() {
                    if (GBase.isNetworkConnected()) {
                        // DOWNLOADING makes later button clicks show a notice instead of starting
                        // a second download.
                        installState = DOWNLOADING;
                        viewHolder.installButton.setText("دریافت شده: 1%");

                        // A random id lowers the chance that two downloads share one notification.
                        int notificationId = GBase.randomInRange(999, 99999);

                        final NotificationHelper notification = new NotificationHelper(notificationId, "Yes, True for downloading app.");
                        notification.description = "در حال دریافت اپلیکیشن " + app.getTitle();

                        notification.icon = android.R.drawable.stat_sys_download;
                        notification.ledColor = 100;
                        notification.ledOnMs = 1;

                        notification.show();

                        // The task writes to the same directory and file name that onCreate used
                        // for apkFile, so a finished download is found as complete on the next
                        // visit.
                        DownloadTask downloadTask = new DownloadTask();
                        downloadTask.fileName = apkFileName;
                        downloadTask.url = app.getAppDirectLink();
                        downloadTask.directory = downloader.downloadDirectory;
                        downloadTask.sizeKb = app.getSizeKb();

                        downloadTask.listener = new DownloadTask.ProgressListener() {
                            @Override
                            public void onProgress(final int progress) {
                                // Progress may arrive off the main thread, so view and state
                                // updates are posted to the UI thread.
                                AppViewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Values below 100 are shown as progress + 1, so 0 shows
                                        // as 1 and 99 as 100; a value of 100 or more ends the
                                        // download.
                                        if (progress < 100) {
                                            AppViewActivity.this.viewHolder.installButton.setText(
                                                    "دریافت شده: %" + (progress + 1));

                                            notification.updateProgress(100, progress + 1);

                                        } else {
                                            // After completion the next button click installs the
                                            // file; the label depends on whether an older version
                                            // is already installed.
                                            AppViewActivity.this.installState = DOWNLOADED_ALL;
                                            if (AppPreferences.isPackageInstalled(app.getPackageName())) {
                                                AppViewActivity.this.viewHolder.installButton.setText("نصب نسخه جدید");
                                            } else {
                                                AppViewActivity.this.viewHolder.installButton.setText("نصب برنامه");
                                            }

                                            notification.updateProgress(100, 100);
                                            // The progress notification is removed once the
                                            // download is done.
                                            notification.notificationManager.cancel(notification.notificationId);

                                            final String path = downloader.downloadDirectory + apkFileName;
                                            File file = new File(path);

                                            PermissionRequester requester = new PermissionRequester();
                                            // Installation starts through ApkInstallListener after
                                            // the permission request, with no extra button click.
                                            requester.request(GBase.currentActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    new ApkInstallListener(file));
                                        }
                                    }
                                });
                            }
                        };
                        downloadTask.execute();

                    } else {
                        ToastHelper.showInfo("اتصال به اینترنت برقرار نیست");
                    }

                    // Called after any granted request, even when there is no network and no
                    // download starts.
                    AppViewActivity.this.showInstallNoteDialog();
                }

                @Override
                public void onDenied() {
                    PermissionHelper.showPermissionDialog(
                            "برای ذخیره فایل برنامه، دسترسی به حافظه و فایل‌های مورد نیاز است.");
                }
            });
        }
    }

    // more than 3 times doesn't call
    public final void showInstallNoteDialog() {
        // The counter in preferences allows the sheet on counts 0, 1 and 2; each showing adds one,
        // so after the third showing the count is 3 and the sheet no longer appears.
        if (AppPreferences.getInt("INSTLL_NTE_VW_CNT", DEFAULT_VALUE) < 3) {
            AppPreferences.putInt("INSTLL_NTE_VW_CNT", AppPreferences.getInt("INSTLL_NTE_VW_CNT", DEFAULT_VALUE) + 1);

            final BottomSheet sheet = new BottomSheet();
            sheet.setTitleText("نکته مهم");

            final StringBuilder sb = new StringBuilder();
            sb.append("اگر در مورد نصب برنامه‌هایی که به صورت مستقیم دریافت کرده‌اید پرسش یا مشکلی دارید، می‌توانید راهنمای نصب را مشاهده کنید.");
            sb.append("\n\n");
            sb.append("راهنمای نصب همیشه از طریق دکمه علامت سوال بالای صفحه قابل مشاهده است.");

            sheet.messageView.setText(sb.toString());
            sheet.messageView.setVisibility(View.VISIBLE);

            sheet.setPrimaryButton("مشاهده");
            sheet.setSecondaryButton("انصراف");
            sheet.listener = new BottomSheet.ActionListener() {
                @Override
                public void onPrimaryClick() {
                    // The primary button opens the same help page as the action bar's help icon.
                    openInstallHelp(AppViewActivity.this);
                }

                @Override
                public void onSecondaryClick() {

                }
            };
            sheet.show();
        }
    }

    public final void loadScreenshots() {
        final String screenShotsUrl = app.getScreenshotsUrl() + "/";

        // Screenshot names are comma-separated; each one builds a small and a big image URL under
        // the base URL plus "/".
        String screenshotNames[] = app.getScreenshots().split(",");
        int largeMargin = getResources().getDimensionPixelSize(Dimens._6sdp);

        int width = getResources().getDimensionPixelSize(Dimens._96sdp);
        int height = getResources().getDimensionPixelSize(Dimens._160sdp);

        int padding = GBase.dpToPx(1);

        int count = screenshotNames.length;
        // Walks the names from last to first, so the strip holds the screenshots in reverse order
        // and the last name is added first.
        for (int i = count - 1; i >= 0; i--) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

            // Only the first view added (i == count - 1) has no left margin; every later one gets
            // the larger left margin.
            if ((i + 1) < count) {
                params.setMargins(largeMargin, 0, 0, 0);
            }

            // The click handler captures the name's original position i, not its position in the
            // strip.
            final int index = i;

            final ImageView imageView = new ImageView(GBase.getContext());
            viewHolder.imagesLayout.addView(imageView);

            imageView.setLayoutParams(params);
            imageView.setBackgroundColor(Color.parseColor("#dddddd"));
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setPadding(padding, padding, padding, padding);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<String> extras = new ArrayList<String>();

                    // bigImageUrls is read when the image is clicked, so by then it holds the URLs
                    // from the whole loop.
                    extras.add("SCREENSHOTS_URL:is:" + bigImageUrls);
                    extras.add("CURRENT_INDEX:is:" + index);

                    Intent intent = new Intent(GBase.currentActivity, AppScreenshotsActivity.class);
                    for (int j = 0; j < extras.size(); j++) {
                        // Each extra is stored as "key:is:value" and split back into key and value
                        // here.
                        String[] extraData = extras.get(j).split(":is:");
                        intent.putExtra(extraData[0], extraData[1]);
                    }

                    GBase.currentActivity.startActivity(intent);
                }
            });

            String smallImageUrl = screenShotsUrl + screenshotNames[i] + "-small.jpg";

            RequestCreator imageRequest = Picasso.get().load(smallImageUrl);
            imageRequest.placeholder(DrawableResources.ic_gray_56dp_sand_clock);
            imageRequest.noFade();
            // The gray background and centered placeholder stay until the small image loads; on
            // success it is stretched to fill the view, and a failed load keeps the placeholder.
            imageRequest.into(imageView, new Callback() {
                @Override
                public void onError(Exception e) {
                }

                @Override
                public void onSuccess() {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            });

            // Big URLs are appended in the same last-to-first order as the loop, each followed by
            // a comma.
            bigImageUrls = bigImageUrls + screenShotsUrl + screenshotNames[i] + "-big.jpg,";
        }
    }
}
