/*
 * Permission callback for installing a downloaded APK: when access is granted, it sends a view
 * intent for the file with the APK MIME type, and the system installer handles it. When access is
 * denied, it shows a dialog explaining why storage access is needed.
 */
package app.support;

import android.content.Intent;
import android.net.Uri;

import app.main.PermissionRequester;

import core.GBase;

import java.io.File;

/**
 * Once storage access is granted, hands the downloaded APK to the system package installer.
 */
public class ApkInstallListener implements PermissionRequester.Callback {
    public final File apkFile;

    public ApkInstallListener(File apkFile) {
        this.apkFile = apkFile;
    }

    @Override
    public void onGranted() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // GBase.currentActivity must be set when the grant arrives, or this call fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        GBase.currentActivity.startActivity(intent);
    }

    @Override
    public void onDenied() {
        PermissionHelper.showPermissionDialog("برای نصب برنامه، دسترسی به حافظه و فایل‌های مورد نیاز است.");
    }
}
