/*
 * Turns the callback-style map-ready notification into a suspension point by resuming the held
 * continuation with the delivered GoogleMap.
 */
package app.whoo.ui.premium

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AwaitMapCallback(
    private val continuation: CancellableContinuation<GoogleMap>,
) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        continuation.resume(map)
    }
}
