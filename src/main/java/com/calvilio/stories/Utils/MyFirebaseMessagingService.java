/*
 * Turns incoming Firebase data messages into one of two system notifications. It reads the url,
 * title and body keys from the payload and picks a notification that opens the url through
 * ACTION_VIEW or one that reopens NavigationActivity. Both builders share the same look and the
 * same notification channel, created on Android O and later before notifying. Any exception while
 * handling a message is caught and printed, so a bad payload produces no notification instead of a
 * crash.
 */
package com.calvilio.stories.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.calvilio.stories.Activity.NavigationActivity;
import com.calvilio.stories.R;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Never assigned in this class, so it holds 0 and both notification kinds use the channel id
     * "0".
     */
    private int channelId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            // Only the data map is read; a message's notification block is not used here.
            if (remoteMessage.getData() != null) {
                Map<String, String> data = remoteMessage.getData();
                if (data != null) {
                    String url = data.get("url");
                    String title = data.get("title");
                    String description = data.get("body");
                    // All three values must be longer than 5 characters to get the link
                    // notification. For example, a 5-character title falls back to the navigation
                    // notification. Without a url it is the navigation notification too; a missing
                    // title or body makes a length call fail, and the catch below then shows nothing.
                    if (url != null && url.length() > 5 && title.length() > 5 && description.length() > 5) {
                        showUrlNotification(title, description, url);
                    } else {
                        showNavigationNotification(title, description);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String token) {
        // Only defers to the superclass; the new token is not stored or sent anywhere here.
        super.onNewToken(token);
    }

    /**
     * SHOW NOTIFICATION TO NAVIGATE APPLICATION
     *
     * @param title Notification Title
     * @param body  Notification Body
     */
    private void showNavigationNotification(String title, String body) {
        Intent notificationIntent = new Intent(this, NavigationActivity.class);
        // If NavigationActivity is already in the task, CLEAR_TOP removes the activities above it,
        // and SINGLE_TOP reuses it instead of creating a new one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; on older versions the builder is used
        // without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = android.app.NotificationManager.IMPORTANCE_HIGH;
            // Both notification kinds create a channel with the same id and the app name as its
            // label; creating it again with an existing id keeps the channel rather than adding a
            // second one.
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(channelId), getResources().getString(R.string.app_name), importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(String.valueOf(channelId));
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // A fixed id of 1410 means a newer navigation notification replaces an older one still
        // showing.
        notificationManager.notify(1410, notificationBuilder.build());
    }

    /**
     * SHOW NOTIFICATION TO OPEN WEB BROWSER WITH URL
     *
     * @param title       Notification Title
     * @param description Notification Body
     */
    private void showUrlNotification(String title, String description, String url) {

        Uri uri = Uri.parse(url);

        // The system picks the app that handles the uri, such as a browser for an http link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);

        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 1410, browserIntent, PendingIntent.FLAG_ONE_SHOT);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        notificationBuilder
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(description)
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(String.valueOf(channelId), getResources().getString(R.string.app_name), importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            notificationBuilder.setChannelId(String.valueOf(channelId));
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Uses id 1, unlike the 1410 of the navigation notification, so a link notification and a
        // navigation notification can show together, while each kind replaces its own previous
        // notification.
        notificationManager.notify(1, notificationBuilder.build());
    }
}
