/*
 * Turns each incoming Firebase message into a notification. onMessageReceived reads the title,
 * body, image URL and target key from the data map and downloads the image through downloadBitmap.
 * It then shows a notification whose tap opens MainActivity with the target as an extra. The last
 * downloaded bitmap stays in the public largeIcon field.
 */
package com.rensazo.ostadkarh.Class;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.rensazo.ostadkarh.Activity.MainActivity;
import com.rensazo.ostadkarh.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public Bitmap largeIcon;
    @Override
    public void onNewToken(String token) {
        // The refreshed token is only logged, not stored or sent anywhere.
        Log.i("FirebaseMessageService", "Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // These values come from the data map, not from the notification payload logged above, and
        // a missing key yields null.
        String messageBody = remoteMessage.getData().get("message");
        String messageTitle = remoteMessage.getData().get("title");
        String messageImageUrl = remoteMessage.getData().get("image");
        String anotherActivity = remoteMessage.getData().get("AnotherActivity");

        // The download blocks the calling thread. A null or bad URL gives a null bitmap, so the
        // notification shows no image.
        largeIcon = downloadBitmap(messageImageUrl);

        Bitmap icon = largeIcon;

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("AnotherActivity", anotherActivity);
        // FLAG_ONE_SHOT lets this intent fire only once, and FLAG_IMMUTABLE keeps its extras from
        // being changed by the sender.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
                );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "main");

        notificationBuilder.setLargeIcon(icon);

        notificationBuilder.setSmallIcon(R.drawable.logo_o);
        notificationBuilder.setContentTitle(messageTitle);

        NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
        bigPicture.bigPicture(icon);

        notificationBuilder.setStyle(bigPicture);

        notificationBuilder.setAutoCancel(true);

        notificationBuilder.setColor(Color.parseColor("#fc0277"));

        notificationBuilder.setSound(defaultSoundUri);

        notificationBuilder.setLights(Color.parseColor("#fc0277"), 500, 500);

        notificationBuilder.setContentText(messageBody);

        notificationBuilder.setContentIntent(resultPendingIntent);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification needs an existing channel, so the "main" channel the builder
        // uses is created before notify. Creating it again with the same id does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(new NotificationChannel("main", "main", NotificationManager.IMPORTANCE_DEFAULT));

        // The fixed id 0 makes each new message replace the notification already shown.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * Opens a connection to url, decodes the response stream into a Bitmap and closes the stream
     * and the connection. Any exception, including one from a null or malformed URL, is printed
     * and turned into a null return.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            URL imageUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) imageUrl
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
