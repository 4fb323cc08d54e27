package app.support;

import com.google.gson.Gson;

import core.GBase;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import model.App;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads what the app sync stored (AppDataSyncer): config values, the newest app, unread news.
 * Stored values are 2 random characters + base64 of the JSON.
 */
public class AppConfigLoader {

    public static boolean isDevMode() {
        return GBase.appContext.getResources().getBoolean(R.bool.devMode);
    }

    /**
     * The config values: the server's once their version is newer than the built-in ones.
     */
    public static JSONObject getConfig() {
        try {
            JSONObject config = new JSONObject(GBase.appContext.getString(R.string.configValues));
            JSONObject stored = readStored("ConfigValues");
            // The stored config wins only with a strictly higher version. A tie keeps the built-in
            // one.
            if (stored != null && stored.getInt("version") > config.getInt("version")) {
                config = stored;
            }
            return config;
        } catch (JSONException e) {
            // Broken JSON in either source, or a missing "version", gives an empty config instead
            // of an exception.
            return new JSONObject();
        }
    }

    /**
     * False once the sync has seen a newer version of this app.
     */
    public static boolean isAppUpToDate() {
        // A stored version equal to the installed one counts as up to date, and so does nothing
        // stored (0).
        return AppPreferences.getInt("APP_LAST_VERSION", 0) <= AppPreferences.getVersionCode();
    }

    public static JSONObject getNewestAppInfo() {
        return readStored("NewestAppData");
    }

    public static App getNewestApp() {
        JSONObject info = getNewestAppInfo();
        // Null when nothing is stored or the stored text can't be read.
        return info == null ? null : new Gson().fromJson(info.toString(), App.class);
    }

    public static int getUnreadNewsCount() {
        return AppPreferences.getInt("UNREAD_NEWS_COUNT", 0);
    }

    public static JSONObject readStored(String key) {
        String stored = AppPreferences.getString(key, "");
        // Fewer than 2 characters means nothing is stored (the empty default) or there is no
        // payload after the prefix.
        if (stored.length() < 2) {
            return null;
        }
        try {
            // Skips the 2 random leading characters before decoding.
            return new JSONObject(GBase.decodeBase64(stored.substring(2)));
        } catch (JSONException e) {
            return null;
        }
    }
}
