/*
 * Suspending callable applying the state given at construction to the own marker.
 */
package app.whoo.ui.maps

class ObserveMyMarkerStatusNewState(private val fragment: MapsFragment, private val newState: WhooMarker.MarkerState) {

    suspend operator fun invoke() = fragment.clusterRenderer.updateState(fragment.myMarker, newState)
}
