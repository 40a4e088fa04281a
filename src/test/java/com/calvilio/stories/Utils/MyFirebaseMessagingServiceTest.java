/*
 * Feeds data-only RemoteMessages into MyFirebaseMessagingService.onMessageReceived and inspects
 * the posted notifications through Robolectric's ShadowNotificationManager. A message with only a
 * title and a body is posted under id 1410. One that also has a url and the title "A new story" is
 * posted under id 1, with a VIEW intent for that url. The same url with the title "Short" goes
 * under 1410 again and opens NavigationActivity.
 */
package com.calvilio.stories.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calvilio.stories.Activity.NavigationActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * Builds the data bundle from alternating key and value arguments, so the argument count must
     * be even.
     */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle data = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return new RemoteMessage(data);
    }

    /**
     * Reads back the Intent inside the notification's content PendingIntent, as recorded by
     * Robolectric's shadow.
     */
    private static Intent savedIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void dataMessagesBecomeBrowserOrAppNotifications() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE));

        service.onMessageReceived(message("title", "A new story", "body", "Read it today"));
        assertEquals("A new story", notifications.getNotification(1410).extras.getString(Notification.EXTRA_TITLE));

        service.onMessageReceived(message("url", "https://stories.example/new", "title", "A new story", "body", "Read it today"));
        Intent browser = savedIntent(notifications.getNotification(1));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://stories.example/new", browser.getDataString());

        // Only the title differs from the previous message, yet this one becomes an app
        // notification under 1410 that opens NavigationActivity.
        service.onMessageReceived(message("url", "https://stories.example/new", "title", "Short", "body", "Read it today"));
        Notification app = notifications.getNotification(1410);
        assertEquals("Short", app.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(NavigationActivity.class.getName(), savedIntent(app).getComponent().getClassName());
    }
}
