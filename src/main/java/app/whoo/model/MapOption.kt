/*
 * Maps a stored key to one of three map display modes, each of which sets both the map type and
 * the custom style on a GoogleMap.
 */
package app.whoo.model

import android.content.Context
import android.content.res.Resources
import app.whoo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import timber.log.Timber

sealed interface MapOption {

    val key: String

    fun applyOptionToGoogleMap(context: Context, googleMap: GoogleMap)

    companion object {

        // Any unrecognised key falls back to Normal rather than failing.
        fun from(key: String): MapOption = when (key) {
            Normal.key -> Normal
            Satellite.key -> Satellite
            Dark.key -> Dark
            else -> Normal
        }
    }

    data object Normal : MapOption {

        override val key: String = "normal"

        override fun applyOptionToGoogleMap(context: Context, googleMap: GoogleMap) {
            // Clearing the style first drops any style that an earlier Dark call left on the same
            // map.
            googleMap.setMapStyle(null)
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }

    data object Satellite : MapOption {

        override val key: String = "satellite"

        override fun applyOptionToGoogleMap(context: Context, googleMap: GoogleMap) {
            googleMap.setMapStyle(null)
            // Hybrid shows satellite imagery with road and label overlays.
            googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        }
    }

    data object Dark : MapOption {

        override val key: String = "dark"

        override fun applyOptionToGoogleMap(context: Context, googleMap: GoogleMap) {
            // Dark keeps the normal map type and relies on the raw style; if that resource is
            // missing the exception is only logged, so whatever style the map had before stays in
            // place.
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
            try {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style))
            } catch (e: Resources.NotFoundException) {
                Timber.w(e, "Can't find style. Error: ${e.message}")
            }
        }
    }
}
