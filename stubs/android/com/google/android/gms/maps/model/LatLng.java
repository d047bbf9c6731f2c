// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the served library renders
// nothing without Google Play services on the device, which the host here lacks. This plain stand-in
// is a plain latitude/longitude pair.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
