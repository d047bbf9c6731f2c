// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the served library renders
// nothing without Google Play services on the device, which the host here lacks. This plain stand-in
// keeps only what the app calls: the fragment shows a plain coloured view instead of map tiles and
// hands its GoogleMap (which keeps the state the app sets) to getMapAsync callbacks.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public SupportMapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xE1));
        return view;
    }

    /** Hands the map to the callback on the main looper, after the caller's current work. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
