/*
 * Stand-in for Google Play services' LocationCallback: told each fix that the stand-in fused location client
 * reads from the platform's GPS provider.
 */
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
