/*
 * Opens the map the way an available order's detail screen does, then checks the order marker and
 * camera and the rules of the my-location button. Those rules cover GPS on or off, the settings
 * prompt and its two buttons, and which location permission is enough. `openMap` builds the detail
 * intent from backend order 1001 and takes the map intent from the detail's button. It then waits
 * for `googleMap`, which the map activity sets only after setup. `gps` flips both the location
 * switch and the GPS provider so whichever of them the activity reads agrees.
 */
package com.rensazo.ostadkarh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.rensazo.ostadkarh.Activity.DarDastresDetailActivity;
import com.rensazo.ostadkarh.Activity.MapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.listeners.MapCallbackListener;

public class MapTest extends AppTestBase {

    /** Opens the map from an available order's detail screen, as its map button does. */
    private MapActivity openMap() {
        // The detail screen only needs a stored login and these extras. Its name extra joins first
        // and family name with one space.
        signIn(PHONE);
        Map<String, String> order = backend.orders.get("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DarDastresDetailActivity.class)
                .putExtra("name", order.get("name") + " " + order.get("family"))
                .putExtra("mobile", order.get("mobile"))
                .putExtra("PS", order.get("positionS"))
                .putExtra("PW", order.get("positionW"))
                .putExtra("order_id", order.get("idOrder"))
                .putExtra("description", order.get("description"));
        DarDastresDetailActivity detail = Robolectric.buildActivity(DarDastresDetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.btn_map).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());
        MapActivity map = Robolectric.buildActivity(MapActivity.class, next).setup().get();
        // The map arrives through an asynchronous callback, so the field is polled before any
        // marker or camera check.
        waitFor(() -> map.googleMap != null);
        return map;
    }

    private static void gps(boolean on) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(on);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    @Test
    public void showsOrderPlaceAndTurnsMyLocationOn() {
        MapActivity activity = openMap();
        GoogleMap map = activity.googleMap;
        MarkerOptions marker = map.getMarkers().get(0);
        // The single marker and the last camera update both target the same point, with the camera
        // zoomed to 8.2.
        assertEquals(35.73, marker.getPosition().latitude, 1e-4);
        assertEquals(51.41, marker.getPosition().longitude, 1e-4);
        assertEquals("مکان من", marker.getTitle());
        assertEquals(35.73, map.getLastCameraUpdate().getTarget().latitude, 1e-4);
        assertEquals(51.41, map.getLastCameraUpdate().getTarget().longitude, 1e-4);
        assertEquals(8.2f, map.getLastCameraUpdate().getZoom(), 1e-4);

        gps(true);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.findViewById(R.id.myLocation).performClick();
        assertTrue(map.isMyLocationEnabled());
        // My location is drawn on the map while the map's own location button stays disabled.
        // Position changes go to a `MapCallbackListener`.
        assertFalse(map.getUiSettings().isMyLocationButtonEnabled());
        assertTrue(map.getOnMyLocationChangeListener() instanceof MapCallbackListener);
    }

    @Test
    public void myLocationAsksForSettingsWhenGpsOffAndNeedsAPermission() {
        MapActivity activity = openMap();
        GoogleMap map = activity.googleMap;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission is granted first so that only the GPS state decides whether the settings
        // dialog appears.
        gps(false);
        activity.findViewById(R.id.myLocation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("برای یافتن مکان خود باید مکان خود را روشن کنید؟",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the system location settings but leaves my-location off, since
        // GPS is still disabled.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(map.isMyLocationEnabled());

        activity.findViewById(R.id.myLocation).performClick();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button just closes the dialog and starts nothing.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        gps(true);
        // With GPS on and both permissions denied, the click does nothing. Granting only the
        // coarse permission is then enough to turn my-location on.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.myLocation).performClick();
        assertFalse(map.isMyLocationEnabled());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.myLocation).performClick();
        assertTrue(map.isMyLocationEnabled());
    }
}
