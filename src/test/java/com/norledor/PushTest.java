/*
 * Delivers push messages to MyAndroidFirebaseMsgService as the platform would, and checks the
 * notifications it posts: the channel, the picture, the sound and the screen a tap opens. It also
 * checks how the service handles a new registration token. receive builds a RemoteMessage with the
 * notification fields under gcm.n keys, plus optional EventDateId, Image and MessageId data.
 * awaitNotification then runs the main looper and polls until a notification with the given id
 * exists. tap marks the welcome as done, sends the notification's content intent and follows the
 * screen it opens. The tests read the "com.norledor" preferences, and one reads the test server
 * held in HostRule's static field.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.norledor.activity.EventActivity;
import com.norledor.activity.MessageActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.messages.MyAndroidFirebaseMsgService;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String USER = "demo@example.com";

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void eventPushesShowTheirPictureAndOpenTheirOwnEvents() throws Exception {
        // A bought ticket's QR code is a PNG the server serves (ticket ids start at 5001).
        assertEquals("true", ApiClient.getClient().create(ApiInterface.class).DigitalWallet("OutSavvyToken demo-token",
                USER, "12.5", "401", "nonce", "verified", null, null, null, null, "", "", "False", "1", "False", null)
                .execute().body().getSuccess());
        String base = OutSavvyApplication.getMainBaseUrl();
        // The notification for 301 takes a picture the server can serve; the one for 302 points at
        // a path that does not exist.
        receive("Jazz tonight", "Doors at 7", "301",
                base + "/Services/TicketBarcodeHandler.ashx?userid=" + USER + "&token=demo-token&ticketId=5001", null);
        receive("Folk soon", "Few tickets left", "302", base + "/missing.png", null);

        // The notification id is the EventDateId: 301 here.
        Notification jazz = awaitNotification(301);
        assertEquals("OutSavvyChannel", jazz.getChannelId());
        NotificationChannel channel = manager().getNotificationChannel("OutSavvyChannel");
        assertEquals("OutSavvy", channel.getName().toString());
        assertEquals("Event Alerts", channel.getDescription());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
        assertEquals("Jazz tonight", jazz.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Doors at 7", jazz.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Bitmap picture = jazz.extras.getParcelable(Notification.EXTRA_PICTURE);
        // Picasso's 500 x 244, which Android scales down to the big picture's size.
        assertEquals(500f / 244, (float) picture.getWidth() / picture.getHeight(), 0.01f);
        // The image that fails to load still gets its text-only notification.
        Notification folk = awaitNotification(302);
        assertEquals("Folk soon", folk.extras.getString(Notification.EXTRA_TITLE));
        assertFalse(folk.extras.containsKey(Notification.EXTRA_PICTURE));

        // Each tap is checked against its own event date, so two notifications open two different
        // events.
        assertEquals(302, tap(folk, EventActivity.class).getIntent().getIntExtra("EVENT_DATE_ID", 0));
        assertEquals(301, tap(jazz, EventActivity.class).getIntent().getIntExtra("EVENT_DATE_ID", 0));
    }

    @Test
    public void messagePushRingsTheBellAndOpensTheMessage() throws Exception {
        // Before Android 8 the notification itself carries the sound (later the channel does).
        int sdk = Build.VERSION.SDK_INT;
        // Forces the pre-Android 8 path for this one receive; the real version is restored
        // straight after.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        receive("New message", "The organiser wrote to you", null, null, "17");
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);

        // A message push carries no EventDateId, so its notification takes id 0.
        Notification n = awaitNotification(0);
        // The sound is a resource URI built from the package name and R.raw.bell.
        assertEquals(Uri.parse("android.resource://com.norledor/" + R.raw.bell), n.sound);
        assertEquals("The organiser wrote to you", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Activity message = tap(n, MessageActivity.class);
        assertEquals("17", message.getIntent().getStringExtra("MESSAGE_ID"));
        assertTrue(message.getIntent().getBooleanExtra("RETURN", false));

        // A message push with an image has no event id either: it takes the same id 0.
        receive("Picture message", "See the new venue", null, OutSavvyApplication.getMainBaseUrl() + "/missing.png", "18");
        // The second message push replaces the notification at id 0, so the wait ends once the
        // title there changes.
        Screens.waitFor(() -> "Picture message".equals(
                shadowOf(manager()).getNotification(0).extras.getString(Notification.EXTRA_TITLE)));
    }

    @Test
    public void dataOnlyPushIsDropped() {
        // The data-only message has no gcm.n fields, so no notification may appear.
        Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get().onMessageReceived(
                new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("EventDateId", "301").build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager()).getAllNotifications().isEmpty());
    }

    @Test
    public void newTokenIsParkedUntilSignInThenSentToTheServer() throws Exception {
        MyAndroidFirebaseMsgService service = Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get();
        // With no user signed in, the token is only stored under androidRegId.
        service.onNewToken("token-before-sign-in");
        assertEquals("token-before-sign-in", prefs().getString("androidRegId", null));

        // Stores the email and token the service reads to know a user is signed in.
        prefs().edit().putString("useremail", USER).putString("token", "demo-token").apply();
        service.onNewToken("token-after-sign-in");
        // Once signed in, the service sends the token to the server and removes the stored copy;
        // the wait polls until it is gone.
        Screens.waitFor(() -> prefs().getString("androidRegId", null) == null);
        assertNull(prefs().getString("androidRegId", null));
        // Reads the server's accounts map, keyed by email, to see the regId it stored for the
        // user.
        Map<String, ?> accounts = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(HostRule.class, "server"), "accounts");
        assertEquals("token-after-sign-in", ReflectionHelpers.getField(accounts.get(USER), "regId"));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Google's push service hands the service a notification message with its data. */
    private static void receive(String title, String body, String eventDateId, String image, String messageId) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", body);
        if (eventDateId != null) message.addData("EventDateId", eventDateId);
        if (image != null) message.addData("Image", image);
        if (messageId != null) message.addData("MessageId", messageId);
        // A fresh service instance for each message, as the platform may create one.
        Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get().onMessageReceived(message.build());
    }

    /** The images start loading, and garbage is collected meanwhile, as it may be on a device. */
    private static Notification awaitNotification(int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        System.gc();
        // Images load on other threads, so this polls rather than checking once.
        Screens.waitFor(() -> shadowOf(manager()).getNotification(id) != null);
        Notification n = shadowOf(manager()).getNotification(id);
        assertNotNull("notification " + id, n);
        return n;
    }
    /** The user taps the notification, a later run of the app (past the welcome) opens. */
    private static Activity tap(Notification n, Class<? extends Activity> expected) throws Exception {
        // With WelcomeDone set, launching goes past the first-run screens (see StartTest), so the
        // tap reaches its target.
        prefs().edit().putString("WelcomeDone", "true").apply();
        n.contentIntent.send();
        // follow moves past the screen that startNext opened to the screen that screen started in
        // turn.
        Activity shown = Screens.follow(Screens.startNext());
        assertTrue(String.valueOf(shown), expected.isInstance(shown));
        return shown;
    }
}
