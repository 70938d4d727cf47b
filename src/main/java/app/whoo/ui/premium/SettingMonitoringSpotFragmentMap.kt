package app.whoo.ui.premium

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits the async [SupportMapFragment] callback, stores the [GoogleMap] instance, and then
 * calls [SettingMonitoringSpotFragment.onMapReady].
 */
suspend fun SettingMonitoringSpotFragment.awaitMapAndShow(mapFragment: SupportMapFragment) {
    googleMap = suspendCancellableCoroutine<GoogleMap> { continuation ->
        mapFragment.getMapAsync(AwaitMapCallback(continuation))
    }
    // Runs only after googleMap is assigned, so onMapReady can read it; cancellation while waiting
    // skips both.
    onMapReady()
}
