/*
 * Runs the app's start path from a plain main method by handing the nested Robolectric test class
 * Host to JUnitCore, so a developer sees the screens without an emulator. Host opens the launcher
 * activity named by the manifest, advances the main looper clock, and then opens whatever activity
 * the splash started. For each screen, show prints the visible texts through the recursive
 * printTexts walk and draws the decor view into a PNG. The helpers share no state; each call works
 * only on the activity it is given.
 */
package com.evronex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: runs the app in its host, Robolectric. It launches the manifest's
 * launcher activity with the CET application, lets the splash hand over to MainActivity, prints
 * the texts on each screen and saves a PNG of each under target/. It does the host's part only
 * (the device id that TelephonyManager gives, the permissions granted at install) and checks
 * nothing: it is no test.
 */
public class StartApp {

    public static void main(String[] args) {
        // Set before JUnitCore creates the Robolectric runner, so the setting is already in place
        // when the runner loads its Android jars.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Failures are only printed as stack traces, never rethrown, so the caller sees them on
        // the console and nowhere else.
        JUnitCore.runClasses(Host.class).getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Ends the JVM at once with status 0 whatever the outcome, even if threads started during
        // the run are still alive.
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = HostTelephony.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Context context = app;
            // The launch intent comes from the manifest's launcher entry; if the package had none,
            // this is null and the next line fails with a NullPointerException.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The class is resolved by name from the intent's component, and the same intent is
            // passed in, so the activity starts as the launcher would start it.
            Activity splash = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            // The clock moves in two steps, 1000 ms then 500 ms, so the splash is captured while
            // still on screen, before the 1500 ms point by which StartTest expects it to have
            // started the main screen.
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            show("splash", splash);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            // This is null if the splash has started nothing yet, and the next line would then
            // throw.
            Intent next = shadowOf(splash).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            show("main", main);
        }
    }

    static void show(String name, Activity activity) throws Exception {
        // Runs pending main-looper work first, so posted text changes and layout are in place
        // before the texts are read and the view is drawn.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? ", finishing" : "") + ")");
        printTexts(root);
        // An unmeasured decor view reports 0 by 0, which createBitmap rejects, so each side is
        // raised to at least 1; a 0 by 0 root gives a 1 by 1 image.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; FileOutputStream fails if
        // target/ does not exist there.
        File png = new File("target/screen-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + png);
    }

    static void printTexts(View view) {
        // A view that is not VISIBLE ends the walk for its whole subtree, so the texts of hidden
        // children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts print nothing, and line breaks become " | " so each text stays on one line;
        // for example "a\nb" prints as "a | b".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", " | "));
        }
        // Children are visited depth first in index order, so the printout follows the layout's
        // drawing order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
