package com.evronex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evronex.activity.MainActivity;
import com.evronex.activity.PreludeActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does (splash, then the main screen) for the jobs' tests, and
 * waits for what the app does on its own threads.
 */
public final class AppRun {

    private AppRun() {
    }

    /** The main screen, once the splash has handed over and the user has signed up and logged in. */
    public static ActivityController<MainActivity> startMain() {
        PreludeActivity splash = Robolectric.buildActivity(PreludeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        waitFor(() -> CET.getCurrentUser() != null && CET.getCurrentUser().getObjectId() != null);
        return main;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }
}
