package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.support.AppDataSyncer;

import helper.tools.AppPreferences;

/**
 * Runs the app sync (AppDataSyncer) when the last successful one is older than its 12 hours
 * (APP_SYNC_TIME). Started by AppPreferences.scheduleService from BaseActivity.
 */
public class AppSyncDataService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Until APP_SYNC_TIME expires, a start costs only this check.
        if (AppPreferences.isExpired("APP_SYNC_TIME")) {
            new AppDataSyncer().sync(this);
        }
        // stopSelf(startId) ends the service only if no later start has arrived in the meantime.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
