/*
 * Callback through which highlight cards report a tapped check-in marker.
 */
package app.whoo.ui.maps.checkin_highlight

import app.whoo.ui.maps.marker.MarkerItem

interface OnItemClickInListener {

    fun onCheckInMarkerClick(marker: MarkerItem.CheckIn)
}
