/*
 * Marks a user's map marker, by user id, for removal or redraw.
 */
package app.whoo.ui.maps

sealed class RedrawMarkerEvent {
    data class Remove(val userId: Long) : RedrawMarkerEvent()
    data class Update(val userId: Long) : RedrawMarkerEvent()
}
