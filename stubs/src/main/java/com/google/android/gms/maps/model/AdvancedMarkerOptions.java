/*
 * Stand-in for Google Maps' AdvancedMarkerOptions (play-services-maps needs Google Play services'
 * renderer): the clustering library's marker collections take it as a kind of MarkerOptions; the
 * app makes none.
 */
package com.google.android.gms.maps.model;

public class AdvancedMarkerOptions extends MarkerOptions {
}
