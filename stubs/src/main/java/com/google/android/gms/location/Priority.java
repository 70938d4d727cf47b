/*
 * Stand-in for Google Play services' location priorities (the stand-in fused location client reads the GPS
 * provider whatever the priority).
 */
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
