/*
 * Dialog button handler that opens the system location-source settings screen through the stored
 * MapActivity, whichever button triggered it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.rensazo.ostadkarh.Activity.MapActivity;

public class LocationSettingsListener implements DialogInterface.OnClickListener{
    /**
     * Kept only to start the settings activity from.
     */
    public final MapActivity activity;

    public LocationSettingsListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }
}
