/*
 * Hosts a payment page in a WebView and hands its result back to the calling activity. The action
 * bar becomes an address-bar style input that shows status text or the current URL. When a page
 * matching the checked domain finishes, a lock icon and its URL are shown. Any other page gets a
 * handler script injected, read from the app's files directory, followed by a call to
 * passResultData(). Page script can call processOnlinePaymentResult through the bridge, registered
 * as "JsInterface", which finishes the activity with RESULT_OK and a PAY_RESULT extra.
 */
package activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.recharge.BaseActivity;

import app.resources.ViewIds;

import core.ActionBar;
import core.GBase;

import helper.tools.AppPreferences;

import ir.imapay.irmci_internet_pack.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import widget.my.MyEditText;

public class OnlinePaymentActivity extends BaseActivity {

	public class PaymentViews {
		public WebView webView = BaseActivity.findView(R.id.wvPayPage);
	}
	
	public class PaymentJsBridge {
		public PaymentJsBridge(Context context) {
			
		}
		
		@JavascriptInterface
		public void eLog(String text) {
			
		}
		
		@JavascriptInterface public void iLog(String text) {
			
		}
		
		/**
		 * WebView calls bridge methods off the UI thread, so setResult and finish are posted to
		 * the UI thread.
		 */
		@JavascriptInterface
		public void processOnlinePaymentResult(final String result) {
			runOnUiThread(new Runnable(){
				@Override public void run() {
					Intent intent = new Intent();
					intent.putExtra("PAY_RESULT", result);
					setResult(Activity.RESULT_OK, intent);
					finish();	
				}
			});
		}
	}
	
	public PaymentViews views;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!AppPreferences.isInitialized())
			AppPreferences.initialize();
		ViewStub stub = findViewById(ViewIds.layout_stub);
		stub.setLayoutResource(R.layout.activity_online_payment);
		stub.inflate();
		
		// Keeps the soft keyboard hidden while the page is shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		views = new PaymentViews();
		String payPageUrl = AppPreferences.getString("PAYMENT_URL", "http://api-host.example/not-found");

		ActionBar ab = actionBar;
		ab.toolsBar.setVisibility(View.GONE);
		ab.inputBar.setVisibility(View.VISIBLE);
		
		ab.inputEditText.setGravity(Gravity.LEFT);
		MyEditText edt = actionBar.getEdtInputBar();
		edt.setGravity(Gravity.LEFT);
		edt.setText("در حال اتصال...");
		edt.setLabelGravity(3);
		edt = edt.hideCursor();
		Typeface tf = GBase.loadFont("lato");
		edt.editText.setTypeface(tf);
		
		// Script injected into non-bank pages to pass the payment result back
		String basePath = GBase.getContext().getFilesDir().getParent() + "/";
		// The parent of the files directory plus "files/" points back into the files directory
		// itself.
		File handlerFile = new File(new File(basePath), "files/og.handler.js");
		StringBuilder script = new StringBuilder();
		String line;
		try {
			BufferedReader reader = new BufferedReader(new FileReader(handlerFile));
			while ((line = reader.readLine()) != null) {
				script.append(line);
				script.append("\n");
			}
			reader.close();
			// Drops the newline added after the last line; Math.max keeps an empty file at length
			// 0, where substring would otherwise get -1.
			script = new StringBuilder (script.substring(0, Math.max(0, script.length() - 1)));
		} catch (IOException e) {
			e.printStackTrace();
			// An unreadable file leaves the script empty, so only passResultData() is evaluated.
			script = new StringBuilder("");
		}
		final String handleScript = script.toString();
		
		views.webView.getSettings().setJavaScriptEnabled(true);
		views.webView.getSettings().setDomStorageEnabled(true);
		views.webView.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				// The match is on any part of the URL text, not only the host.
				if (url.contains(".shaparak.ir")) {
					MyEditText edt = actionBar.getEdtInputBar();
					// Reuses the left icon view as the right icon; the else branch hides it later
					// through the same field.
					edt.rightIconImage = edt.iconLeftImage;
					edt.setRightIcon(R.drawable.ic_green_56dp_lock);
					edt.rightIconImage.setVisibility(View.VISIBLE);
					edt.setText(url);
					edt.setLabelGravity(2);
				} else {
					MyEditText edt = actionBar.getEdtInputBar();
					edt.rightIconImage.setVisibility(View.GONE);
					edt.setText("لطفا اندکی صبر کنید...");
					edt.setLabelGravity(3);
					// Runs the script text and then calls passResultData() in one evaluation; the
					// null callback discards the returned value.
					view.evaluateJavascript("javascript:" + handleScript + " passResultData(); ", null);
				}
			}
		});
		views.webView.loadUrl(payPageUrl);
		views.webView.addJavascriptInterface(new PaymentJsBridge(this), "JsInterface");
	}

}
