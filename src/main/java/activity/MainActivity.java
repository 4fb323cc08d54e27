package activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.ImageView;

import app.recharge.BaseActivity;
import app.recharge.MainBackAction;
import app.recharge.MainRefreshAction;
import app.recharge.PaymentHintOnClick;
import app.recharge.RotatingImageTask;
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
    public final Handler bannerHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        featureEnabled = true;
        super.onCreate(savedInstanceState);

        ViewStub stub = findViewById(ViewIds.layout_stub);
        stub.setLayoutResource(R.layout.activity_main);
        stub.inflate();

        actionBar.setTitle(getString(R.string.app_name_persian));

        bannerHolder = new BannerHolder(findViewById(R.id.imgBanner));
        bannerHolder.bannerView.imageSwitcher.imageView.setOnClickListener(new PaymentHintOnClick(this));
        bannerHandler.post(new RotatingImageTask(this, new int[]{R.drawable.banner_1, R.drawable.banner_2}, bannerHandler));

        MyTextView slogan = findViewById(R.id.txtSlogan);
        slogan.setOnClickListener(new PaymentHintOnClick(this));

        drawerHelper.addItem("صفحه اصلی", new MainRefreshAction(this));
        drawerHelper.addItem("خروج", new MainBackAction(this));
    }

    public ListItemMain addTile(int tileId, String title, int iconId, android.view.View.OnClickListener listener) {
        ListItemMain tile = findViewById(tileId);
        tile.setTitle(title);
        tile.setProductImage(iconId);
        tile.setOnClickListener(listener);
        return tile;
    }

    /**
     * Opens the drawer menu, as the action bar's menu button does.
     */
    public void handleButtonClick() {
        actionBar.rightButtonImage.performClick();
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Back from the drawer: the same exit sheet as the Back key.
     */
    public void goBack() {
        onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public void refresh() {
        recreate();
    }

    @Override
    public void onDestroy() {
        bannerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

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

        public void showImage(int resId) {
            imageView.setImageResource(resId);
        }
    }
}
