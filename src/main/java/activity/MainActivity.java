/*
 * The start screen. It inflates activity_main into the base stub, starts the banner rotation on
 * bannerHandler, wires eight tiles and the drawer entries to actions that each receive this
 * activity, and opens the primary-number screen when that number is not set. The drawer actions
 * call back into handleButtonClick, goBack, refresh and closeActivity. Banner callbacks must be
 * cleared in onDestroy, because the rotation task keeps a reference to this activity.
 */
package activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.ImageView;

import app.main.PhoneConstants;
import app.recharge.AboutMenuAction;
import app.recharge.BaseActivity;
import app.recharge.ChargeClickListener;
import app.recharge.CreditCardsOpener;
import app.recharge.GiftCardClickListener;
import app.recharge.FaqMenuAction;
import app.recharge.InternetPackClickListener;
import app.recharge.MainBackAction;
import app.recharge.MainRefreshAction;
import app.recharge.OpenAppsAction;
import app.recharge.OpenAppsListener;
import app.recharge.OpenContactAction;
import app.recharge.OpenInternetSettingsAction;
import app.recharge.OpenNewsAction;
import app.recharge.OpenNewsListener;
import app.recharge.PayBillLaunchListener;
import app.recharge.PaymentHintOnClick;
import app.recharge.RemainingClickListener;
import app.recharge.RotatingImageTask;
import app.recharge.SetMobileNumberOpener;
import app.recharge.StoreLinksDialogAction;
import app.recharge.TransactionsClickListener;
import app.resources.ViewIds;

import ir.imapay.irmci_internet_pack.R;

import widget.my.ListItemMain;
import widget.my.MyTextView;

/**
 * The main screen: a tile for each of the app's jobs, the rotating banner, and the right-side
 * drawer menu. The values below configure the screens it opens.
 */
public class MainActivity extends BaseActivity {
    public int appMode = 2;
    public String defaultOperator = "mci";
    public String operatorName = "همراه اول";
    public String assetFile = "html/internet-settings-mci.html";
    public BannerHolder bannerHolder;
    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that creates
     * the activity. It is final so that onDestroy clears the same handler the rotation task was
     * given.
     */
    public final Handler bannerHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it already holds while BaseActivity's onCreate runs.
        featureEnabled = true;
        super.onCreate(savedInstanceState);

        // The stub must be inflated before any lookup below, because the banner, slogan and tile
        // ids live in activity_main.
        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_main);
        stub.inflate();

        actionBar.setTitle(getString(R.string.app_name_persian));

        bannerHolder = new BannerHolder(findViewById(R.id.imgBanner));
        // The click listener sits on the ImageView reached through the holder chain, so tapping
        // the banner opens the same hint as the slogan.
        bannerHolder.bannerView.imageSwitcher.imageView.setOnClickListener(new PaymentHintOnClick(this));
        // The task gets the two banner drawables and this handler; onDestroy removes everything
        // still queued on the handler.
        bannerHandler.post(new RotatingImageTask(this, new int[]{R.drawable.banner_1, R.drawable.banner_2}, bannerHandler));

        MyTextView slogan = findViewById(R.id.txtSlogan);
        slogan.setOnClickListener(new PaymentHintOnClick(this));

        // Each tile is looked up by id in the inflated layout, given its label, icon and listener,
        // and then made visible.
        addTile(R.id.tileCharge, "خرید شارژ", R.drawable.ic_main_charge, new ChargeClickListener(this));
        addTile(R.id.tilePack, "بسته اینترنت", R.drawable.ic_main_pack, new InternetPackClickListener(this));
        addTile(R.id.tileBill, "پرداخت قبض", R.drawable.ic_main_bill, new PayBillLaunchListener(this));
        addTile(R.id.tileRemaining, "مانده حساب", R.drawable.ic_main_remaining, new RemainingClickListener(this));
        addTile(R.id.tileTransactions, "گزارش خریدها", R.drawable.ic_main_transactions, new TransactionsClickListener(this));
        addTile(R.id.tileNews, "اخبار", R.drawable.ic_main_news, new OpenNewsListener(this));
        addTile(R.id.tileApps, "برنامه‌ها", R.drawable.ic_main_apps, new OpenAppsListener(this));
        addTile(R.id.tileGiftCard, "گیفت کارت", R.drawable.ic_main_giftcard, new GiftCardClickListener(this));

        // Each drawer entry pairs a label with an action object that holds this activity.
        drawerHelper.addItem("صفحه اصلی", new MainRefreshAction(this));
        drawerHelper.addItem("شماره موبایل من", new SetMobileNumberOpener(this));
        drawerHelper.addItem("کارت‌های بانکی", new CreditCardsOpener(this));
        drawerHelper.addItem("اخبار", new OpenNewsAction(this));
        drawerHelper.addItem("برنامه‌ها", new OpenAppsAction(this));
        drawerHelper.addItem("تنظیمات اینترنت", new OpenInternetSettingsAction(this));
        drawerHelper.addItem("قوانین و مقررات", new FaqMenuAction(this));
        drawerHelper.addItem("معرفی به دوستان", new StoreLinksDialogAction(this));
        drawerHelper.addItem("تماس با ما", new OpenContactAction(this));
        drawerHelper.addItem("درباره ما", new AboutMenuAction(this));
        drawerHelper.addItem("خروج", new MainBackAction(this));

        // The primary number is asked for at the first start, before anything else.
        if (PhoneConstants.getMobileNumber(1) == null) {
            // The start comes after the screen is fully built, and this activity is not finished,
            // so it stays beneath the number screen.
            startActivity(new Intent(this, SetPrimaryMobileNumberActivity.class));
        }
    }

    /**
     * Visibility is set only after the title, image and listener are in place; the tile is
     * returned for callers that need to adjust it further.
     */
    public ListItemMain addTile(int tileId, String title, int iconId, android.view.View.OnClickListener listener) {
        ListItemMain tile = findViewById(tileId);
        tile.setTitle(title);
        tile.setProductImage(iconId);
        tile.setOnClickListener(listener);
        tile.setVisibility(android.view.View.VISIBLE);
        return tile;
    }

    /**
     * Opens the drawer menu, as the action bar's menu button does.
     */
    public void handleButtonClick() {
        // performClick runs the button's own click listener, just as a real tap would.
        actionBar.rightButtonImage.performClick();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Back from the drawer: the same exit sheet as the Back key.
     */
    public void goBack() {
        // Only a key-down event is built, and it goes straight to this activity's onKeyDown rather
        // than through the window.
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public void refresh() {
        // recreate runs onDestroy and then onCreate again, so the banner callbacks are cleared and
        // the tiles and drawer are rebuilt from scratch.
        recreate();
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so no rotation step runs after
        // the activity is gone.
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Three nested holders lead down to a single ImageView: BannerHolder, then BannerView, then
     * BannerSwitcher.
     */
    public static class BannerHolder {
        public final BannerView bannerView;

        public BannerHolder(ImageView imageView) {
            bannerView = new BannerView(imageView);
        }
    }

    public static class BannerView {
        public final BannerSwitcher imageSwitcher;

        public BannerView(ImageView imageView) {
            imageSwitcher = new BannerSwitcher(imageView);
        }
    }

    public static class BannerSwitcher {
        public final ImageView imageView;

        public BannerSwitcher(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Replaces the shown image with the given drawable resource.
         */
        public void showImage(int resId) {
            imageView.setImageResource(resId);
        }
    }
}
