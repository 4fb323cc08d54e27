/*
 * Requests one runtime permission and calls back once with the outcome. When the permission is
 * already held, onGranted runs at once and nothing is registered. Otherwise a receiver on the
 * application context waits for a "PERMISSION_RECEIVER" broadcast with a matching request code,
 * and only then is the system request made.
 */
package app.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission and reports the answer: at once when it is already granted,
 * else after the system dialog, whose result BaseActivity re-broadcasts as "PERMISSION_RECEIVER".
 */
public class PermissionRequester {
    public interface Callback {
        void onGranted();

        void onDenied();
    }

    public void request(final Activity activity, String permission, final Callback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
            return;
        }
        // Keeps the code in 1 to 256: a hash whose low byte is 0 gives 1, and one whose low byte
        // is 255 gives 256.
        final int requestCode = (permission.hashCode() & 0xff) + 1;
        final Context context = activity.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // A broadcast for another request is ignored, and the receiver stays registered
                // for its own.
                if (intent.getIntExtra("requestCode", -1) != requestCode) {
                    return;
                }
                // Unregistering before the callback runs means a request is answered at most once.
                context.unregisterReceiver(this);
                int[] grantResults = intent.getIntArrayExtra("grantResults");
                // A null or empty result array, as when the dialog is interrupted, counts as
                // denied.
                if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        };
        // From API 33 the receiver is registered as not exported, so only the app's own broadcasts
        // reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter("PERMISSION_RECEIVER"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter("PERMISSION_RECEIVER"));
        }
        // The receiver is registered first, so the result broadcast cannot arrive before anything
        // listens for it.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
