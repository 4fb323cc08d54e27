/*
 * Reacts to the outcome of a runtime permission request. On grant it launches the QR scanner
 * screen for a result; on denial it shows an explanation dialog through PermissionHelper. The host
 * passed to the constructor is not kept.
 */
package app.recharge;

import app.main.PermissionRequester;
import app.support.PermissionHelper;

import android.content.Intent;

import core.GBase;

import java.util.ArrayList;

public class CameraPermissionHandler implements PermissionRequester.Callback {
    public CameraPermissionHandler(PayBillActivity host) {
    }

    @Override
    public void onGranted() {
        ArrayList<String> extras = new ArrayList<String>();
        // The scanner is started from GBase.currentActivity, so its result goes back to that
        // activity's onActivityResult with request code 12003.
        Intent intent = new Intent(GBase.currentActivity, QrScannerActivity.class);
        for (int i = 0; i < extras.size(); i++) {
            String[] data = extras.get(i).split(":is:");
            intent.putExtra(data[0], data[1]);
        }
        GBase.currentActivity.startActivityForResult(intent, 12003);
    }

    @Override
    public void onDenied() {
        PermissionHelper.showPermissionDialog("\u0628\u0627\u0631\u06a9\u062f \u0627\u0633\u06a9\u0646\u0631 \u0628\u0631\u0627\u06cc \u06a9\u0627\u0631 \u06a9\u0631\u062f\u0646 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062f\u0648\u0631\u0628\u06cc\u0646 \u062f\u0627\u0631\u062f.");
    }
}
