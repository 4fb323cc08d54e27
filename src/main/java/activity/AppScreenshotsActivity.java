/*
 * Shows a swipeable gallery of screenshots whose URLs come from a comma-separated preference
 * string, opening at a stored index. Pages are shown in reverse, so page p is screenshot
 * imageCount - p. The counter text and the two arrow buttons are kept in step with the pager
 * through a page-change listener and updateArrowAlpha. The layout must be set before
 * ScreenshotViews is built, because it looks up views in it.
 */
package activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.recharge.BaseActivity;

import adapters.SlidePagerAdapter;

import app.resources.LayoutRes;
import app.resources.ViewIds;

import core.GBase;

import helper.tools.AppPreferences;

import widget.my.MyTextView;

public class AppScreenshotsActivity extends BaseActivity {

    public ScreenshotViews views;
    public String screenshotsUrl;
    public String[] urls;
    /**
     * Zero-based position in urls of the screenshot to show first, read from preferences,
     * defaulting to 0.
     */
    public int currentIndex;
    public int imageCount;
    public SlidePagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutRes = LayoutRes.activity_app_screenshots;

        if (!AppPreferences.isInitialized()) {
            AppPreferences.initialize();
        }

        setContentView(layoutRes);

        views = new ScreenshotViews();

        currentIndex = AppPreferences.getInt("CURRENT_INDEX", 0);

        // The stored list ends with a trailing comma, which is dropped before splitting
        screenshotsUrl = AppPreferences.getString("SCREENSHOTS_URL", "");
        screenshotsUrl = screenshotsUrl.substring(0, screenshotsUrl.length() - 1);
        // Example: "a,b,c," becomes "a,b,c" and gives three URLs. The stored value needs at least
        // one character for the trim above.
        urls = screenshotsUrl.split(",");
        imageCount = urls.length;

        views.pager = findViewById(ViewIds.viewPager);

        adapter = new SlidePagerAdapter(GBase.getContext());
        // The adapter receives the array itself, so it pages over the same URLs in the same order.
        adapter.items = urls;
        views.pager.setAdapter(adapter);

        // Pages are laid out in reverse order
        views.pager.setCurrentItem(imageCount - currentIndex - 1);

        // Converts a page back to a 1-based screenshot number. With 3 images, page 2 shows "1/3"
        // and page 0 shows "3/3".
        views.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                views.infoText.setText((imageCount - position) + "/" + imageCount);
                updateArrowAlpha(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        views.leftArrow = findViewById(ViewIds.imgLeft);
        views.rightArrow = findViewById(ViewIds.imgRight);
        views.infoText = findViewById(ViewIds.txtInfo);

        views.leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lower page index means a higher displayed number here; ViewPager keeps the
                // requested item within the page range at either end.
                views.pager.setCurrentItem(views.pager.getCurrentItem() - 1);
            }
        });

        views.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                views.pager.setCurrentItem(views.pager.getCurrentItem() + 1);
            }
        });

        // The listener is registered after the starting page is chosen, so the counter and arrows
        // are set by hand to match. Example: index 0 gives "1/3".
        views.infoText.setText((currentIndex + 1) + "/" + imageCount);

        updateArrowAlpha(imageCount - currentIndex - 1);
    }

    // Dims the arrow that points past either end of the pager
    public final void updateArrowAlpha(int position) {
        // Both arrows start from the normal alpha, so an end reached last time does not stay dimmed
        views.rightArrow.setAlpha(0.3f);
        views.leftArrow.setAlpha(0.3f);
        // Page 0 is the last screenshot, so the left arrow leads nowhere.
        if (position == 0) {
            views.leftArrow.setAlpha(0.05f);
        } else if (position == imageCount - 1) {
            views.rightArrow.setAlpha(0.05f);
        } else {
            views.rightArrow.setAlpha(0.3f);
            views.leftArrow.setAlpha(0.3f);
        }
    }

    /**
     * Holds the pager, the arrows and the counter text for onCreate and the listeners.
     */
    public class ScreenshotViews {
        public ViewPager pager;
        public ImageView leftArrow, rightArrow;
        public MyTextView infoText;

        public ScreenshotViews() {
            pager = findView(ViewIds.viewPager);
            leftArrow = findView(ViewIds.imgLeft);
            rightArrow = findView(ViewIds.imgRight);
            infoText = findView(ViewIds.txtInfo);
        }
    }
}
