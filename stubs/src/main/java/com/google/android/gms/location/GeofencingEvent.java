/*
 * Stand-in for Google Play services' GeofencingEvent: reads what the stand-in GeofencingClient puts into the
 * intent it sends for a transition.
 */
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.gms.location.GEOFENCE_TRANSITION";
    static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.gms.location.TRIGGERING_LOCATION";

    private final int geofenceTransition;
    private final Location triggeringLocation;

    private GeofencingEvent(int geofenceTransition, Location triggeringLocation) {
        this.geofenceTransition = geofenceTransition;
        this.triggeringLocation = triggeringLocation;
    }

    /** Null for an intent that the stand-in GeofencingClient did not send. */
    public static GeofencingEvent fromIntent(Intent intent) {
        if (!intent.hasExtra(EXTRA_TRANSITION)) return null;
        return new GeofencingEvent(intent.getIntExtra(EXTRA_TRANSITION, -1), intent.getParcelableExtra(EXTRA_TRIGGERING_LOCATION));
    }

    /** The stand-in checks its circles on the device itself, so no event reports an error. */
    public boolean hasError() {
        return false;
    }

    public int getGeofenceTransition() {
        return geofenceTransition;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
