/*
 * Passes each camera-idle event of the map to onObserveCameraIdle, and cancels any unfinished
 * handling when a newer event arrives.
 */
package app.whoo.ui.maps

import com.google.maps.android.ktx.cameraIdleEvents
import kotlinx.coroutines.flow.collectLatest

internal suspend fun MapsFragment.observeCameraIdle() {
  googleMap.cameraIdleEvents().collectLatest(::onObserveCameraIdle)
}
