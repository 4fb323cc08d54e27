/*
 * Shows a web page in a WebView, loaded either from a bundled asset file or from a URL, with all
 * settings taken from AppPreferences. With FULL_SCREEN set, the layout is set directly and no
 * action bar setup is done; otherwise the layout goes into the base stub with a title and an
 * optional info button. An asset file, when one is set, takes precedence over the URL. For a URL
 * with a network connection, a 60-second timeout races onPageFinished through the shared timedOut
 * flag; without a connection, an error box appears at once. The retry buttons restart the activity
 * with its own intent.
 */
package activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.recharge.BaseActivity;

import core.GBase;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import helper.tools.AppPreferences;

import app.ui.widgets.MessageDialog;

import widget.my.MyInfoBox;

public class WebPageActivity extends BaseActivity {
    public WebViews views;
    public boolean timedOut;
    public Handler timeoutHandler;
    public Runnable timeoutTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppPreferences.getBoolean("FULL_SCREEN", false)) {
            setContentView(LayoutRes.activity_web_page);
        } else {
            int layoutRes = LayoutRes.activity_web_page;

            if (!AppPreferences.isInitialized())
                AppPreferences.initialize();

            ViewStub stub = findViewById(ViewIds.layout_stub);
            stub.setLayoutResource(layoutRes);
            stub.inflate();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            actionBar.setTitle(AppPreferences.getString("TITLE", "مشاهده"));

            // The info button is added only when INFO_TEXT is non-empty; its icon falls back to
            // the info drawable when INFO_ICON is unset.
            if (!AppPreferences.getString("INFO_TEXT", "").equals("")) {
                actionBar.addImageButton(AppPreferences.getInt("INFO_ICON", DrawableResources.ic_white_56dp_info2), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialog messageDialog = new MessageDialog();

                        messageDialog.addMessage(AppPreferences.getString("INFO_TEXT", ""));
                        messageDialog.positiveText = "باشه";

                        messageDialog.show();
                    }
                });
            }
        }

        // VIEWS
        {
            views = new WebViews();

            views.infoBox.hideSeparator();

            // JavaScript and DOM storage are turned on for both asset pages and online pages.
            views.webView.getSettings().setJavaScriptEnabled(true);
            views.webView.getSettings().setDomStorageEnabled(true);
        }

        if (AppPreferences.getString("ASSET_FILE", "").length() > 0) {
            // OFFLINE HTML
            views.infoBox.showLoading();

            views.infoBox.createTextView("در حال آماده سازی...");

            views.webView.loadUrl("file:///android_asset/" + AppPreferences.getString("ASSET_FILE", ""));

            views.webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    views.infoBox.setVisibility(View.GONE);

                    views.webView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // ONLINE URL
            views.infoBox.showLoading();
            views.infoBox.createTextView("در حال دریافت...").setTextSizeFromDimen(Dimens._12ssp);

            // When the URL preference is missing, the default given here is loaded. The load is
            // issued before the connection check below.
            views.webView.loadUrl(AppPreferences.getString("URL", "http://devstudio.example"));

            if (GBase.isNetworkConnected()) {
                views.webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // Whichever of onPageFinished and the timeout runs first decides the
                        // outcome. A finish that comes first shows the page and cancels the
                        // timeout; once timedOut is set, later finishes leave the error box in
                        // place.
                        if (!timedOut) {
                            views.infoBox.setVisibility(View.GONE);

                            views.webView.setVisibility(View.VISIBLE);

                            timeoutHandler.removeCallbacks(timeoutTask);
                        }
                    }
                });

                timeoutHandler = new Handler();
                // The Runnable is kept in timeoutTask so that onPageFinished and onDestroy can
                // remove it; the delay is 60 * 1000 = 60000 ms.
                timeoutHandler.postDelayed(timeoutTask = new Runnable() {
                    @Override
                    public void run() {
                        timedOut = true;

                        views.webView.setVisibility(View.GONE);
                        views.infoBox.setVisibility(View.VISIBLE);

                        // clear() drops the loading content before the error icon, texts and retry
                        // button are added.
                        views.infoBox.clear();
                        views.infoBox.setIcon(DrawableResources.ic_gray_56dp_no_internet);
                        views.infoBox.createTextView("خطا در اتصال").setTextSizeFromDimen(Dimens._12ssp);
                        views.infoBox.createTextView("مشکلی در اتصال به سرور و یا اینترنت وجود دارد").setTextSizeFromDimen(Dimens._10ssp);
                        views.infoBox.addButton("تلاش دوباره", 2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // finish() followed by startActivity(getIntent()) relaunches with
                                // the same intent, so the preferences are read again and loading
                                // starts over.
                                finish();
                                startActivity(getIntent());
                            }
                        });
                    }
                }, 60 * 1000);
            } else {
                // With no connection, neither a WebViewClient nor a timeout is set, so
                // timeoutHandler stays null.
                views.infoBox.clear();
                views.infoBox.setIcon(DrawableResources.ic_gray_56dp_no_internet);
                views.infoBox.createTextView("عدم اتصال به اینترنت").setTextSizeFromDimen(Dimens._12ssp);
                views.infoBox.createTextView("برای مشاهده این بخش اتصال به اینترنت لازم است").setTextSizeFromDimen(Dimens._10ssp);
                views.infoBox.addButton("تلاش دوباره", 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        startActivity(getIntent());
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // A page left before it finished loading keeps no pending timeout.
        if (timeoutHandler != null) {
            // timeoutHandler is created only on the connected online path, which is why the null
            // check is needed.
            timeoutHandler.removeCallbacks(timeoutTask);
        }
        super.onDestroy();
    }

    public class WebViews {
        public MyInfoBox infoBox;
        public WebView webView;

        /**
         * Looks up views by id from the layout set in onCreate, so it must be built after
         * setContentView or inflate.
         */
        public WebViews() {
            infoBox = findView(ViewIds.infoBox);
            webView = findView(ViewIds.wv);
        }
    }
}
