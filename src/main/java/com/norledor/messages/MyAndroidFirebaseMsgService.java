/*
 * Turns Firebase Cloud Messaging pushes into system notifications and reports new registration
 * tokens to the server. A push with a notification part becomes a notification that opens
 * MainActivity with the event and message ids from the push data. When the data names an image,
 * Picasso loads it on the main thread and the notification is posted from its callback, with the
 * picture or without it if loading fails. A new token is sent through Retrofit when a user email
 * is stored in shared preferences; otherwise it is kept there under androidRegId.
 */
package com.norledor.messages;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.norledor.R;
import com.norledor.activity.MainActivity;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;

public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private static final String TAG = "MyAndroidFCMService";

    // Picasso holds a Target only weakly; each one is kept here until its image has loaded or failed.
    private static final Set<Target> loadingTargets = new HashSet<>();

    /**
     * Firebase calls this off the main thread; a notification message that arrives while the app
     * is in the background is shown by the system and does not reach here. Each data key the push
     * leaves out comes back as null.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Displaying data in log
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // A data-only push has no notification part, so no title or text to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }
        Log.d(TAG, "Notification Message Body: " + remoteMessage.getNotification().getBody());

        //Calling method to generate notification
        createNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getData().get("EventDateId"), remoteMessage.getData().get("Image"), remoteMessage.getData().get("MessageId"));
    }

    /**
     * Called when Firebase issues a new registration token; the token goes straight to
     * sendRegistrationToServer.
     */
    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
        sendRegistrationToServer(s);
    }

    /**
     * With an image, posting is deferred to Picasso's callback on the main thread, so this method
     * returns before the notification appears. Only eventDateId is parsed as a number.
     */
    private void createNotification(String title, String body, String eventDateId, String image, String messageId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Null and empty ids are both left out, so MainActivity gets no extra rather than an empty
        // one.
        if(eventDateId != null && !eventDateId.isEmpty()) {
            intent.putExtra("EventDateId", eventDateId);
        }

        // The request code below is built from the raw values, so a missing id adds the text null:
        // event 42 with no message hashes the string "42/null".
        if(messageId != null && !messageId.isEmpty()) {
            intent.putExtra("MessageId", messageId);
        }

        // Android 12 and later reject a PendingIntent that states neither FLAG_MUTABLE nor
        // FLAG_IMMUTABLE. The request code follows the extras, so each event or message keeps
        // its own PendingIntent, and FLAG_UPDATE_CURRENT gives it the current extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (eventDateId + "/" + messageId).hashCode(), intent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.bell);
        // Any non-empty string takes the picture path, so whether the picture appears depends on
        // Picasso loading it.
        if (image != null && image.length() > 0) {
            final NotificationCompat.BigPictureStyle bpStyle = new NotificationCompat.BigPictureStyle();
            bpStyle.setBigContentTitle(title);
            bpStyle.setSummaryText(body);

            // Channels exist from Android 8.0 (API 26). Creating one whose id already exists keeps
            // its current importance, so repeated pushes keep whatever the user set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String description = "Event Alerts";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel("OutSavvyChannel", "OutSavvy", importance);
                channel.setDescription(description);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }


            final NotificationCompat.Builder mNotificationBuilder =
                    new NotificationCompat.Builder(this, "OutSavvyChannel")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setContentIntent(pendingIntent);

            // Posting with an id already in use replaces that notification, so EventDateId 42
            // always lands in slot 42. A non-numeric id makes Integer.parseInt throw
            // NumberFormatException before anything is queued.
            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // A message push has no event id: it takes the text-only path's id 0.
            final int notificationId = eventDateId != null && !eventDateId.isEmpty() ? Integer.parseInt(eventDateId) : 0;
            // Picasso must be started from the main thread; the notification is posted once the image has loaded or failed
            Handler uiHandler = new Handler(Looper.getMainLooper());
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The bitmap is scaled to exactly 500 by 244 pixels, about 2.05:1, without
                        // cropping, so images of another ratio are stretched.
                        Picasso.get().load(image)
                                .resize(500, 244)
                                .into(new Target() {
                                    {
                                        // The instance initializer runs when the Target is
                                        // constructed, before into() receives it, so the strong
                                        // reference covers the whole load.
                                        loadingTargets.add(this);
                                    }

                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                        // Removing the target lets it be collected once this
                                        // callback ends. The same bitmap serves as the large icon,
                                        // the expanded picture and the expanded large icon.
                                        loadingTargets.remove(this);
                                        mNotificationBuilder.setLargeIcon(bitmap);
                                        bpStyle.bigPicture(bitmap);
                                        bpStyle.bigLargeIcon(bitmap);
                                        mNotificationBuilder.setStyle(bpStyle);
                                        notificationManager.notify(notificationId, mNotificationBuilder.build());
                                    }

                                    @Override
                                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                        // On failure the notification still goes out under the
                                        // same id, with only the title, text and icon.
                                        loadingTargets.remove(this);
                                        notificationManager.notify(notificationId, mNotificationBuilder.build());
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                                    }
                                });
                    } catch (Exception e) {
                        // Catches what Picasso throws synchronously, such as being called off the
                        // main thread; the exception is only printed.
                        e.printStackTrace();
                    }
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String description = "Event Alerts";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel channel = new NotificationChannel("OutSavvyChannel", "OutSavvy", importance);
                channel.setDescription(description);
                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(channel);
            }

            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "OutSavvyChannel")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                                    R.mipmap.ic_launcher))
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Every text-only notification uses id 0, so each replaces the previous text-only one
            // and any picture notification that fell back to id 0.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Downloads and decodes synchronously, so on Android it must run off the main thread or the
     * platform throws NetworkOnMainThreadException. Returns null on an IOException; BitmapFactory
     * also yields null for bytes that are not a decodable image.
     */
    public Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The call is asynchronous, so this returns before either callback runs.
     */
    public void sendRegistrationToServer(String token) {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String userEmail = preferences.getString("useremail", null);
        String savedToken = preferences.getString("token", null);
        if(userEmail != null) {
            // The first argument joins a fixed prefix and the saved session token from the same
            // preferences file.
            Call<Response> call = apiService.ChangeAndroidRegId("OutSavvyToken " + savedToken, userEmail, token);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    // Retrofit calls onResponse for any HTTP reply, error statuses included, so
                    // any reply clears the pending token. Only a network or conversion failure
                    // keeps it.
                    preferences.edit().remove("androidRegId").apply();
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    // The token is saved under androidRegId, as in the no-email case.
                    preferences.edit().putString("androidRegId", token).apply();
                }
            });
        } else {
            preferences.edit().putString("androidRegId", token).apply();
        }
    }
}
