/*
 * Stand-in for Google Play services' geofencing, which needs the Play services process. It does the work on the
 * device itself: it watches the fixes of the platform's GPS provider (LocationManager, as the stand-in fused
 * location client does) and checks each against every registered circle. Entering or leaving a circle (and,
 * for the request's initial trigger, being inside or outside it when it is added, judged by the device's last
 * fix) sends the circle's PendingIntent with the transition and the fix, which GeofencingEvent.fromIntent
 * reads, for each transition the circle asks for; dwelling counts from entering, since no caller sets a
 * loitering delay. Circles outlive the client that added them, as in Play services, until they are removed,
 * replaced by one with the same id, or expired.
 */
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class GeofencingClient {
    private static final int[] TRANSITIONS = {
        Geofence.GEOFENCE_TRANSITION_ENTER, Geofence.GEOFENCE_TRANSITION_EXIT, Geofence.GEOFENCE_TRANSITION_DWELL
    };
    private static final List<Fence> fences = new ArrayList<>();
    /** The application's LocationManager whose fixes are watched: one a process (a test, under Robolectric). */
    private static LocationManager watched;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        synchronized (fences) {
            if (manager != watched) {
                fences.clear();
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, GeofencingClient::check, Looper.getMainLooper());
                watched = manager;
            }
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            for (Geofence geofence : request.geofences) {
                remove(geofence.requestId);
                Fence fence = new Fence(context, geofence, request.initialTrigger, pendingIntent);
                fences.add(fence);
                if (last != null) fence.check(last);
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        synchronized (fences) {
            for (String requestId : requestIds) remove(requestId);
        }
        return Tasks.forResult(null);
    }

    private static void remove(String requestId) {
        fences.removeIf(fence -> fence.geofence.requestId.equals(requestId));
    }

    private static void check(Location fix) {
        synchronized (fences) {
            for (Fence fence : new ArrayList<>(fences)) fence.check(fix);
        }
    }

    private static final class Fence {
        final Context context;
        final Geofence geofence;
        final int initialTrigger;
        final PendingIntent pendingIntent;
        final long addedAt = SystemClock.elapsedRealtime();
        /** Null until the first fix after adding. */
        Boolean inside;

        Fence(Context context, Geofence geofence, int initialTrigger, PendingIntent pendingIntent) {
            this.context = context;
            this.geofence = geofence;
            this.initialTrigger = initialTrigger;
            this.pendingIntent = pendingIntent;
        }

        void check(Location fix) {
            if (SystemClock.elapsedRealtime() - addedAt > geofence.expirationDuration) {
                fences.remove(this);
                return;
            }
            float[] distance = new float[1];
            Location.distanceBetween(geofence.latitude, geofence.longitude, fix.getLatitude(), fix.getLongitude(), distance);
            boolean nowInside = distance[0] <= geofence.radius;
            int happened = nowInside
                ? Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_DWELL
                : Geofence.GEOFENCE_TRANSITION_EXIT;
            if (inside == null) happened &= initialTrigger;
            else if (inside == nowInside) happened = 0;
            inside = nowInside;
            for (int transition : TRANSITIONS) {
                if ((happened & geofence.transitionTypes & transition) == 0) continue;
                Intent event = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putExtra(GeofencingEvent.EXTRA_TRIGGERING_LOCATION, fix);
                try {
                    pendingIntent.send(context, 0, event);
                } catch (PendingIntent.CanceledException e) {
                    fences.remove(this);
                    return;
                }
            }
        }
    }
}
