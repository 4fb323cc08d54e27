package helper.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import core.GBase;

/**
 * App-wide helpers over the "prefs" SharedPreferences of GBase, the extras of the current activity,
 * times (in seconds), package info and store links.
 *
 * getString/getInt/getLong/getBoolean return the current activity's intent extra of that name when
 * it has one (IntentBuilder and the launchers put every extra as a String), else the stored pref.
 */
public class AppPreferences {

    public static boolean isInitialized() {
        return GBase.preferences != null;
    }

    /**
     * Must run before any get or put, since both use GBase.preferences and its editor.
     */
    public static void initialize() {
        GBase.preferences = GBase.getContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        GBase.preferencesEditor = GBase.preferences.edit();
    }

    public static String getExtraString(String key, String defaultValue) {
        Activity activity = GBase.currentActivity;
        // With no current activity, intent or extras, the default is returned.
        if (activity == null || activity.getIntent() == null || activity.getIntent().getExtras() == null) {
            return defaultValue;
        }
        Object value = activity.getIntent().getExtras().get(key);
        // An extra of any type is read as its String.valueOf form: int 5 becomes "5".
        return value != null ? String.valueOf(value) : defaultValue;
    }

    public static boolean getExtraBoolean(String key, boolean defaultValue) {
        String value = getExtraString(key, null);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public static String getString(String key, String defaultValue) {
        String extra = getExtraString(key, null);
        return extra != null ? extra : GBase.preferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        String extra = getExtraString(key, null);
        // An extra that isn't a whole number throws NumberFormatException. Prefs are read only
        // when there is no extra.
        return extra != null ? Integer.parseInt(extra) : GBase.preferences.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        String extra = getExtraString(key, null);
        return extra != null ? Long.parseLong(extra) : GBase.preferences.getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        String extra = getExtraString(key, null);
        // parseBoolean treats only "true" (in any case) as true, so any other extra text gives
        // false.
        return extra != null ? Boolean.parseBoolean(extra) : GBase.preferences.getBoolean(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply() writes asynchronously. The one shared editor serves every put.
        GBase.preferencesEditor.putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        GBase.preferencesEditor.putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        GBase.preferencesEditor.putLong(key, value).apply();
    }

    /**
     * Seconds since the epoch.
     */
    public static long getCurrentTime() {
        // Integer division drops the milliseconds: 12999 ms gives 12 s.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Stores now + seconds under key; isExpired(key) is true once that time has passed (or when
     * nothing is stored).
     */
    public static void setExpireTime(String key, long seconds) {
        putLong(key, getCurrentTime() + seconds);
    }

    public static boolean isExpired(String key) {
        // Nothing stored reads as 0, which has always passed. The stored second itself already
        // counts as expired.
        return getCurrentTime() >= GBase.preferences.getLong(key, 0);
    }

    /**
     * Starts the service when its interval has passed since the last start (at once the first
     * time); the next start is due `seconds` later. The id keeps each service's schedule apart.
     */
    public static void scheduleService(Context context, int id, int seconds, Class<?> serviceClass) {
        // Example: id 3 uses the key SERVICE_SCHEDULE_3.
        String key = "SERVICE_SCHEDULE_" + id;
        if (isExpired(key)) {
            // The next due time is set before starting, so the schedule moves on even if
            // startService throws.
            setExpireTime(key, seconds);
            context.startService(new Intent(context, serviceClass));
        }
    }

    public static PackageInfo getPackageInfo() {
        try {
            return GBase.appContext.getPackageManager().getPackageInfo(GBase.appContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Null when the package is not found.
            return null;
        }
    }

    public static long getVersionCode() {
        // versionCode is an int field, widened to long.
        return getPackageInfo().versionCode;
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            GBase.appContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void launchApp(String packageName) {
        // Null when the package has no launcher activity or isn't installed, and then nothing
        // starts.
        Intent intent = GBase.appContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            GBase.currentActivity.startActivity(intent);
        }
    }

    public static void openInBazaar(String packageName) {
        GBase.openUrl("bazaar://details?id=" + packageName);
    }

    public static void openInMyket(String packageName) {
        GBase.openUrl("myket://details?id=" + packageName);
    }

    public static void openInGooglePlay(String packageName) {
        GBase.openUrl("market://details?id=" + packageName);
    }

    public static void rateApp() {
        // Rating opens Bazaar only, for this app's package name.
        openInBazaar(GBase.appContext.getPackageName());
    }

    /**
     * A dialog needs a current activity that is still running.
     */
    public static boolean canShowDialog() {
        return GBase.currentActivity != null && !GBase.currentActivity.isFinishing();
    }

    /**
     * How long ago a time in seconds was, in Persian ("5 minutes ago" ...).
     */
    public static String formatDate(long timestamp) {
        // A future timestamp gives a negative ago, which falls into the first branch.
        long ago = getCurrentTime() - timestamp;
        if (ago < 60) {
            return "لحظاتی پیش";
        } else if (ago < 3600) {
            // Units are whole and rounded down: 119 s gives 1 minute, and 7199 s gives 1 hour.
            return (ago / 60) + " دقیقه پیش";
        } else if (ago < 86400) {
            return (ago / 3600) + " ساعت پیش";
        }
        // Days have no larger unit above them: 8640000 s gives 100 days.
        return (ago / 86400) + " روز پیش";
    }
}
