/*
 * Stand-in for Google Play services' LocationServices, whose clients need the Play services process: hands out
 * the stand-in fused location and geofencing clients, which read the device's fixes from the platform's
 * LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static GeofencingClient getGeofencingClient(Context context) {
        return new GeofencingClient(context);
    }
}
