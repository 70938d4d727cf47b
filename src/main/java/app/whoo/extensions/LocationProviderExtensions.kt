/*
 * Wraps the fused location client for coroutines with a one-shot suspend read of the last known
 * location and a shared stream of updates. The stream registers its callback when the first
 * subscriber arrives and feeds updates through LocationFlowCallback. It unregisters the callback
 * as soon as the last subscriber leaves, and a new subscriber first gets the latest location
 * replayed.
 */
package app.whoo.extensions

import android.location.Location
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

/**
 * Syntax sugar over API location services.
 */

suspend fun FusedLocationProviderClient.awaitLastLocation(): Location {
    // Resumes once, with the location or with an exception when the task fails or has no known
    // location.
    return suspendCoroutine<Location> { cont ->
        lastLocation.addOnSuccessListener { location ->
            if (location != null) cont.resume(location)
            else cont.resumeWithException(IllegalStateException("No last known location"))
        }
            .addOnFailureListener { exception -> cont.resumeWithException(exception) }
    }
}

fun FusedLocationProviderClient.locationFlow(
    priority: Int = LocationRequest.PRIORITY_HIGH_ACCURACY,
    intervalMillis: Long = 2 * 1000L,
    minDistanceMeters: Float = 0f,
): SharedFlow<Location> {
    return callbackFlow {
        val callback = LocationFlowCallback(this)
        val request = LocationRequest
            .Builder(priority, intervalMillis)
            .setMinUpdateIntervalMillis(intervalMillis)
            .setMinUpdateDistanceMeters(minDistanceMeters)
            .setWaitForAccurateLocation(false)
            .build()
        // Updates are delivered on the main looper, and a failed registration closes the flow with
        // that exception.
        requestLocationUpdates(request, callback, Looper.getMainLooper()).addOnFailureListener { exception -> close(exception) }
        // Suspends until collection stops, then unregisters the callback.
        awaitClose { removeLocationUpdates(callback) }
    }.shareIn(scope = ProcessLifecycleOwner.get().lifecycleScope, started = SharingStarted.WhileSubscribed(), replay = 1)
}
