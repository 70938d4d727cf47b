/*
 * Groups a user id with that user's footprint positions as Google Maps LatLng points.
 */
package app.whoo.model.footprints

import com.google.android.gms.maps.model.LatLng

data class UserFootprints(
    val userId: Long,
    val footprints: List<LatLng>,
)
