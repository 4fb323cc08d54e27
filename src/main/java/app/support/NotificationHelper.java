/*
 * Manages one notification id. The constructor gets the NotificationManager and, on Android O and
 * later, registers the channel "app" under the app's Persian name. The caller sets the public
 * fields, then show() builds a new builder from them and posts it. updateProgress() reuses that
 * stored builder, so it works only after show(), and it posts again under the same id, replacing
 * the shown notification rather than adding one.
 */
package app.support;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import core.GBase;

import ir.imapay.irmci_internet_pack.R;

/**
 * One status-bar notification: set title, description, icon and pendingIntent, then show().
 * updateProgress(max, progress) shows it again with a progress bar.
 */
public class NotificationHelper {
    public static final String CHANNEL_ID = "app";

    public int notificationId;
    public String channelText;
    public String title;
    public String description;
    public int appIconRes = R.mipmap.ic_launcher;
    /**
     * Copied once at construction, so a later change to appIconRes does not change icon.
     */
    public int icon = appIconRes;
    public int ledColor;
    public int ledOnMs;
    public PendingIntent pendingIntent;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder builder;

    public NotificationHelper(int notificationId, String channelText) {
        this.notificationId = notificationId;
        this.channelText = channelText;
        this.notificationManager = (NotificationManager) GBase.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; registering the same channel id again
        // keeps the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    GBase.appContext.getString(R.string.app_name_persian), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public void show() {
        // The builder is rebuilt from the current fields on every show(); setAutoCancel removes
        // the notification when it is tapped.
        builder = new NotificationCompat.Builder(GBase.appContext, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(description)
                .setTicker(channelText)
                .setAutoCancel(true);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }
        // Lights are set only when ledOnMs is positive, with equal on and off times; 500 gives 500
        // ms on and 500 ms off.
        if (ledOnMs > 0) {
            builder.setLights(ledColor, ledOnMs, ledOnMs);
        }
        notificationManager.notify(notificationId, builder.build());
    }

    public void updateProgress(int max, int progress) {
        // false makes the bar determinate, so max 100 and progress 40 show it 40 percent full.
        builder.setProgress(max, progress, false);
        notificationManager.notify(notificationId, builder.build());
    }
}
