/*
 * Stand-in for Google Play services' LocationRequest: what the stand-in fused location client hands to the
 * platform's LocationManager (the least time and distance between two fixes).
 */
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = Priority.PRIORITY_HIGH_ACCURACY;

    final long minUpdateIntervalMillis;
    final float minUpdateDistanceMeters;

    private LocationRequest(long minUpdateIntervalMillis, float minUpdateDistanceMeters) {
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
        this.minUpdateDistanceMeters = minUpdateDistanceMeters;
    }

    public static final class Builder {
        private long minUpdateIntervalMillis;
        private float minUpdateDistanceMeters;

        /** Until set, the least interval is the interval itself. */
        public Builder(int priority, long intervalMillis) {
            minUpdateIntervalMillis = intervalMillis;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public Builder setMinUpdateDistanceMeters(float minUpdateDistanceMeters) {
            this.minUpdateDistanceMeters = minUpdateDistanceMeters;
            return this;
        }

        /** The GPS provider's fixes are passed on as they come, so there is nothing to wait for. */
        public Builder setWaitForAccurateLocation(boolean waitForAccurateLocation) {
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(minUpdateIntervalMillis, minUpdateDistanceMeters);
        }
    }
}
