/*
 * Shows a paged list of apps fetched from a server and opens a detail screen for whichever app is
 * tapped. onCreate inflates the list layout into the base activity's stub, shows a loading box and
 * requests page 1 through loadPage. A scroll listener asks for further pages as the user nears the
 * end of the list. Every response arrives in loadPage's callback, which appends rows to one shared
 * adapter or, on failure, swaps the list for a retry box built by showInfo. currentPage,
 * loadingCount and endReached are the state shared between the scroll listener and that callback.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;

import adapters.AppListAdapter;

import helper.tools.AppPreferences;

import app.resources.Dimens;
import app.resources.DrawableResources;
import app.resources.LayoutRes;
import app.resources.ViewIds;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.recharge.BaseActivity;

import core.GBase;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import model.App;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui.widgets.MessageDialog;
import app.ui.widgets.ToastHelper;

import app.main.HttpRequest;
import app.main.RecyclerTouchHandler;

import widget.my.MyBottomInfo;
import widget.my.MyInfoBox;
import widget.my.MyTextView;

public class AppsActivity extends BaseActivity {

    /**
     * Looks up the widgets of the inflated list layout, so it can only be built after the view
     * stub has been inflated, as onCreate does.
     */
    public class AppsViews
    {
        public RecyclerView recyclerView;
        public MyInfoBox infoBox;
        public MyBottomInfo bottomInfo;

        public AppsViews()
        {
            recyclerView = findView(ViewIds.rv);
            infoBox = findView(ViewIds.infoBox);
            bottomInfo = findView(ViewIds.bottomInfo);
        }

    }

    public static final int ZERO_VALUE = 0;

    /**
     * One-based page number sent with each request. The scroll listener advances it before asking
     * for the next page, and the retry button asks for this same value again.
     */
    public int currentPage = 1;
    /**
     * Copied from the "ended" flag of every successful response. Once it is true, the scroll
     * listener stops asking for pages.
     */
    public boolean endReached = false;

    public AppsViews views;
    public LinearLayoutManager layoutManager;

    // Loading more items definition; the first page, requested in onCreate, counts as one
    public int loadingCount = 1;

    /**
     * Hides the list and fills the info box with an icon, a title and a gray message. Its retry
     * button puts the box back into the loading state and asks for currentPage again, so a failed
     * page is retried instead of skipped.
     */
    public final void showInfo(int mode, String title, String message) {
        views.recyclerView.setVisibility(View.GONE);
        views.infoBox.setVisibility(View.VISIBLE);

        MyInfoBox infoBox = views.infoBox;

        infoBox.clear();

        infoBox.setIcon(mode);

        infoBox.createTextView(title)
                .setTextSizeFromDimen(Dimens._10ssp);

        MyTextView messageView = infoBox.createTextView(message);
        messageView.setTextSizeFromDimen(Dimens._9ssp);
        messageView.setTextColor("#636363");

        infoBox.addButton("تلاش دوباره", 2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyInfoBox infoBox = views.infoBox;

                infoBox.clear();
                infoBox.showLoading();
                infoBox.createTextView("در حال دریافت اطلاعات...").setTextSizeFromDimen(Dimens._10ssp);

                loadPage(currentPage);
            }
        });
    }

    /**
     * Stays null until the first successful response creates it. Later pages are appended to its
     * apps list.
     */
    public AppListAdapter adapter = null;

    public App selectedApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutResId = LayoutRes.activity_base_recyclerview;

        // Preferences must be ready before getString reads the screen title below.
        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }

        ViewStub view = findViewById(ViewIds.layout_stub);

        view.setLayoutResource(layoutResId);

        view.inflate();

        // Built only after inflate(), because its constructor finds views that exist only in the
        // inflated layout.
        this.views = new AppsViews();

        this.actionBar.setTitle(AppPreferences.getString("TITLE", "اپلیکیشن‌های دیگر"));
        this.actionBar.addImageButton(DrawableResources.ic_white_56dp_info2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Help pressed
                // Display information message
                MessageDialog dialog = new MessageDialog();

                dialog.title = "نکات";
                dialog.positiveText = "باشه";

                dialog.addMessage("- در این صفحه برخی از اپلیکیشن‌های اندروید ساخته شده توسط ما را می‌توانید مشاهده کنید.");
                dialog.addMessage("- اپلیکیشن‌ها از طریق چند مارکت معروف قابل دریافت هستند، همچنین امکان دانلود مستقیم را نیز برای شما فراهم کرده‌ایم.");

                dialog.show();
            }
        });

        // Show the loading state until the first page arrives
        views.infoBox.setVisibility(View.VISIBLE);

        MyInfoBox infoBox = views.infoBox;

        infoBox.clear();
        infoBox.showLoading();
        infoBox.createTextView("در حال دریافت اطلاعات...").setTextSizeFromDimen(Dimens._10ssp);
        infoBox.hideSeparator();

        loadPage(currentPage);

        this.layoutManager = new LinearLayoutManager(GBase.getContext());
        this.views.recyclerView.setLayoutManager(layoutManager);

        this.views.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // loadingCount goes up when a page is requested here and down when a successful
                // response arrives. Starting at 1 for page 1, requests stop once three are
                // pending.
                if (loadingCount < 3 && !endReached) {
                    int visibleItemCount = layoutManager.getChildCount();
                    // Fetches ahead by half a screen. With 10 rows visible, the first visible row
                    // at 25 and 40 items in all, the sum is 10 + 25 + 5 = 40 >= 40, so the next
                    // page is requested.
                    int thresholdToDetectAhead = visibleItemCount / 2;
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisible = layoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + lastVisible + thresholdToDetectAhead) >= totalItemCount) {
                        currentPage++;
                        loadingCount++;

                        views.bottomInfo.setVisibility(View.VISIBLE);
                        loadPage(currentPage);
                    }
                }
            }
        });

        RecyclerView recyclerView = this.views.recyclerView;
        RecyclerTouchHandler handler = new RecyclerTouchHandler(recyclerView, false, new RecyclerTouchHandler.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The touch handler's position indexes straight into the adapter's list, so rows
                // and list entries must stay in the same order.
                selectedApp = adapter.apps.get(position);

                // Pass to AppViewActivity
                Gson gson = new Gson();

                String temp = gson.toJsonTree(selectedApp).toString();

                List<String> args = new ArrayList<String>();
                // Each entry has the form key:is:value and is split into one intent extra. Here
                // the only extra is "data", holding the tapped app serialized as JSON.
                args.add("data:is:" + temp);

                Intent intent = new Intent(GBase.currentActivity, AppViewActivity.class);

                for (int i = 0; i < args.size(); i++) {
                    String[] params = args.get(i).split(":is:");
                    intent.putExtra(params[0], params[1]);
                }

                GBase.currentActivity.startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });

        recyclerView.addOnItemTouchListener(handler);
    }

    public final void loadPage(int pageNumber) {
        // Builds the list request for one page and handles its answer. Success appends or creates
        // rows. A non-success status gives only a toast. A null response or any parsing exception
        // replaces the list with the retry box.
        HttpRequest request = new HttpRequest("GET_APPS");

        request.url = "https://appmaker.example/apps/get-app-list/";
        request.addParam("secret-key", "YOUR_SECRET_KEY");
        request.addParam("api-version", "3");
        request.addParam("page", "" + pageNumber);

        // Caching is enabled and cacheFirst is set. cacheTime and cacheValidationDeadline are
        // given in seconds: 3600 and 30 × 86400 = 2,592,000.
        request.cacheEnabled = true;
        request.cacheTime = 3600L; // 1 hour
        request.cacheValidationDeadline = 30 * 86400L; // 30 days
        request.cacheFirst = true;

        request.callback = new HttpRequest.ResponseCallback() {
            @Override
            public void onError(VolleyError error) {
                showInfo(MyInfoBox.noInternetIcon,
                        "عدم دسترسی به سرور",
                        "از اتصال به اینترنت مطمئن شوید و دوباره تلاش کنید");
            }

            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response != null) {
                        // A missing "status" key throws a JSONException, which the catch below
                        // turns into the error box.
                        if (response.getString("status").equals("success")) {
                            // This is the matching decrement for the increment in the scroll
                            // listener (and for the first page's count).
                            loadingCount--;

                            views.bottomInfo.setVisibility(View.GONE);
                            views.infoBox.setVisibility(View.GONE);
                            views.recyclerView.setVisibility(View.VISIBLE);

                            // Read before the rows are added, so the scroll listener sees the new
                            // end state as soon as this page lands.
                            endReached = response.getBoolean("ended");

                            JSONArray apps = response.getJSONArray("apps");

                            Gson gson = new Gson();
                            // A TypeToken keeps the element type App, which a plain List class
                            // literal would lose to erasure.
                            Type listType = new TypeToken<List<App>>(){}.getType();
                            List<App> appList = gson.fromJson(apps.toString(), listType);

                            if (adapter != null) {
                                adapter.apps.addAll(appList);
                                // The new rows sit at the end of the list. With 20 old rows and 10
                                // new ones, size is 30 and the insert is reported at 20 with a
                                // count of 10.
                                int size = adapter.apps.size();
                                // Tells the adapter about the rows just appended at the end.
                                adapter.notifyItemRangeInserted(size - appList.size(), appList.size());
                            } else {
                                // First time
                                adapter = new AppListAdapter(appList);
                                views.recyclerView.setAdapter(adapter);
                            }
                        } else {
                            // Only a toast is shown here. loadingCount, the footer and the
                            // visibility of the list are left unchanged.
                            ToastHelper.showWarning("خطای دریافت اطلاعات، لطفا بعدا تلاش کنید.");
                        }
                    } else {
                        showInfo(MyInfoBox.errorIcon,
                        "مشکل دریافت اطلاعات",
                        "با عرض پوزش خواهشمندیم لحظاتی دیگر مجددا تلاش کنید");
                    }
                } catch (Exception e) {
                    // This catch also covers JSON errors such as a missing "ended" or "apps" key,
                    // and Gson failures while mapping the apps array.
                    showInfo(MyInfoBox.errorIcon,
                        "مشکل دریافت اطلاعات",
                        "با عرض پوزش خواهشمندیم لحظاتی دیگر مجددا تلاش کنید");
                }
            }
        };

        request.send();
    }

}
