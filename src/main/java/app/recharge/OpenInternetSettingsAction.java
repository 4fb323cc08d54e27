/*
 * Drawer action that opens WebPageActivity to show an offline internet-settings guide. The page
 * title uses the activity's operator name. The bundled asset file comes from the activity, along
 * with an info text.
 */
package app.recharge;

import activity.MainActivity;
import activity.WebPageActivity;

import app.main.IntentBuilder;
import app.support.DrawerMenu;

public class OpenInternetSettingsAction implements DrawerMenu.DrawerItemAction {
    public final MainActivity activity;

    public OpenInternetSettingsAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        IntentBuilder builder = new IntentBuilder(WebPageActivity.class);

        // The extras are all added before start(), which builds and launches the intent.
        builder.addBooleanExtra("CLEAN_TITLE", true);
        builder.addStringExtra("TITLE", "تنظیمات اینترنت " + activity.operatorName);
        builder.addStringExtra("INFO_TEXT", "محتوای این صفحه یک نسخه آفلاین از آموزش تنظیم اینترنت در سایت نمونه است، برای مشاهده به‌روزترین آموزش در این مورد می‌توانید به لینک منبع انتهای متن مراجعه کنید، توجه کنید که برای مشاهده لینک مذکور باید به اینترنت متصل باشید.");
        builder.addStringExtra("ASSET_FILE", activity.assetFile);

        builder.start();
    }
}
