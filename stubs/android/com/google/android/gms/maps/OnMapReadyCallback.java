// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the served library renders
// nothing without Google Play services on the device, which the host here lacks. This plain stand-in
// keeps only what the app calls, so the app's map code runs and its result can be read.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
