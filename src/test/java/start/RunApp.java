package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StandInServer;

import widget.my.ListItemMain;

/**
 * Not a test: starts the app under Robolectric as the system would (the manifest's launcher activity),
 * lets the main looper run through the splash, prints the visible texts of each screen it reaches and
 * saves its screenshot to target/screenshots/<activity>.png (the main screen: MainActivity.png), then
 * does the same for each screen that the main screen's tiles and drawer items open; it runs the
 * services the screens start and prints where the attachments service saved og.handler.js. The stand-in
 * server (stubs/server) answers the app's requests. Run with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        // The server is started before the app so the first requests are answered.
        StandInServer server = StandInServer.start();
        // the manifest's content provider, which the system creates at start and Robolectric does not
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Context ctx = RuntimeEnvironment.getApplication();
        Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        String cls = launch.getComponent().getClassName();
        System.out.println("launcher activity: " + cls);
        // The launcher activity is built with the launch intent, as the system would start it.
        Activity a = Robolectric.buildActivity(Class.forName(cls).asSubclass(Activity.class), launch).setup().get();
        // 40 rounds of 20 ms real sleep and 100 ms looper time: about 4 s of looper time in about
        // 0.8 s, so background threads can post to the main looper.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        MainActivity main = null;
        // Follows the chain of started activities, shooting each screen before the next one opens.
        // main keeps the last MainActivity passed.
        while (next != null) {
            shot(a);
            main = a instanceof MainActivity ? (MainActivity) a : main;
            a = open(next);
            next = shadowOf(a).getNextStartedActivity();
        }
        shot(a);
        // the services the screens started, run as the system would
        for (Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService(); s != null;
                s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) {
            System.out.println("service: " + s.getComponent().getClassName());
            Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create().startCommand(0, 1);
        }
        if (main != null) {
            // then each screen that the main screen's tiles and drawer items open (not home and exit)
            List<View> openers = new ArrayList<>();
            tiles(main.getWindow().getDecorView(), openers);
            LinearLayout items = main.drawerHelper.itemsLayout;
            // Takes every drawer child but the first and last. With fewer than three children it
            // adds none.
            for (int i = 1; i < items.getChildCount() - 1; i++) openers.add(items.getChildAt(i));
            for (View opener : openers) {
                opener.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent opened = shadowOf(main).getNextStartedActivity();
                // A click that opens nothing, or an intent without a component, is skipped.
                if (opened != null && opened.getComponent() != null) shot(open(opened));
            }
        }
        File handler = new File(ctx.getFilesDir(), "og.handler.js");
        System.out.println("attachment: " + handler + (handler.exists() ? ", " + handler.length() + " bytes" : ", missing"));
        server.stop();
    }

    /**
     * Runs 500 ms of looper time so the screen's posted work finishes before it is shot.
     */
    private static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return a;
    }

    /**
     * A hidden tile is not added, but its children are still searched.
     */
    private static void tiles(View v, List<View> found) {
        if (v instanceof ListItemMain && v.getVisibility() == View.VISIBLE) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) tiles(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** Prints the screen's visible texts and saves target/screenshots/<activity>.png. */
    private static void shot(Activity a) throws Exception {
        System.out.println("screen: " + a.getClass().getName());
        View decor = a.getWindow().getDecorView();
        dump(decor, 0);
        // A fixed 480 x 854 px layout, so every screenshot has the same size whatever the real
        // window is.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 854);
        Bitmap bmp = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Named by the simple class name, so a screen reached twice overwrites its earlier file.
        File f = new File("target/screenshots/" + a.getClass().getSimpleName() + ".png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + f.getAbsolutePath());
    }

    private static void dump(View v, int depth) {
        // An invisible view and its whole subtree are left out.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Empty texts are skipped. Indentation is two spaces per depth.
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }
}
