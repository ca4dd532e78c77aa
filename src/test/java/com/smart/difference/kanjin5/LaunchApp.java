/*
 * Starts the app from its launch intent and replays the steps in the taps system property against
 * whichever activity is on top, then saves that activity's window to target/screen.png. Activities
 * are kept on a stack. An activity is pushed when the top one starts another, and removed once it
 * is finishing. After every step the main looper runs for one second so clicks, animations and
 * starts can take effect.
 */
package com.smart.difference.kanjin5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start, not a test: it starts the app in Robolectric as Android's launcher does (the package's launch
 * intent), plays the user's input given in -Dtaps (steps split by ';': "x,y" taps the screen there,
 * "x,y>x2,y2" swipes, "wait" lets the stroke replay run for 4 seconds, "back" presses Back), and writes what
 * the screen shows to target/screen.png. Run by the README's start command only.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    /**
     * Top of the deque is the activity that receives input. peek and push both work at the head.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // An unset or empty property splits into one empty step, which is skipped.
        for (String step : System.getProperty("taps", "").split(";")) {
            step = step.trim();
            // Held in a local so the started-intent check and the removal below apply to this
            // activity even after a new one is pushed.
            Activity top = screens.peek();
            if (step.equals("back")) {
                top.onBackPressed();
            } else if (step.equals("wait")) {
                // 40 rounds of 100 ms give the stroke replay about 4 seconds of real time.
                for (int i = 0; i < 40; i++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            } else if (!step.isEmpty()) {
                // "x,y" splits into two parts, so the move and up go to the same spot as the down.
                // "x,y>x2,y2" gives four parts and a swipe.
                String[] p = step.split("[,>]");
                float x = Float.parseFloat(p[0]), y = Float.parseFloat(p[1]);
                float x2 = p.length > 2 ? Float.parseFloat(p[2]) : x, y2 = p.length > 2 ? Float.parseFloat(p[3]) : y;
                touch(top, MotionEvent.ACTION_DOWN, x, y);
                touch(top, MotionEvent.ACTION_MOVE, x2, y2);
                touch(top, MotionEvent.ACTION_UP, x2, y2);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) open(next);
            if (top.isFinishing()) screens.remove(top);
        }
        // Only the top activity's window is drawn.
        View screen = screens.peek().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen is in target/screen.png");
    }

    private void open(Intent intent) throws ClassNotFoundException {
        // The component class is loaded by name, so any activity the app starts can be built the
        // same way.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(Robolectric.buildActivity(activity, intent).setup().get());
    }

    private static void touch(Activity activity, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }
}
