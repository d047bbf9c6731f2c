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

import androidx.appcompat.app.AlertController;

import app.listeners.CancelDialogListener;
import app.listeners.LocationSettingsListener;
import app.listeners.MapCallbackListener;

import b.b.k.k_2;
import b.b.k.l_2;
import b.w.w;

import c.f.a.b.h.d_2;
import c.f.a.b.h.h.c_2;

import com.rensazo.ostadkarh.R;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class MapActivity extends l_2 implements d_2 {
    public float latitude, longitude;
    public boolean isLocationEnabled;
    public c.f.a.b.h.b_2 googleMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // The extras must hold "PS" and "PW" as strings that parse as floats. A missing key makes
        // parseFloat throw a NullPointerException, and bad text makes it throw a
        // NumberFormatException.
        Bundle locationData=new Bundle(getIntent().getExtras());
        // The coordinates are kept as floats, which hold only about seven significant digits.
        latitude=Float.parseFloat(locationData.getString("PS"));
        longitude=Float.parseFloat(locationData.getString("PW"));
        SupportMapFragment mapFragment =
                (SupportMapFragment) h().a(R.id.map);
        mapFragment.a((d_2) this);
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
    public void a(c.f.a.b.h.b_2 googleMap) {
        this.googleMap = googleMap;

        Drawable drawable = getResources().getDrawable(R.drawable.my_place);
        // The cast needs my_place to be a bitmap drawable, or it throws a ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // The icon is scaled to a fixed 250x250 pixels, whatever the screen density.
        bitmap=Bitmap.createScaledBitmap(bitmap,250,250,false);

        this.googleMap.a(w.a(new LatLng(latitude,longitude), 8.2f));
        LatLng myPlace = new LatLng(latitude,longitude);
        // marker at the given place with its title and icon
        c_2 markerOptions = new c_2();
        markerOptions.b_4 = myPlace;
        markerOptions.c_4 = "مکان من";
        markerOptions.e = w.a(bitmap);
        this.googleMap.a(markerOptions);

    }

    public void enableMyLocation() {
        final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        // When GPS is off, the user is only offered the settings dialog, and the location layer is
        // left untouched.
        if (!manager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
            k_2.a_2 builder = new k_2.a_2(MapActivity.this);
            builder.a("برای یافتن مکان خود باید مکان خود را روشن کنید؟");
            // not cancelable
            builder.a.r = false;
            builder.a("باشه", new LocationSettingsListener(this));
            CancelDialogListener cancelListener = new CancelDialogListener(this);
            // negative button text and listener
            AlertController.b_2 params = builder.a;
            params.l = "نه نمی خوام";
            params.n = cancelListener;
            builder.a().show();

        }else{
            // This is set once GPS is on, whether or not a location permission is held.
            isLocationEnabled = true;
            // Either the fine or the coarse permission is enough to continue.
            if ((b.i.f.a_2.a(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)||(b.i.f.a_2.a(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {
                googleMap.a(true);
                googleMap.a().a(false);
                if (googleMap != null) {
                    googleMap.a(new MapCallbackListener(this));
                }
            }
        }

    }


}
