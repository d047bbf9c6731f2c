/*
 * Dialog button handler that asks for coarse and fine location permission for the main activity,
 * whichever button was pressed.
 */
package app.listeners;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.rensazo.ostadkarh.Activity.MainActivity;

public class LocationPermissionListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public LocationPermissionListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 123 identifies this request when the activity receives the permission
        // result.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, 123);

    }
}
