package com.norledor.host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;

/**
 * Plays Google's push service: FirebaseMessaging.getInstance() needs no FirebaseApp (so the real
 * client never tries to reach Google), and getToken() hands out {@link #token}, the token its
 * servers would issue. Listed in robolectric.properties, which also makes Robolectric instrument
 * FirebaseMessaging.
 */
@Implements(FirebaseMessaging.class)
public class ShadowFirebaseMessaging {

    public static final String DEFAULT_TOKEN = "host-push-token";

    /** What getToken() hands out; a test may set it (null: the fetch fails, as offline). */
    public static String token = DEFAULT_TOKEN;

    private static FirebaseMessaging instance;

    @Implementation
    protected static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = Shadow.newInstanceOf(FirebaseMessaging.class);
        }
        return instance;
    }

    @Implementation
    protected Task<String> getToken() {
        return token == null ? Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(token);
    }

    @Resetter
    public static synchronized void reset() {
        token = DEFAULT_TOKEN;
        instance = null;
    }
}
