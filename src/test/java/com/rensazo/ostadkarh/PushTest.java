/*
 * Drives one incoming push message through the app's messaging service and checks what Robolectric
 * recorded. There must be exactly one notification, its title and text must come from the data
 * map's title and message, and its content intent must open MainActivity carrying the
 * AnotherActivity value.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.Class.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTest extends AppTestBase {

    @Test
    public void messagePostsNotificationOpeningMainEvenWithoutPicture() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "سفارش جدید");
        data.put("message", "یک سفارش تازه در دسترس است");
        // The path is appended straight after server.url, so that property must end in a
        // separator. The picture named here is missing.jpg, and the notification is still
        // expected.
        data.put("image", System.getProperty("server.url") + "aplicationAndroid/images/missing.jpg");
        data.put("AnotherActivity", "main");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage("/topics/all", data, "یک سفارش تازه در دسترس است"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification, so a failed picture must neither drop it nor add another.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("سفارش جدید", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("یک سفارش تازه در دسترس است", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Robolectric keeps the intent the pending intent was built from, so its target and extras
        // can be read without sending it.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("main", opens.getStringExtra("AnotherActivity"));
    }
}
