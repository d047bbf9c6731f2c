/*
 * Shows a map centred on a position passed in the launching intent and marks it with a scaled
 * custom icon. onCreate parses the position and requests the map asynchronously, and onMapReady
 * then stores the map and draws the marker. Tapping the location button calls enableMyLocation.
 * That method either asks the user to turn on GPS or switches on the map's own-location layer.
 */
package com.rensazo.ostadkarh.Activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.listeners.CancelDialogListener;
import app.listeners.LocationSettingsListener;
import app.listeners.MapCallbackListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import com.rensazo.ostadkarh.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Filled from the "PS" and "PW" extras in onCreate before the map is requested, so onMapReady
     * always sees parsed values.
     */
    public float latitude, longitude;
    public boolean isLocationEnabled;
    /**
     * Null until onMapReady runs; enableMyLocation checks for this.
     */
    public GoogleMap googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        Bundle locationData=new Bundle(getIntent().getExtras());
        // Float.parseFloat throws if an extra is missing or not numeric, so callers must put both
        // values as numeric strings.
        latitude=Float.parseFloat(locationData.getString("PS"));
        longitude=Float.parseFloat(locationData.getString("PW"));
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, not during this call.
        mapFragment.getMapAsync(this);
        ImageView myLocation = findViewById(R.id.myLocation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorDarDastres));

        }
        myLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableMyLocation();
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // The cast requires my_place to be a bitmap drawable; the icon is then scaled to 250x250
        // pixels without filtering.
        Drawable drawable = getResources().getDrawable(R.drawable.my_place);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        bitmap=Bitmap.createScaledBitmap(bitmap,250,250,false);

        // Zoom 8.2 frames the wider area around the passed position.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude,longitude), 8.2f));
        LatLng myPlace = new LatLng(latitude,longitude);
        // marker at the given place with its title and icon
        this.googleMap.addMarker(new MarkerOptions().position(myPlace).title("مکان من").icon(BitmapDescriptorFactory.fromBitmap(bitmap)));

    }

    public void enableMyLocation() {
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // With the GPS provider off, a non-cancelable dialog offers to open the location settings
        // through LocationSettingsListener or dismiss through CancelDialogListener.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
            builder.setMessage("برای یافتن مکان خود باید مکان خود را روشن کنید؟");
            // not cancelable
            builder.setCancelable(false);
            builder.setPositiveButton("باشه", new LocationSettingsListener(this));
            CancelDialogListener cancelListener = new CancelDialogListener(this);
            // negative button text and listener
            builder.setNegativeButton("نه نمی خوام", cancelListener);
            builder.create().show();

        }else{
            isLocationEnabled = true;
            // Either fine or coarse permission is enough to enable the location layer.
            if ((ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)||(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                // If the map is not ready yet nothing is enabled, and the user has to tap again.
                if (googleMap != null) {
                googleMap.setMyLocationEnabled(true);
                // The built-in button is turned off; location changes go to MapCallbackListener
                // instead.
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                    googleMap.setOnMyLocationChangeListener(new MapCallbackListener(this));
                }
            }
        }

    }


}
