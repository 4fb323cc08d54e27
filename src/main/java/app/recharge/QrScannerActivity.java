/*
 * Scans a barcode with the camera and returns its text to the calling activity. The camera runs
 * only while the screen is resumed. The first decoded result is put in the SCANNED_BARCODE extra
 * with RESULT_OK, and the activity finishes.
 */
package app.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.widgets.ToastHelper;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QrScannerActivity extends Activity implements ZXingScannerView.ResultHandler {

    public ZXingScannerView scannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        scannerView = new ZXingScannerView(this);
        setContentView(scannerView);
        ToastHelper.showInfo("نوار قرمز را روی بارکد قرار دهید");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on each resume, before the camera starts, so that results reach
        // this activity.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is stopped on every pause and restarted in onResume.
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        Intent data = new Intent();
        data.putExtra("SCANNED_BARCODE", result.getText());
        // The caller reads the text under the SCANNED_BARCODE key; a backed-out scan leaves no
        // result set here.
        setResult(RESULT_OK, data);
        finish();
    }

}
