// Stand-in for Google Maps (com.google.android.gms:play-services-maps): the served library renders
// nothing without Google Play services on the device, which the host here lacks. This plain stand-in
// holds the bitmap of a marker icon.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
