package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.support.AppConfigLoader;
import app.support.AppDataSyncer;

import helper.tools.AppPreferences;

import model.App;

/**
 * Posts the "update available" notification from the newest app the last sync stored, when that
 * app is newer than this one and the notification's 48 hours (APP_UPDATE_EXIST_NOTIFICATION) have
 * passed. Started by AppPreferences.scheduleService from BaseActivity.
 */
public class AppNotificationsService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        App newestApp = AppConfigLoader.getNewestApp();
        // All three must hold; a null newest app (nothing stored by a sync yet) posts nothing.
        if (newestApp != null && newestApp.getVersionCode() > AppPreferences.getVersionCode()
                && AppPreferences.isExpired("APP_UPDATE_EXIST_NOTIFICATION")) {
            AppDataSyncer syncer = new AppDataSyncer();
            // showUpdateNotification reads the context from the syncer it gets, so this service
            // fills that field.
            syncer.context = this;
            AppDataSyncer.showUpdateNotification(syncer, newestApp);
            // 172800 seconds is 48 hours. It is set only after posting, so a run that posts
            // nothing leaves the next run free to post.
            AppPreferences.setExpireTime("APP_UPDATE_EXIST_NOTIFICATION", 172800L);
        }
        // One pass per start; START_NOT_STICKY keeps the system from restarting it if killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
