// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): pushes come from
// Google's servers through Google Play services, neither of which is here. This plain stand-in
// is the service base the app extends; a test hands a RemoteMessage to onMessageReceived directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
