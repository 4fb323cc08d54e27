/*
 * Shows app news fetched as JSON, with a loading panel while waiting and a retry panel on failure.
 * onCreate and the refresh button both put the info box into its loading state and call
 * requestNews; they differ only in the cache window they pass, 60 minutes or 0. The callback
 * routes the response to handleNewsResponse, which parses newsList with Gson into a
 * NewsListAdapter, or to showNoConnection. Both static helpers swap visibility between the
 * RecyclerView and the info box.
 */
package activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import adapters.NewsListAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.recharge.BaseActivity;
import app.recharge.NewsListTypeToken;
import app.recharge.NewsRefreshClickListener;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import helper.tools.AppPreferences;

import java.util.List;

import app.main.HttpRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.AppConfigLoader;

import app.ui.widgets.ToastHelper;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import widget.my.MyInfoBox;
import widget.my.MyTextView;

public class NewsActivity extends BaseActivity {

	public HttpRequest request;
	/**
	 * Built once, when the class is first loaded, from the installed package name.
	 */
	public static String newsUrl = "http://api-host.example/app/get-news/"
		+ AppPreferences.getPackageInfo().packageName;
	
	public int refreshMinutes = 60;
	public NewsListAdapter newsAdapter;
	
	public class NewsViews {
		public RelativeLayout rootLayout = BaseActivity.findView(ViewIds.rlActivityRoot);
		public RecyclerView recyclerView = BaseActivity.findView(ViewIds.rv);
		public MyInfoBox infoBox = BaseActivity.findView(ViewIds.infoBox);
	}
	
	public NewsViews views;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutRes = LayoutRes.activity_base_recyclerview;
		
		if (!AppPreferences.isInitialized())
			AppPreferences.initialize();
		
		ViewStub stub = findViewById(ViewIds.layout_stub);
		stub.setLayoutResource(layoutRes);
		stub.inflate();
		
		views = new NewsViews();
		
		actionBar.setTitle("اخبار برنامه");
		actionBar.addImageButton(DrawableResources.ic_white_56dp_refresh, new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Hides the current list so that only the loading panel shows while the new
				// request runs.
				views.recyclerView.setVisibility(View.GONE);
				views.infoBox.setVisibility(View.VISIBLE);
				MyInfoBox infoBox = views.infoBox;
				infoBox.clear();
				infoBox.showLoading();
				infoBox.createTextView("در حال دریافت اخبار...")
						  .setTextSizeFromDimen(Dimens._10ssp);
				infoBox.hideSeparator();
				requestNews(0);
			}
		});
		
		views.rootLayout.setBackgroundColor(Color.parseColor("#f4f4f4"));
		views.recyclerView.setLayoutManager(new LinearLayoutManager(GBase.getContext()));
		views.infoBox.setVisibility(View.VISIBLE);
		MyInfoBox infoBox = views.infoBox;
		infoBox.clear();
		infoBox.showLoading();
		infoBox.createTextView("در حال دریافت اخبار...")
				  .setTextSizeFromDimen(Dimens._10ssp);
		infoBox.hideSeparator();
		requestNews(refreshMinutes);
	}

	/**
	 * Each call replaces the request field with a new request.
	 */
	public final void requestNews(int refreshMinutes) {
		request = new HttpRequest("APP_NEWS_REQ");
		request.addHeader("secret-key", "YOUR_SECRET_KEY");
		request.addHeader("api-version", "3");
		request.url = newsUrl;
		// Cache settings are applied only when the unread count is 0; otherwise the request keeps
		// HttpRequest's own defaults.
		if (AppConfigLoader.getUnreadNewsCount() == 0) {
			// Converts minutes to seconds: the default 60 gives 3600, and a refresh with 0 gives
			// 0.
			request.cacheTime = refreshMinutes * 60L;
			// 60*60*24*15 = 1,296,000 seconds, which is fifteen days.
			request.cacheValidationDeadline = 60L * 60 * 24 * 15;
			request.cacheFirst = true;
			request.cacheEnabled = true;
		}
		request.callback = new HttpRequest.ResponseCallback(){
			@Override
			public void onResponse(JSONObject response) {
				if (response != null) {
					try {
						// Any status other than "success" only shows a toast and leaves the panels
						// as they are, so after a refresh the loading panel stays.
						if (response.getString("status").equals("success"))
							handleNewsResponse(NewsActivity.this, response);
						else {
							ToastHelper.showWarning("مشکلی پیش آمده، چند دقیقه دیگر دوباره تلاش کنید.");
							String message = response.getString("message");
						}	
					} catch (JSONException e) {
						ToastHelper.showWarning("مشکلی پیش آمده، چند دقیقه دیگر دوباره تلاش کنید.");
						e.printStackTrace();
					}
				} else
					showNoConnection(NewsActivity.this);
			}
			@Override
			public void onError(VolleyError error) {
				showNoConnection(NewsActivity.this);
			}
		};
		request.send();
	}

	/**
	 * Static, taking the activity explicitly. Rebuilds the info box with an icon, two lines of
	 * text and a retry button.
	 */
	public static void showNoConnection(NewsActivity activity) {
		activity.views.recyclerView.setVisibility(View.GONE);
		activity.views.infoBox.setVisibility(View.VISIBLE);
		MyInfoBox infoBox = activity.views.infoBox;
		infoBox.clear();
		infoBox.setIcon(MyInfoBox.noInternetIcon);
		infoBox.iconView.setAlpha(0.7f);
		infoBox.createTextView("عدم دسترسی به سرور")
				  .setTextSizeFromDimen(Dimens._10ssp);
		MyTextView tv = infoBox.createTextView("از اتصال به اینترنت مطمئن شوید و مجددا تلاش کنید");
		tv.setTextSizeFromDimen(Dimens._9ssp);
		tv.setTextColor("#636363");
		infoBox.addButton("تلاش مجدد", 2, new NewsRefreshClickListener(activity));
	}

	public static void handleNewsResponse(NewsActivity activity, JSONObject response) {
		// Visibility is switched before parsing, so a parse failure shows its toast over the list,
		// which keeps its previous adapter if it had one.
		activity.views.infoBox.setVisibility(View.GONE);
		activity.views.recyclerView.setVisibility(View.VISIBLE);
		try {
			int newsSeries = response.getInt("newsSeries");
			JSONArray newsArray = response.getJSONArray("newsList");
			
			Gson parser = new Gson();
			NewsListTypeToken type = new NewsListTypeToken(activity);
			// Gson needs the token's Type to learn the element class, because a raw List carries
			// none at runtime.
			List newsList = parser.fromJson(newsArray.toString(), type.getType());
			
			activity.newsAdapter = new NewsListAdapter(newsList);
			activity.views.recyclerView.setAdapter(activity.newsAdapter);
			
			// These writes happen only after the adapter is set, so they are skipped when any step
			// above throws.
			AppPreferences.putInt("UNREAD_NEWS_COUNT", 0);
			AppPreferences.putInt("LATEST_NEWS_SERIES_VIEWED", newsSeries);
		} catch (Exception e) {
			ToastHelper.showDanger("خطا در نمایش اخبار - لطفا بعدا تلاش کنید");
		}
	}

}
