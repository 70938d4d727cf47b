/*
 * Stand-in for Google Play services' LocationResult: the fixes that the stand-in fused location client hands
 * to a LocationCallback at once.
 */
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public final class LocationResult {
    private final List<Location> locations;

    LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
