package com.rensazo.ostadkarh.Class;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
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
    public void a(String token) {
        Log.i("FirebaseMessageService", "Refreshed token");
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessageService", "From: " + remoteMessage.b_4.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.e().size() > 0) {
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.e());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.f() != null) {
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.f().a);
        }

        String messageBody = remoteMessage.e().get("message");
        String messageTitle = remoteMessage.e().get("title");
        String messageImageUrl = remoteMessage.e().get("image");
        String anotherActivity = remoteMessage.e().get("AnotherActivity");

        largeIcon = downloadBitmap(messageImageUrl);

        Bitmap icon = largeIcon;

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.putExtra("AnotherActivity", anotherActivity);
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        this,
                        0,
                        resultIntent,
                        PendingIntent.FLAG_ONE_SHOT
                );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this);

        notificationBuilder.setLargeIcon(icon);

        notificationBuilder.N.icon = R.drawable.logo_o;
        notificationBuilder.b(messageTitle);

        NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
        bigPicture.a(icon);

        notificationBuilder.setStyle(bigPicture);

        notificationBuilder.a(true);

        notificationBuilder.a(Color.parseColor("#fc0277"));

        notificationBuilder.setSound(defaultSoundUri);

        notificationBuilder.setLights(Color.parseColor("#fc0277"), 500, 500);

        notificationBuilder.a(messageBody);

        notificationBuilder.f = resultPendingIntent;


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.a());
    }

    public Bitmap downloadBitmap(String url) {
        try {
            URL urlConnection = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) urlConnection
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();

            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
