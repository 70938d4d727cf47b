/*
 * Suspending callable that refreshes the own marker using the fragment's current marker state.
 */
package app.whoo.ui.maps

class ObserveMyMarkerStatusCurrentState(private val fragment: MapsFragment) {
    suspend operator fun invoke() =
        fragment.clusterRenderer.updateState(fragment.myMarker, fragment.getMyMarkerState())
}
