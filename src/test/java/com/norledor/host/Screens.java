package com.norledor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part in starting screens: the launcher starts the manifest's MAIN/LAUNCHER
 * activity, and each activity the app starts is created and shown in turn.
 */
public final class Screens {

    private Screens() {
    }

    /** Starts the app as the launcher does, from the activity the manifest names for it. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Creates and shows the activity the intent names, then runs what it posted. */
    public static Activity start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Starts the next activity the app has asked for, if it is one of the app's own; null when
     * there is none (anything else, such as a share chooser, is left for the test to see).
     */
    public static Activity startNext() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).peekNextStartedActivity();
        ComponentName component = next == null ? null : next.getComponent();
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            return null;
        }
        return start(shadowOf(app).getNextStartedActivity());
    }

    /** Follows the activities started from {@code current} on; returns the one showing. */
    public static Activity follow(Activity current) {
        for (Activity next = startNext(); next != null; next = startNext()) {
            current = next;
        }
        return current;
    }

    /**
     * Runs the main looper, moving its clock, until {@code done} holds (at most 10 s): the app's
     * background work (AsyncTask, OkHttp, Picasso) posts its answers there.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            step();
        }
    }

    /** Lets the app's threads run a little, then runs what they posted to the main looper. */
    public static void step() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
