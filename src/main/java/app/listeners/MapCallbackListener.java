package app.listeners;

import com.google.android.gms.maps.GoogleMap;

import com.rensazo.ostadkarh.Activity.MapActivity;

/**
 * Set on the map once my-location is on; a new location needs no action here.
 */
public class MapCallbackListener implements GoogleMap.OnMyLocationChangeListener {
    public final MapActivity activity;

    public MapCallbackListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyLocationChange(android.location.Location location) {
    }
}
