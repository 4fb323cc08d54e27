package activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import helper.tools.AppPreferences;

import stubs.server.StandInServer;

/**
 * Test support for the screens of the news, apps, contact and about parts: waits for answers of
 * the stand-in server (delivered on the main looper) and finds views by their text.
 */
final class Screens {
    /** the stand-in server for one test, with Picasso and the preferences ready */
    static final class Server extends StandInServer {
        @Override
        protected void before() {
            super.before();
            registerPicasso();
            AppPreferences.initialize();
        }
    }

    /** Picasso takes its context from its provider, which Robolectric does not create on its own. */
    static void registerPicasso() {
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * Polls up to 400 times, 25 ms apart, which is about 10 seconds of real time, and runs queued
     * main-looper work on each round.
     */
    static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        // One last idle lets an answer delivered during the final pause land before the check.
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /**
     * Runs the main looper for the given real time. Robolectric's clock does not move, so only
     * tasks already due run, while the server's threads get time to reply.
     */
    static void idleFor(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
    }

    /** a real pause (SystemClock.sleep only moves Robolectric's clock), for the server's threads */
    private static void pause() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // An interruption fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /**
     * Depth-first, with a parent before its children. Only views for which isShown() is true are
     * collected, so a TextView under a hidden ancestor is skipped.
     */
    static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Returns the first match in depth-first order, and the text must match exactly. Fails the
     * test when no shown view has that text.
     */
    static TextView withText(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * Sends a down and then an up at the child's centre, 40 ms apart in event time, so the
     * parent's own touch handling sees one tap. getX and getY are relative to the parent.
     */
    static void tap(ViewGroup parent, View child) {
        long time = SystemClock.uptimeMillis();
        float x = child.getX() + child.getWidth() / 2f;
        float y = child.getY() + child.getHeight() / 2f;
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, x, y, 0));
    }
}
