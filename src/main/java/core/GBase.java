package core;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.LayoutInflater;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import app.main.ApiServer;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.Random;


import app.ui.widgets.ToastHelper;

/**
 * Application class holding app-wide static state; the statics stay null until onCreate runs.
 */
public class GBase extends Application {
	public static final String TAG = GBase.class.getSimpleName();

    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;

	public static LayoutInflater layoutInflater;

	/**
	 * The shown code never assigns this, so it must be set from outside; the helpers using it
	 * throw while it is null.
	 */
	public static Activity currentActivity;
	public static Context appContext;

	/**
	 * Loads a font from the assets "font" folder, caching loaded typefaces
	 *
	 * @param fontName font file name without extension
	 * @return the typeface, or null if it could not be loaded
	 */
	public static Typeface loadFont(String fontName) {
		// Example: "Vazir" becomes the asset path "font/Vazir.ttf", which is also the cache key.
		final String path = "font/" + fontName + ".ttf";
		Typeface typeface = TypefaceCache.cache.get(path);
		if (typeface == null) {
			try {
				typeface = Typeface.createFromAsset(appContext.getAssets(), path);
			} catch (Exception ex) {
				// Failed loads are not cached, so each later call tries the asset again.
				return null;
			}
			TypefaceCache.cache.put(path, typeface);
		}
		return typeface;
	}

	public static void openUrl(final String url) {
		try {
			final Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			GBase.currentActivity.startActivity(intent);
		} catch (Exception ex) {
			ToastHelper.showWarning("خطا! بعدا تلاش کنید.");
		}
	}

	public static void openUrlInChrome(final String url) {
		final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setPackage("com.android.chrome");
		try {
			GBase.currentActivity.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			// Without Chrome installed, drops the package so any browser can handle the link; if
			// none exists this second start throws to the caller.
			intent.setPackage(null);
			GBase.currentActivity.startActivity(intent);
		}
	}

	public static GBase instance;

	/**
	 * Returns the only instance of this class.
	 *
	 * @return instance
	 */
	public static synchronized GBase getInstance() {
		return instance;
	}

	public static String decodeBase64(final String encoded) {
		// Malformed input throws IllegalArgumentException here, outside the try.
		final byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
		try {
			return new String(decode, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			return "";
		} catch (Throwable th) {
			return "";
		}
	}

	public static String encodeBase64(String text) {
		byte[] bytes;
		try {
			bytes = text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException ex) {
			ex.printStackTrace();
			bytes = new byte[0];
		} catch (Throwable th) {
			bytes = new byte[0];
		}
		// DEFAULT flags wrap lines and end with a newline, which trim removes; a null input
		// encodes as an empty string.
		return Base64.encodeToString(bytes, Base64.DEFAULT).trim();
	}

	/**
	 * Returns a string with capitalized words "i am a string" -> "I Am A String"
	 *
	 * @param s string to capitalize
	 * @return a string with capitalized words
	 */
	public static String capitalizeWords(final String s) {
		if (TextUtils.isEmpty(s)) {
			return s;
		}

		final char[] charArray = s.toCharArray();
		final StringBuilder sb = new StringBuilder();
		// Starts true so the first letter is raised; leading non-letters do not clear the flag.
		boolean capitalizeNextLetter = true;

		for (final char c : charArray) {
			if (capitalizeNextLetter && Character.isLetter(c)) {
				sb.append(Character.toUpperCase(c));
				capitalizeNextLetter = false;
			} else {
				// Only whitespace re-arms the flag, so "o'neil-smith" gives "O'neil-smith".
				if (Character.isWhitespace(c)) {
					capitalizeNextLetter = true;
				}
				sb.append(c);
			}
		}

		return sb.toString();
	}

	/**
	 * Converts a dp value to pixels
	 *
	 * @param dp dp value
	 * @return the value in pixels
	 */
	public static int dpToPx(int dp) {
		final DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
		// Truncates toward zero, e.g. 3 dp at density 1.5 gives 4 pixels.
		return (int) (dp * displayMetrics.density);
	}

	/**
	 * Returns the best context at the time
	 *
	 * @return the best context at the time
	 */
	public static Context getContext() {
		if (currentActivity != null) {
			return currentActivity;
		} else {
			return appContext;
		}
	}

	/**
	 * Returns the current device name
	 *
	 * @return the current device name
	 */
	public static String getDeviceName() {
		try {
			// get the device manufacturer and model name
			final String man = Build.MANUFACTURER;
			final String model = Build.MODEL;
			// if the model name already contains the device manufacturer
			if (model.startsWith(man)) {
				// return the capitalized model name for consistency
				return capitalizeWords(model);
			} else {
				// else add the device manufacturer
				return capitalizeWords(man) + " " + model;
			}
		} catch (Exception ex) {
			return "Unknown";
		}
	}

	/**
	 * Returns the screen width in pixel
	 *
	 * @return the screen width in pixel
	 */
	public static int getScreenWidth() {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		GBase.currentActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.widthPixels;
	}

	/**
	 * Returns if the internet connection exists
	 *
	 * @return true if the internet connection exists
	 */
	public static boolean isNetworkConnected() {
		final ConnectivityManager connectivityManager = (ConnectivityManager) GBase.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo != null) {
			return activeNetworkInfo.isConnected();
		}
		return false;
	}

	/**
	 * Returns true if the email address is correct
	 *
	 * @param charSequence to check
	 * @return true if the email address is correct
	 */
	public static final boolean isValidEmail(final CharSequence charSequence) {
		if (TextUtils.isEmpty(charSequence)) {
			return false;
		}

		return Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
	}

	/**
	 * Returns a custom number string by adding grouping separator to long number
	 *
	 * @param number long number
	 * @return a custom number string
	 */
	public static String formatNumber(final long number) {
		// With the default locale, 1234567 formats as "1,234,567".
		return GBase.formatNumberWithPattern(number, "#,###,###,###");
	}

	/**
	 * Returns a custom number string by adding grouping separator to long number
	 *
	 * @param longNumber long number
	 * @param pattern    to format string
	 * @return a custom number string
	 */
	public static String formatNumberWithPattern(final long longNumber, final String pattern) {
		return new DecimalFormat(pattern).format(longNumber);
	}

	/**
	 * Returns a random number in range [min, max] (inclusive)
	 *
	 * @param min range
	 * @param max range
	 * @return a random number in range [min, max] (inclusive)
	 */
	public static int randomInRange(final int min, final int max) {
		final Random random = new Random();
		// Needs max >= min, else nextInt throws; a full int range overflows the bound.
		return random.nextInt((max - min) + 1) + min;
	}

	public static String randomString(final int length) {
		String result = "";
		final Random random = new Random();
		// 72 entries with some repeated, so those characters come up more often.
		final String[] charList = {"m", "n", "o", "p", "q", "r", "a", "b", "c", "d", "e", "f", "M", "N", "O", "P", "Q", "R", "g", "h", "i", "j", "k", "l", "y", "z", "1", "2", "3", "4", "Y", "Z", "1", "5", "7",
			"8", "s", "t", "u", "v", "w", "x", "5", "6", "7", "8", "9", "0", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "a", "b", "c", "d", "e", "f", "S", "T", "U", "V", "W", "X"};

		for (int i = 0; i < length; ++i) {
			result = result + charList[random.nextInt(charList.length)];
		}

		return result;
	}

	public static final void shareText(final String extraText, final String chooserTitle) {
		final Intent intent = new Intent("android.intent.action.SEND");
		intent.setType("text/plain");
		intent.putExtra("android.intent.extra.TEXT", extraText);
		GBase.currentActivity.startActivity(Intent.createChooser(intent, chooserTitle));
	}



	public RequestQueue requestManager;

    public <T> void enqueueRequest(final Request<T> request, final String tag) {
		// Requests without a tag fall back to the class name as their tag.
		request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);

		// lazy initialize the request manager
        if (requestManager == null) {
            // Created on first use with the application context, so it outlives any activity.
            requestManager = Volley.newRequestQueue(getApplicationContext(), new HurlStack(ApiServer.URL_REWRITER, null));
        }

        requestManager.add(request);
    }

	@Override
	public void onCreate() {
		super.onCreate();

		GBase.appContext = getApplicationContext();
		GBase.layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// The shared editor means changes are saved only when a caller commits or applies them.
		GBase.preferences = GBase.appContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
		GBase.preferencesEditor = preferences.edit();

		GBase.instance = this;
	}
}
