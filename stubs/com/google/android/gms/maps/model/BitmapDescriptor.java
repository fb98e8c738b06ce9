package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' BitmapDescriptor (see com.google.android.gms.maps.SupportMapFragment):
 * a marker's icon; the stand-in map draws no icons.
 */
public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
