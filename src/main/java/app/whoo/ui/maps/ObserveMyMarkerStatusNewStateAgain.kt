/*
 * Applies the state fixed at construction to the own marker when invoked.
 */
package app.whoo.ui.maps

class ObserveMyMarkerStatusNewStateAgain(private val fragment: MapsFragment, private val newState: WhooMarker.MarkerState) {
    suspend operator fun invoke() = fragment.clusterRenderer.updateState(fragment.myMarker, newState)
}
