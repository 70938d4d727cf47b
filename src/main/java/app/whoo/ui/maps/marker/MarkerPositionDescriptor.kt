/*
 * Pairs a marker identifier with its on-screen pixel point.
 */
package app.whoo.ui.maps.marker

import android.graphics.Point

data class MarkerPositionDescriptor(val identifier: Int, val screenPosition: Point)
