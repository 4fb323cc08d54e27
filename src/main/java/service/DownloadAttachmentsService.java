package service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Meant to download the app's attachments (model.Attach). Nothing in the app gives it a list of
 * attachments (no answer of any server carries one), so it has nothing to download and stops.
 * Started by AppPreferences.scheduleService from BaseActivity.
 */
public class DownloadAttachmentsService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
