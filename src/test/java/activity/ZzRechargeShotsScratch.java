package activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import core.GBase;

@RunWith(RobolectricTestRunner.class)
@Config(application = GBase.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzRechargeShotsScratch {
    static void shot(View v, String name) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 480, v.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File f = new File("target/shots-recharge/" + name + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    @Test
    public void shots() throws Exception {
        ReChargeActivityTest t = new ReChargeActivityTest();
        t.startServerAndMainScreen();
        MainActivity main = t.main;
        ReChargeActivity page = t.open(new app.recharge.ChargeClickListener(main));
        page.views.numberInput.setText("09121234567");
        t.chip(page.views.priceChipGroup, "10,000 تومان");
        ReChargeActivityTest.idle();
        shot(page.getWindow().getDecorView(), "charge");
        page.views.nextStepButton.performClick();
        ReChargeActivityTest.idle();
        shot(page.resultView, "factor");
        t.pay(page, app.ui.widgets.PaymentFactorView.GateWayType.ONLINE);
        t.payOnThePage(page, "pay");
        ReChargeActivityTest.idle();
        shot(page.resultView, "receipt");
        ReChargeActivity pack = t.open(new app.recharge.InternetPackClickListener(main));
        pack.views.simcardTypeGroup.select(0);
        t.chip(pack.views.packageChipGroup, "همه");
        pack.views.numberInput.setText("09121234567");
        pack.views.nextStepButton.performClick();
        ReChargeActivityTest.idle();
        shot(pack.getWindow().getDecorView(), "pack");
        shot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "packlist");
    }
}
