/*
 * Turns the bottom info bar into an update notice. When the stored latest version code is above
 * the installed one, it shows a message with the launcher icon, fades in, and on tap opens
 * AppViewActivity with the newest app info. Otherwise it hides itself. The check runs in
 * initViews, which the MyBottomInfo constructor calls, so it happens once during construction.
 */
package widget.my;

import activity.AppViewActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import core.GBase;

import helper.tools.AppPreferences;

import app.support.AppConfigLoader;

import java.util.ArrayList;
import java.util.List;

import app.resources.LauncherResources;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ui.widgets.ToastHelper;

public class MyAppUpdateExist extends MyBottomInfo {

	public MyAppUpdateExist(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initViews() {
		if ( ! isInEditMode() ) {
			// Inflates and binds the base views first, because the title, info and icon setters
			// below write into them.
			super.initViews();
			// A missing stored value reads as 0.
			int newVersionCode = AppPreferences.getInt("APP_LAST_VERSION", 0);
			if ( newVersionCode > AppPreferences.getVersionCode() ) {
				setTitle("نسخه جدید برنامه آماده است.");
				titleView.setTextColor(Color.parseColor("#555555"));
				setInfo("مشاهده و به\u200cروز رسانی");
				infoView.setTextColor(Color.parseColor("#555555"));
				topShadow.setVisibility(View.GONE);
				setIconResource(LauncherResources.ic_launcher);

				setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						try {
							String appInfo = AppConfigLoader.getNewestAppInfo().toString();
							List<String> values = new ArrayList<>();
							values.add("data:is:" + appInfo);

							Intent intent = new Intent(GBase.currentActivity, AppViewActivity.class);
							for ( int i = 0; i < values.size(); i++ ) {
								// Each entry is split on ":is:" into an extra key and its value,
								// here "data" and the app info string.
								String[] keyValue = values.get(i).split(":is:");
								intent.putExtra(keyValue[0], keyValue[1]);
							}
							GBase.currentActivity.startActivity(intent);
						} catch ( Exception e ) {
							ToastHelper.showWarning("خطا! بعدا تلاش کنید");
						}
					}
				});

				// Fades the bar in from above over 1500 ms, starting 500 ms after this call.
				YoYo.AnimationComposer composer = YoYo.with(Techniques.FadeInDown);
				composer.duration(1500L);
				composer.delay(500L);
				composer.playOn(MyAppUpdateExist.this);
			} else {
				setVisibility(View.GONE);
			}
		}
	}
}
