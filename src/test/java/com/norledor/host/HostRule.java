package com.norledor.host;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norledor.AppDatabase;
import com.norledor.TicketManager;
import com.norledor.rest.ApiClient;
import com.norledor.server.StubServer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;

import hotchemi.android.rate.AppRate;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;

/**
 * The hosts around the app, for a Robolectric test: the stand-in server (started once, the app's
 * base URL pointed at it) and, before each test, a clean state: the server's seed, no page
 * answers, the push token, and none of the app's (or LocalBroadcastManager's) singletons left from
 * an earlier test. It also runs Picasso's content provider, as Android would at the app's start.
 */
public class HostRule implements TestRule {

    // One per class loader, that is one for all the tests of a Robolectric sandbox.
    private static StubServer server;

    @Override
    public Statement apply(final Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                before();
                base.evaluate();
            }
        };
    }

    private static void before() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        server.reset();
        System.setProperty("norledor.baseUrl", server.baseUrl());
        ShadowPage.clearAnswers();
        ShadowFirebaseMessaging.reset();

        AppDatabase db = takeStatic(AppDatabase.class, "INSTANCE");
        if (db != null) {
            db.close();
        }
        TicketManager manager = takeStatic(TicketManager.class, "INSTANCE");
        if (manager != null) {
            Timer timer = ReflectionHelpers.getField(manager, "mTimer");
            if (timer != null) {
                timer.cancel();
            }
        }
        takeStatic(ApiClient.class, "retrofit");
        // Its receivers are the earlier test's screens, which were never paused.
        takeStatic(LocalBroadcastManager.class, "mInstance");
        // The rating library keeps the first app's context; the guide screen counts launches in it.
        takeStatic(AppRate.class, "singleton");

        // The earlier test's Picasso belongs to an app Robolectric has already torn down: drop it.
        takeStatic(Picasso.class, "singleton");
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Clears a cached static of the app, handing back what it held. */
    private static <T> T takeStatic(Class<?> owner, String field) {
        T value = ReflectionHelpers.getStaticField(owner, field);
        ReflectionHelpers.setStaticField(owner, field, null);
        return value;
    }
}
