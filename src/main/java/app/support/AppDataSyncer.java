/*
 * Sends one POST to the sync endpoint whose headers report the locally known versions of the
 * important message, config values, news series, use counter, app version and SDK level. The reply
 * is unwrapped by decrypt and checked for status "success". Then appData, configValues and
 * importantMessage are each saved to AppPreferences in separate try blocks, so a missing key skips
 * only its own block. Stored blobs are two random characters followed by base64, which is why the
 * reads here start at substring(2). Update and news notifications are raised from the new appData
 * when their conditions hold.
 */
package app.support;

import activity.AppViewActivity;
import activity.NewsActivity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import core.GBase;

import helper.tools.AppPreferences;

import app.resources.StringResources;

import app.main.HttpRequest;
import app.main.RequestHandler;
import app.main.RetryHandler;

import model.App;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDataSyncer {

    /**
     * The package name is appended so the path identifies which app is syncing.
     */
    public final String syncUrl = "https://appsync.example/app/sync-data/" + AppPreferences.getPackageInfo().packageName + "/";
    /**
     * Set on each sync call; the static notification methods read it through the syncer passed to
     * them.
     */
    public Context context;

    public void sync(final Context context) {
        try {
            this.context = context;

            // True once the 24-hour marker has expired; it is sent as "yes" or "no" and, after a
            // successful reply, decides whether that window restarts.
            final boolean is24hPassed = AppPreferences.isExpired("APP_24H_CONNECTED_TIME");
            String sentData = is24hPassed ? "yes" : "no";


            String storedImportantMessage = AppPreferences.getString("ImportantMessage", "");
            // The first two characters are the random prefix added when saving; an empty
            // preference means no message is stored, reported as version 0.
            JSONObject importantMessage = (storedImportantMessage.isEmpty()) ? null : new JSONObject(GBase.decodeBase64(storedImportantMessage.substring(2,storedImportantMessage.length())));
            int importantMessageVersion = (importantMessage != null) ? importantMessage.getInt("version") : 0;

            // Bundled defaults and the stored server config are compared and the higher version
            // wins: bundled 4 with stored 6 reports 6, while bundled 4 with stored 3 reports 4.
            String defaultConfig = GBase.getContext().getResources().getString(StringResources.configValues);
            JSONObject configValues = new JSONObject(defaultConfig);
            String base64ConfigValues = AppPreferences.getString("ConfigValues", "");
            if (!base64ConfigValues.isEmpty()) {
                JSONObject serverConfigValues = new JSONObject(GBase.decodeBase64(base64ConfigValues.substring(2, base64ConfigValues.length())));
                if (serverConfigValues.getInt("version") > configValues.getInt("version")) {
                    configValues = serverConfigValues;
                }
            }
            int configValuesVersion = configValues.getInt("version");


            int latestNewsSeries = AppPreferences.getInt("LATEST_NEWS_SERIES_VIEWED", 0);
            int appUseTimesSeries = AppPreferences.getInt("RC_APP_UT", 0);
            long appVersionCode = AppPreferences.getVersionCode();
            long sdkVersion = Build.VERSION.SDK_INT;

            HttpRequest request = new HttpRequest("app_sync_data_real_time");
            request.url = syncUrl;
            request.addHeader("is-dev-mode", String.valueOf(AppConfigLoader.isDevMode()));
            request.addHeader("secret-key", "SECRET_KEY_PLACEHOLDER");
            request.addHeader("api-version", "5");
            request.addHeader("app-24h-connected", sentData);
            request.addHeader("important-message-version", String.valueOf(importantMessageVersion));
            request.addHeader("config-values-version", String.valueOf(configValuesVersion));
            request.addHeader("latest-viewed-news-series", String.valueOf(latestNewsSeries));
            request.addHeader("app-use-times", String.valueOf(appUseTimesSeries));
            request.addHeader("app-version-code", String.valueOf(appVersionCode));
            request.addHeader("sdk-version", String.valueOf(sdkVersion));
            request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");

            request.callback = new HttpRequest.ResponseCallback() {
                @Override
                public void onResponse(String response)  {
                    // Set with 43200 (12 hours in seconds) on any reply, before decoding, so even
                    // an answer that fails to decode pushes back the next sync.
                    AppPreferences.setExpireTime("APP_SYNC_TIME", 43200L);
                    JSONObject serverResponse;
                    try {
                        String decrypted = decrypt(response);
                        serverResponse = new JSONObject(decrypted);
                        if (!serverResponse.getString("status").equals("success"))
                            return;
                        if (is24hPassed)
                            AppPreferences.setExpireTime("APP_24H_CONNECTED_TIME", 86400L);
                        // The use counter is cleared only after a successful status, so counting
                        // starts again from zero until the next sync.
                        AppPreferences.putInt("RC_APP_UT", 0);
                    } catch (JSONException | IllegalArgumentException | IndexOutOfBoundsException e) {
                        // An answer not in the encoded form (an error page, an empty body) is dropped
                        e.getMessage();
                        return;
                    }
                    try {
                        String data = serverResponse.getString("appData");
                        // Written as two random characters plus base64, the same shape the
                        // substring(2) reads expect.
                        AppPreferences.putString("NewestAppData", GBase.randomString(2) + GBase.encodeBase64(data));
                        App newestApp = AppConfigLoader.getNewestApp();
                        // An update notice appears at most once per 172800 seconds (48 hours) and
                        // only when the server's version code is above the installed one.
                        if (AppPreferences.isExpired("APP_UPDATE_EXIST_NOTIFICATION")) {
                            if (newestApp.getVersionCode() > AppPreferences.getVersionCode()) {
                                showUpdateNotification(AppDataSyncer.this, newestApp);
                                AppPreferences.setExpireTime("APP_UPDATE_EXIST_NOTIFICATION", 172800L);
                            }
                        }
                        AppPreferences.putInt("APP_LAST_VERSION", newestApp.getVersionCode());
                        try {
                            // If the latest news is null, this call throws into the inner catch,
                            // so news is skipped while the update work already done stands.
                            newestApp.getLatestNews().toString();
                            // Only a news series newer than the last one recorded is notified; the
                            // series marker and unread count are stored before the notification is
                            // shown.
                            if (newestApp.getNewsSeries() > AppPreferences.getInt("LATEST_NEWS_SERIES_VIEWED", 0)) {
                                JSONObject newsData = new JSONObject(newestApp.getLatestNews().toString());
                                AppPreferences.putInt("LATEST_NEWS_SERIES_VIEWED", newestApp.getNewsSeries());
                                AppPreferences.putInt("UNREAD_NEWS_COUNT", (AppConfigLoader.getUnreadNewsCount() + 1));
                                showNewsNotification(AppDataSyncer.this, newsData.getString("title"), newsData.getString("content"));
                            }
                        } catch (Exception e) {
                            // do nothing.
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    try {
                        String data = serverResponse.getString("configValues");
                        AppPreferences.putString("ConfigValues", GBase.randomString(2) + GBase.encodeBase64(data));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    try {
                        String data = serverResponse.getString("importantMessage");
                        AppPreferences.putString("ImportantMessage", GBase.randomString(2) + GBase.encodeBase64(data));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    error.getMessage();
                }
            };

            // Do execute.
            if (!request.loadFromCache(3)) {
                // When loadFromCache(3) returns false, the request goes to the network, wrapped
                // with a response handler and a retry handler and queued under the request's tag.
                RequestHandler responseHandler = new RequestHandler(request);
                RetryHandler retryHandler = new RetryHandler(request, 3);
                HttpRequest.ApiRequest apiRequest = request.new ApiRequest(Request.Method.POST, request.url, request.headers, responseHandler, retryHandler);
                request.currentRequest = apiRequest;
                GBase.getInstance().enqueueRequest(apiRequest, request.tag);
            }
        } catch (JSONException e) {
            // sneakyThrow lets a JSONException from reading stored or bundled config escape sync
            // without a throws clause.
            throw sneakyThrow(e);
        }

    }

    public static void showUpdateNotification(AppDataSyncer syncer, App app) {
        String appName = syncer.context.getString(StringResources.app_name_persian);
        // The App is serialized with Gson and handed to AppViewActivity in the "data" extra.
        String data = new Gson().toJson(app);
        Intent intent = new Intent(syncer.context, AppViewActivity.class);
        intent.putExtra("data", data);
        // The fixed id is also the PendingIntent request code, so with FLAG_UPDATE_CURRENT a newer
        // update notice replaces the earlier intent's extras.
        int notification_id = 3719211;
        PendingIntent pIntent = PendingIntent.getActivity(syncer.context, notification_id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper notificationHelper = new NotificationHelper(notification_id, "Yes, Update app.");
        notificationHelper.title = "نسخه " + app.getVersionName() + " برنامه (" + appName + ") آماده است.";
        notificationHelper.description = "\u2b50 هم اکنون می\u200cتوانید نسخه جدید برنامه را دریافت کنید.";
        notificationHelper.icon = notificationHelper.appIconRes;
        notificationHelper.pendingIntent = pIntent;
        notificationHelper.show();
    }

    public static void showNewsNotification(AppDataSyncer syncer, String title, String content) {
        Intent intent = new Intent(syncer.context, NewsActivity.class);
        int notification_id = 4478181;
        PendingIntent pIntent = PendingIntent.getActivity(syncer.context, notification_id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper notificationHelper = new NotificationHelper(notification_id, "Yes, Read app news.");
        // The body is cut to its first 280 characters, so 500-character content shows characters 0
        // to 279.
        String myContent = (content.length() > 280) ? content.substring(0,280) : content;
        notificationHelper.title = title;
        notificationHelper.description = myContent;
        notificationHelper.icon = notificationHelper.appIconRes;
        notificationHelper.pendingIntent = pIntent;
        notificationHelper.show();
    }

    /**
     * Base64-decodes the response and takes character 0 as a substitute and character 1 as a
     * single digit n. Every "." is replaced by the substitute, the first n+2 characters are
     * dropped and the rest is base64-decoded. For example, "x3abcQUJD" drops "x3abc" and decodes
     * "QUJD" to "ABC". A non-digit at position 1 throws NumberFormatException, and a too-short
     * string throws StringIndexOutOfBoundsException; onResponse catches both.
     */
    private String decrypt(String response) {
        String decoded = GBase.decodeBase64(response);
        String stringTwoChar = decoded.substring(0, 1);
        String startNumberString = decoded.substring(1, 2);
        int startNumber = Integer.parseInt(startNumberString);
        String temp = decoded.replaceAll("\\.", stringTwoChar);
        String base64Encoded = temp.substring(startNumber + 2);
        return GBase.decodeBase64(base64Encoded);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
