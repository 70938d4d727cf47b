/*
 * Pairs a count of playable markers with a playable flag, with equality and copy from the data
 * class.
 */
package app.whoo.ui.maps.marker

data class MarkerAnimationSpec(
    val playableMarkersCount: Int,
    val playable: Boolean,
)
