package service;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.main.DownloadTask;
import app.main.HttpRequest;
import app.support.AppConfigLoader;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import helper.tools.AppPreferences;

import model.Attach;

/**
 * Asks the app-sync host for the app's attachments (a JSON list of model.Attach) and downloads each
 * one whose fileVersion is newer than the one stored for it and whose codeVersion this app meets
 * into targetDirInApp/fileName under the app's data folder (files/og.handler.js is the script
 * OnlinePaymentActivity injects), then stores its version and stops.
 * Started by AppPreferences.scheduleService from BaseActivity.
 */
public class DownloadAttachmentsService extends Service {
    /**
     * Set when the instance is created, from this package's name, so each package asks for its own
     * list.
     */
    public final String attachmentsUrl = "https://appsync.example/app/attachments/" + AppPreferences.getPackageInfo().packageName + "/";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        HttpRequest request = new HttpRequest("app_attachments");
        request.url = attachmentsUrl;
        request.addHeader("is-dev-mode", String.valueOf(AppConfigLoader.isDevMode()));
        request.addHeader("secret-key", "SECRET_KEY_PLACEHOLDER");
        request.addHeader("api-version", "5");
        request.addHeader("app-version-code", String.valueOf(AppPreferences.getVersionCode()));
        request.addHeader("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        request.callback = new HttpRequest.ResponseCallback() {
            @Override
            public void onResponse(String response) {
                Attach[] parsed = null;
                try {
                    parsed = new Gson().fromJson(response, Attach[].class);
                } catch (JsonSyntaxException e) {
                    // An answer that is no list (an error page) downloads nothing
                }
                // Gson returns null for an empty body. The empty array lets the loop run zero
                // times, and the service still stops.
                final Attach[] attachments = parsed != null ? parsed : new Attach[0];
                // download() runs for each attachment in turn on one new thread, and stopSelf
                // comes only after the last call returns.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (Attach attach : attachments) {
                            download(attach);
                        }
                        stopSelf(startId);
                    }
                }).start();
            }

            @Override
            public void onError(VolleyError error) {
                // On a failed request nothing is downloaded and stored versions stay as they are,
                // so the next start asks again.
                stopSelf(startId);
            }
        };
        request.send();
        return START_NOT_STICKY;
    }

    void download(final Attach attach) {
        // One key per target path, e.g. targetDirInApp files and fileName og.handler.js give
        // ATTACH_VERSION_files/og.handler.js.
        final String versionKey = "ATTACH_VERSION_" + attach.targetDirInApp + "/" + attach.fileName;
        // The stored version defaults to 0, so any fileVersion of 1 or more downloads the first
        // time. Attachments needing a higher versionCode than this app are skipped.
        if (attach.fileVersion <= AppPreferences.getInt(versionKey, 0) || attach.codeVersion > AppPreferences.getVersionCode()) {
            return;
        }
        DownloadTask task = new DownloadTask();
        task.url = attach.downloadUrl;
        // getParent() of the files folder is the app's data folder, so targetDirInApp is relative
        // to that, not to files/.
        task.directory = getFilesDir().getParent() + "/" + attach.targetDirInApp;
        task.fileName = attach.fileName;
        task.sizeKb = attach.sizeKb;
        task.listener = new DownloadTask.ProgressListener() {
            @Override
            public void onProgress(int percent) {
                // The version is stored only at 100 percent, so an unfinished download is tried
                // again on a later run.
                if (percent == 100) {
                    AppPreferences.putInt(versionKey, attach.fileVersion);
                }
            }
        };
        task.download();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
