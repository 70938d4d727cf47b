/*
 * Reacts to the user load result. A loaded user starts map setup when location permission is
 * granted, or else navigates away. An error stops the location service and routes to the
 * credential screen.
 */
package app.whoo.ui.maps

import android.content.Intent

import app.whoo.api.response.User
import app.whoo.extensions.navigate
import app.whoo.model.LoadState
import app.whoo.service.LocationService

import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(private val fragment: MapsFragment) : FlowCollector<LoadState<User>> {

    override suspend fun emit(value: LoadState<User>) {
        when (value) {
            is LoadState.Loaded -> {
                if (fragment.isLocationPermissionGranted()) {
                    // The first-boot navigation is issued, but the setup steps below still run
                    // after it.
                    if (fragment.viewModel.isFirstBoot()) {
                        fragment.navigate(MapsFragmentDirections.actionFirstBoot())
                    }

                    fragment.locationUpdates()

                    fragment.viewModel.connect()

                    // This guard stops repeated Loaded emissions from creating a second own
                    // marker, while friend markers are set up on every emission.
                    if (fragment.myMarker == null) {
                        fragment.setupMyMarker()
                    }

                    fragment.setupFriendsMarkers()

                    // The job is started inside apply and then stored, so the field holds the
                    // already running job.
                    fragment.updateStayingTimeJob = fragment._updateStayingTimeJob.apply { start() }

                    fragment.showAcceptFriendFragmentIfNeeded()
                } else {
                    fragment.navigate(MapsFragmentDirections.actionNoLocationPermission())
                }
            }
            is LoadState.Error -> {
                // The location service is stopped before leaving the map.
                fragment.requireActivity().stopService(
                    Intent(
                        fragment.requireActivity(),
                        LocationService::class.java
                    )
                )
                fragment.navigate(MapsFragmentDirections.actionNoCredential())
            }
        }
    }
}
