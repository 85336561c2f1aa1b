package com.norledor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
}
