package app.whoo.ui.maps

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.extensions.isLocationPermissionGranted
import app.whoo.model.DeviceInfo
import app.whoo.model.LoadState
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager
import app.whoo.repository.FragmentPageRepository
import app.whoo.service.location.LocationService
import app.whoo.ui.checkin.CheckInFragment
import app.whoo.ui.maps.navigation.MainNavigationView
import app.whoo.ui.maps.navigation.SideNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home screen: the map with its navigation views, the start destination of nav_graph. Each
 * navigation button opens its screen of the graph.
 */
@AndroidEntryPoint(GatekeeperFragment::class)
class MapsFragment : Hilt_MapsFragment(), MainNavigationView.OnClickListener,
    SideNavigationView.OnClickListener {

    @Inject
    lateinit var networkConnectivityFrameworkManager: NetworkConnectivityFrameworkManager

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    internal val viewModel: MapsViewModel by viewModels()

    override fun setCurrentClassName() {
        fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
    }

    override fun setPreClassName() {
        fragmentPageRepository.setCurrentPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_maps_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MainNavigationView>(R.id.main_navigation_view)!!.setOnItemClickListener(this)
        view.findViewById<SideNavigationView>(R.id.side_navigation_view)!!.setOnItemClickListener(this)
        // A signed-in user starts the location service (or is asked for the permission first); a user
        // without an account goes to the top screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchCurrentUser().collect { state ->
                val context = requireContext()
                when (state) {
                    is LoadState.Loaded -> if (context.isLocationPermissionGranted()) {
                        ContextCompat.startForegroundService(context, Intent(context, LocationService::class.java))
                    } else {
                        findNavController().navigate(R.id.action_no_location_permission)
                    }
                    is LoadState.Error -> {
                        context.stopService(Intent(context, LocationService::class.java))
                        findNavController().navigate(R.id.action_no_credential)
                    }
                    LoadState.Loading -> Unit
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.connect()
    }

    override fun onStop() {
        super.onStop()
        viewModel.disConnect()
    }

    override fun onChatButtonClick() = findNavController().navigate(R.id.MessageRoomListFragment)

    override fun onSearchButtonClick() = findNavController().navigate(R.id.SearchFragment)

    override fun onLockButtonClick() = findNavController().navigate(R.id.GhostModeListFragment)

    override fun onRudderButtonClick() = findNavController().navigate(R.id.RecommendedFriendListFragment)

    /**
     * The check-in is made at the device's place, which the location service keeps.
     */
    override fun onCheckInButtonClick() = findNavController().navigate(
        R.id.CheckInFragment,
        DeviceInfo.deviceLocation.value?.let { CheckInFragment.newInstance(it.latitude, it.longitude).arguments }
    )

    override fun onMyPageButtonClick() = findNavController().navigate(
        if (featureProvider.on(FeatureToggle.UIRenewal)) R.id.RenewalMyPageFragment else R.id.MyPageFragment
    )

    override fun onSettingButtonClick() = findNavController().navigate(R.id.SettingsFragment)

    /**
     * The friend list sheet has no destination in the graph.
     */
    override fun onUserButtonClick() {}

    override fun onAddFriendButtonClick() = findNavController().navigate(R.id.addFriendFragment)

    override fun onDebugMenuButtonClick() = findNavController().navigate(R.id.DebugMenuFragment)

    override fun onNotificationButtonClick() = findNavController().navigate(R.id.NotificationsFragment)

    companion object {
        /**
         * Key under which the map's back stack entry receives the id of a user to show.
         */
        const val RESULT_USER_ID = "app.whoo.ui.maps.MapsFragment.RESULT_USER_ID"

        /**
         * Hands the map the user to show when it is back on top; no-op when the map is not on the
         * back stack.
         */
        fun setUserLocationResult(fragment: Fragment, userId: Long) {
            runCatching { fragment.findNavController().getBackStackEntry(R.id.MapsFragment) }
                .getOrNull()?.savedStateHandle?.set(RESULT_USER_ID, userId)
        }
    }
}
