/*
 * Places a friend marker for each location in every Loaded state the view model emits, and can
 * first clear the existing friend markers.
 */
package app.whoo.ui.maps

import app.whoo.model.LoadState
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

internal suspend fun MapsFragment.collectFriendsMarkers(refresh: Boolean) {
  if (refresh) {
    clusterRenderer.removeWhooMarkers(friendMarkers)
    friendMarkers.removeIf { true }
  }
  // collectLatest cancels the handling of an earlier state when a newer one arrives.
  viewModel.fetchUserLocations().collectLatest { userLocationsLoadState ->
    if (userLocationsLoadState !is LoadState.Loaded) {
      if (userLocationsLoadState is LoadState.Error) {
        Timber.e(userLocationsLoadState.t)
      }
      return@collectLatest
    }
    userLocationsLoadState.value.locations.forEach { setupFriendMarker(it) }
  }
}
