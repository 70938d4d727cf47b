/*
 * Routes redraw events: a removal deletes the friend marker with the event's user id, and an
 * update does nothing here.
 */
package app.whoo.ui.maps

import kotlinx.coroutines.flow.FlowCollector

class RedrawMarkerEventCollector(private val fragment: MapsFragment) :
    FlowCollector<RedrawMarkerEvent> {
    override suspend fun emit(value: RedrawMarkerEvent) {
        when (value) {
            is RedrawMarkerEvent.Update -> {}
            is RedrawMarkerEvent.Remove -> fragment.removeFriendMarker(value.userId)
        }
    }
}
