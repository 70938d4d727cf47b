/*
 * Stand-in for Google Maps' OnMapReadyCallback (play-services-maps needs Google Play services'
 * renderer, which this build does not have): SupportMapFragment hands it the stand-in GoogleMap.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
