package app.whoo.ui.maps

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import app.whoo.FeatureProvider
import app.whoo.FeatureToggle
import app.whoo.R
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.UserLocations
import app.whoo.api.response.toFriendMarker
import app.whoo.api.response.toMarkerStatus
import app.whoo.common.gatekeeper.GatekeeperFragment
import app.whoo.extensions.isLocationPermissionGranted
import app.whoo.model.DeviceInfo
import app.whoo.model.LoadState
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager
import app.whoo.repository.FragmentPageRepository
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.repository.action_cable.ActionCableListener
import app.whoo.service.MessagingService
import app.whoo.service.location.LocationService
import app.whoo.ui.MainActivityViewModel
import app.whoo.ui.bump.BumpLimitDialogFragment
import app.whoo.ui.bump.BumpViewDialogFragment
import app.whoo.api.response.toCheckInMarker
import app.whoo.api.response.toSpotMarker
import app.whoo.ui.checkin.AutoCheckInMenu
import app.whoo.ui.checkin.AutoCheckInMenuFragment
import app.whoo.ui.checkin.AutoCheckInMenuFragmentArgs
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.checkin.CheckInFragment
import androidx.fragment.app.setFragmentResultListener
import app.whoo.ui.checkin.accommodation.tooltips.AutoCheckInAccommodationSpotToolTipsFragment
import app.whoo.ui.checkin.myspot.tooltips.AutoCheckInMySpotToolTipsFragment
import app.whoo.ui.checkin.save.CheckInSavedFragment
import app.whoo.ui.friendgroup.FriendGroupFragment
import app.whoo.ui.maps.myspot.MySpotGroupFragment
import app.whoo.ui.maps.marker.ClusterItemManager
import app.whoo.ui.maps.marker.MarkerItem
import app.whoo.ui.maps.navigation.MainNavigationView
import app.whoo.ui.maps.navigation.SideNavigationView
import app.whoo.ui.maps.friend_list.MapsFriendListFragment
import app.whoo.ui.maps.friend.recommend.RecommendedFriendListFragment
import app.whoo.ui.maps.navigation.NavigationMode
import app.whoo.ui.message.MessageListFragmentArgs
import app.whoo.ui.message.MessageRoomListFragmentArgs
import app.whoo.ui.setting.account.yourworld.YourWorldDisclosureScope
import app.whoo.ui.setting.mapOption.MapOptionFragment
import app.whoo.model.MapOption
import androidx.fragment.app.FragmentManager
import app.whoo.extensions.isNotificationPermissionGranted
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.ui.stamp.StampFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The home screen: the map with its navigation views, the start destination of nav_graph. Each
 * navigation button opens its screen of the graph. Friends' last locations are markers on the map,
 * moved by the map's websocket and by location pushes; a tap on a friend's marker opens the stamp
 * screen for that friend.
 */
@AndroidEntryPoint(GatekeeperFragment::class)
class MapsFragment : Hilt_MapsFragment(), MainNavigationView.OnClickListener,
    SideNavigationView.OnClickListener, OnMapReadyCallback, ClusterItemManager.Listener,
    ActionCableListener, MapOptionFragment.Listener, MySpotGroupFragment.OnItemClickInSpotListener {

    @Inject
    lateinit var networkConnectivityFrameworkManager: NetworkConnectivityFrameworkManager

    @Inject
    lateinit var featureProvider: FeatureProvider

    @Inject
    lateinit var fragmentPageRepository: FragmentPageRepository

    internal val viewModel: MapsViewModel by viewModels()

    private val handOffs: MapHandOffsViewModel by viewModels()

    private val spots: MapSpotsViewModel by viewModels()

    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    internal lateinit var googleMap: GoogleMap

    internal lateinit var clusterItemManager: ClusterItemManager

    private val userLocationReceiver = UserLocationReceiver(this)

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
        // What another app shared opens the room list, which sends it to the rooms the user picks.
        mainActivityViewModel.dataShare.observe(viewLifecycleOwner) { shareData ->
            shareData ?: return@observe
            mainActivityViewModel.setDataShare(null)
            // MainActivity pops back to this screen right after it hands over the share.
            view.post { findNavController().navigate(R.id.MessageRoomListFragment, MessageRoomListFragmentArgs(shareData).toBundle()) }
        }
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)
        observeCheckIn(view)
        viewModel.actionCableListener = this
        initNavigationViews(view)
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
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            userLocationReceiver,
            IntentFilter(MessagingService.INTENT_ACTION_LOCATION_PAYLOAD)
        )
    }

    override fun onStop() {
        super.onStop()
        viewModel.disConnect()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(userLocationReceiver)
    }

    /**
     * The markers are views over the map, placed by the cluster item manager as the camera moves.
     * The camera starts at the device's place when it is known, and each friend whose location the
     * server holds gets a marker.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        clusterItemManager = ClusterItemManager(
            requireActivity(),
            viewLifecycleOwner,
            map,
            requireView().findViewById<FrameLayout>(R.id.map_overlay)!!,
            listener = this,
        )
        map.setOnCameraIdleListener(clusterItemManager)
        map.setOnCameraMoveListener(clusterItemManager)
        onRenderTypeChanged(handOffs.mapOption())
        DeviceInfo.deviceLocation.value?.let {
            map.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(it.latitude, it.longitude),
                    ClusterItemManager.BASE_ZOOM_LEVEL
                )
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchUserLocations().collect { state ->
                if (state is LoadState.Loaded) state.value?.locations?.forEach(::updateFriendMarker)
                if (state is LoadState.Loaded) moveCameraToFriend()
            }
        }
        showSpotsAndCheckIns()
    }

    /**
     * The user's my spots show as spots (with how many check-ins were made there) and the check-ins
     * that are no my spot as check-in markers. Loaded again after a sheet changed them: a changed
     * one is redrawn, one gone leaves the map.
     */
    private fun showSpotsAndCheckIns() {
        if (!::clusterItemManager.isInitialized) return
        viewLifecycleOwner.lifecycleScope.launch {
            val (mySpots, checkIns) = spots.load() ?: return@launch
            val items = mySpots.map { spot -> spot.toSpotMarker(checkIns.count { it.userSpot?.id?.toLong() == spot.id }) } +
                checkIns.filter { it.isCheckIn && it.userSpot == null }.map { it.toCheckInMarker() }
            val shown = clusterItemManager.mySpotMarkers + clusterItemManager.checkInMarkers
            shown.filter { old -> items.none { it.id == old.id } }.forEach(clusterItemManager::removeItem)
            items.forEach { item ->
                val old = shown.firstOrNull { it.id == item.id }
                if (old == null) {
                    clusterItemManager.addItem(item)
                    return@forEach
                }
                if (old is MarkerItem.Stayable.Spot && item is MarkerItem.Stayable.Spot) {
                    old.spotType = item.spotType
                    old.checkinCount = item.checkinCount
                } else if (old is MarkerItem.CheckIn && item is MarkerItem.CheckIn) {
                    old.name = item.name
                    old.category = item.category
                    old.userCheckIn = item.userCheckIn
                }
                clusterItemManager.updateMarkerState(old)
            }
            clusterItemManager.cluster()
        }
    }

    /**
     * A friend already on the map slides to the new location; any other gets a marker there.
     * Nothing happens before the map is ready.
     */
    fun updateFriendMarker(userLocation: UserLocations.UserLocation) {
        if (!::clusterItemManager.isInitialized) return
        val marker = clusterItemManager.friendMarkers.firstOrNull { it.id.toLong() == userLocation.user.id }
        if (marker != null) {
            clusterItemManager.moveMarkerSmoothly(marker, LatLng(userLocation.latitude, userLocation.longitude))
        } else {
            val friend = userLocation.toMarkerStatus().toFriendMarker(null)
            clusterItemManager.addItem(friend)
            clusterItemManager.addMarkerItem(friend, null)
        }
        regroup(marker)
    }

    /**
     * Groups the markers again (friends staying together make a fire); a [moved] marker first
     * reaches its place and is handed to the algorithm anew, which keeps groups by zoom until an
     * item changes.
     */
    private fun regroup(moved: MarkerItem?) {
        if (moved == null) return clusterItemManager.cluster()
        view?.postDelayed({
            if (view == null) return@postDelayed
            clusterItemManager.updateItem(moved)
            clusterItemManager.cluster()
        }, ClusterItemManager.UPDATE_LOCATION_DURATION)
    }

    override fun onMarkerItemClick(marker: MarkerItem) {
        if (marker is MarkerItem.User.Friend) {
            focusFriend(marker.id.toLong())
            StampFragment.show(
                childFragmentManager,
                StampFragment.From.Marker(marker.id.toLong(), false, marker.displayName),
                null
            )
        }
        openGroupOrSpot(marker)
    }

    /** A user's row in a spot's group does what the user's marker does; the spot's row opens its tooltip. */
    override fun onUserMarkerClickInSpot(spot: MarkerItem.Stayable.Spot, user: MarkerItem.User) = onMarkerItemClick(user)

    override fun onSpotMarkerClickInSpot(spot: MarkerItem.Stayable.Spot) = openGroupOrSpot(spot, spotTooltip = true)

    /**
     * A fire opens the sheet of the friends staying in it; a spot the sheet of the users in it, or
     * its tooltip while nobody is there (or when [spotTooltip]); a check-in its tooltip, or the
     * auto check-in menu when the check-in asks what the place is.
     */
    private fun openGroupOrSpot(marker: MarkerItem, spotTooltip: Boolean = false) {
        val sheet = when (marker) {
            is MarkerItem.Stayable.Fire -> FriendGroupFragment().apply {
                arguments = bundleOf(FriendGroupFragment.KEY_USER_MARKER to marker)
            }
            is MarkerItem.Stayable.Spot -> if (spotTooltip || marker.users.isEmpty()) {
                AutoCheckInMySpotToolTipsFragment().apply { spotMarker = marker }
            } else {
                MySpotGroupFragment().apply { arguments = bundleOf(MySpotGroupFragment.KEY_SPOT_MARKER to marker) }
            }
            is MarkerItem.CheckIn -> if (marker.category == CheckInCategoryType.QUESTION) {
                return findNavController().navigate(R.id.AutoCheckInMenuFragment, AutoCheckInMenuFragmentArgs(marker.id).toBundle())
            } else {
                AutoCheckInAccommodationSpotToolTipsFragment().apply { checkInMarker = marker }
            }
            else -> return
        }
        // A tooltip's balloon points at the middle of the map, where its marker is brought.
        if (sheet !is FriendGroupFragment && sheet !is MySpotGroupFragment) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(marker.location))
        }
        sheet.show(childFragmentManager, sheet.javaClass.name)
    }

    /**
     * The check-in sheets lie over the map: the highlights' new check-in card opens the check-in
     * sheet as the check-in button does, and a check-in saved there shows the saved sheet.
     */
    private fun observeCheckIn(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventCheckIn.collect { onCheckInButtonClick() }
        }
        childFragmentManager.setFragmentResultListener(CheckInFragment::class.java.name, viewLifecycleOwner) { _, result ->
            val checkIn = BundleCompat.getParcelable(result, CheckInFragment.MANUAL_CHECK_IN_RESULT_KEY, UserCheckIn::class.java)
                ?: return@setFragmentResultListener
            // The check-in sheet pops itself right after handing over its result.
            view.post { showSheet(CheckInSavedFragment.newInstance(checkIn.spot_name ?: "", checkIn.spotCategory.value)) }
            showSpotsAndCheckIns()
        }
        observeSpotSheets()
    }

    /**
     * What the spot and check-in sheets change reaches the map when their tooltip closes; the auto
     * check-in menu's pick turns the check-in into a my spot, drops it, or opens the check-in sheet
     * to name it. A tapped check-in highlight shows its check-in on the map with its tooltip.
     */
    private fun observeSpotSheets() {
        listOf(
            "MY_SPOT_REQUEST_UPDATED_KEY", "MY_SPOT_REQUEST_DELETED_KEY",
            "CHECK_IN_REQUEST_TO_MYSPOT_KEY", "CHECK_IN_REQUEST_DELETED_KEY",
        ).forEach { key ->
            childFragmentManager.setFragmentResultListener(key, viewLifecycleOwner) { _, _ -> showSpotsAndCheckIns() }
        }
        setFragmentResultListener(AutoCheckInMenuFragment.CHECK_IN) { _, result ->
            val menu = BundleCompat.getParcelable(result, AutoCheckInMenuFragment.CHECK_IN_MENU, AutoCheckInMenu::class.java)
                ?: return@setFragmentResultListener
            val checkInId = result.getInt(AutoCheckInMenuFragment.CHECK_IN_ID)
            if (menu == AutoCheckInMenu.CHECKIN) {
                clusterItemManager.checkInMarkers.firstOrNull { it.id == checkInId }
                    ?.let { showSheet(CheckInFragment.newInstance(it.userCheckIn)) }
                return@setFragmentResultListener
            }
            viewLifecycleOwner.lifecycleScope.launch {
                if (spots.apply(menu, checkInId.toLong())) showSpotsAndCheckIns()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.onClickCheckInHighlightItem.collect { marker ->
                if (!::clusterItemManager.isInitialized) return@collect
                // Close enough for check-in markers to show (ZoomSetting), at the zoom a marker is focused at.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.location, 18f))
                if (clusterItemManager.checkInMarkers.none { it.id == marker.id }) {
                    clusterItemManager.addItem(marker)
                    clusterItemManager.cluster()
                }
                openGroupOrSpot(clusterItemManager.checkInMarkers.firstOrNull { it.id == marker.id } ?: marker)
            }
        }
    }

    /** Puts [sheet] over the map, as the stamp sheet is, so that back closes it. */
    private fun showSheet(sheet: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.bottom_sheet_fragment, sheet)
            .addToBackStack(null)
            .commit()
    }

    override fun onCameraMove() {}

    override fun onCameraIdle() {}

    override fun onConnected(channel: ActionCableClient.CHANNEL) {}

    override fun onDisConnected(channel: ActionCableClient.CHANNEL) {}

    /**
     * A friend's new location on the location channel, read as the location push is, moves the
     * friend's marker on the main thread.
     */
    override fun onReceived(data: Any?, channel: ActionCableClient.CHANNEL) {
        if (channel != ActionCableClient.CHANNEL.LOCATION) return
        val userLocation = Gson().fromJson(Gson().toJson(data), UserLocations.UserLocation::class.java)
        lifecycleScope.launch { updateFriendMarker(userLocation) }
    }

    override fun onFailed(e: Throwable, channel: ActionCableClient.CHANNEL) {}

    override fun onRejected(channel: ActionCableClient.CHANNEL) {}

    override fun onChatButtonClick() = findNavController().navigate(R.id.MessageRoomListFragment)

    override fun onSearchButtonClick() = findNavController().navigate(R.id.SearchFragment)

    override fun onLockButtonClick() = findNavController().navigate(R.id.GhostModeListFragment)

    override fun onRudderButtonClick() = findNavController().navigate(R.id.RecommendedFriendListFragment)

    /**
     * The check-in is made at the device's place, which the location service keeps; its sheet lies
     * over the map.
     */
    override fun onCheckInButtonClick() = showSheet(
        DeviceInfo.deviceLocation.value?.let { CheckInFragment.newInstance(it.latitude, it.longitude) } ?: CheckInFragment()
    )

    override fun onMyPageButtonClick() = findNavController().navigate(
        if (featureProvider.on(FeatureToggle.UIRenewal)) R.id.RenewalMyPageFragment else R.id.MyPageFragment
    )

    override fun onSettingButtonClick() = findNavController().navigate(R.id.SettingsFragment)

    /**
     * The friend list of the friend whose marker is focused.
     */
    override fun onUserButtonClick() {
        focusedFriendId?.let { findNavController().navigate(R.id.move_to_maps_friend_list, bundleOf("userId" to it)) }
    }

    override fun onAddFriendButtonClick() = findNavController().navigate(R.id.addFriendFragment)

    override fun onDebugMenuButtonClick() = findNavController().navigate(R.id.DebugMenuFragment)

    override fun onNotificationButtonClick() = findNavController().navigate(R.id.NotificationsFragment)

    /**
     * The main navigation follows the user's your world (the right-hand button: recommended
     * friends at rest, check-in or ghost mode with a friend in focus) and the side navigation the
     * focus; closing the sheet over the map leaves the focus. The notification badge shows only
     * when something is new, the chat badge while a room has unread messages. The recommended
     * friends sheet's Add friend opens the add-friend screen.
     */
    private fun initNavigationViews(view: View) {
        val mainNavigationView = view.findViewById<MainNavigationView>(R.id.main_navigation_view)!!
        val sideNavigationView = view.findViewById<SideNavigationView>(R.id.side_navigation_view)!!
        viewModel.currentUser.observe(viewLifecycleOwner) { user ->
            mainNavigationView.setIsYourWorld(
                user.yourWorldDisclosureScope != YourWorldDisclosureScope.YOUR_WORLD_CLOSED.intValue
            )
        }
        childFragmentManager.removeOnBackStackChangedListener(onSheetsChanged)
        childFragmentManager.addOnBackStackChangedListener(onSheetsChanged)
        viewLifecycleOwner.lifecycleScope.launch {
            mainActivityViewModel.hasNewNotification.collect(sideNavigationView::updateNotificationBadgeVisibility)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.hasUnreadMessages.collect(mainNavigationView::setMessageUnreadBadgeVisibility)
        }
        // The recommended friends sheet closes itself right before it hands over its Add friend.
        setFragmentResultListener(RecommendedFriendListFragment.REQUEST_ADD_FRIENDS_BUTTON_CLICKED) { _, result ->
            if (RecommendedFriendListFragment.getResultAddFriendsButtonClicked(result)) view.post { onAddFriendButtonClick() }
        }
        // The map is shown (its entry resumed) again whenever a screen or sheet over it closes.
        val backStackEntry = findNavController().getBackStackEntry(R.id.MapsFragment)
        viewLifecycleOwner.lifecycleScope.launch {
            backStackEntry.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mainActivityViewModel.updateHasNewNotification()
                viewModel.checkUnreadMessages()
                takeHandOffs()
            }
        }
        // A friend picked in the map's friend list, or the friend of a chat's back-to-map.
        val savedStateHandle = backStackEntry.savedStateHandle
        listOf(RESULT_USER_ID, MapsFriendListFragment.RESULT_SELECTED_FRIEND_ID).forEach { key ->
            savedStateHandle.getLiveData<Long>(key).observe(viewLifecycleOwner) { userId ->
                userId ?: return@observe
                savedStateHandle[key] = null
                moveCameraToFriend(userId)
            }
        }
    }

    /** The friend whose marker was tapped, while the sheet it opened is over the map. */
    private var focusedFriendId: Long? = null

    private fun focusFriend(userId: Long?) {
        focusedFriendId = userId
        val view = view ?: return
        view.findViewById<MainNavigationView>(R.id.main_navigation_view)!!
            .changeNavigationMode(if (userId != null) NavigationMode.Focused else NavigationMode.Unknown)
        view.findViewById<SideNavigationView>(R.id.side_navigation_view)!!.updateSideNavigationView(userId != null)
    }

    private val onSheetsChanged = FragmentManager.OnBackStackChangedListener {
        if (childFragmentManager.backStackEntryCount == 0) focusFriend(null)
    }

    /** The friend the camera is to centre on, kept until the map has the friend's marker. */
    private var cameraFriendId: Long? = null

    private fun moveCameraToFriend(userId: Long? = cameraFriendId) {
        cameraFriendId = userId
        if (userId == null || !::clusterItemManager.isInitialized) return
        val marker = clusterItemManager.friendMarkers.firstOrNull { it.id.toLong() == userId } ?: return
        cameraFriendId = null
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.location, ClusterItemManager.BASE_ZOOM_LEVEL))
    }

    override fun onRenderTypeChanged(mapOption: MapOption) {
        if (::googleMap.isInitialized) mapOption.applyOptionToGoogleMap(requireContext(), googleMap)
        view?.findViewById<SideNavigationView>(R.id.side_navigation_view)?.changeViewColorByMapOption(mapOption)
    }

    /**
     * Each time the map is shown it takes what was left for it: the push notification appeal
     * (once after a log-in or sign-up, to a user whose notifications are off), then a link's or a
     * notification tap's target.
     */
    private fun takeHandOffs() {
        val context = requireContext()
        if (handOffs.isAppealPushNotificationNotYet && !context.isNotificationPermissionGranted() &&
            context.isLocationPermissionGranted()
        ) {
            findNavController().navigate(R.id.AppealPushNotificationFragment)
            return
        }
        handOffs.takeNewFriendId()?.let { userId ->
            findNavController().navigate(R.id.UserPageFragment, bundleOf("userId" to userId))
        }
        handOffs.takeBumpFriendId()?.let { friendId ->
            moveCameraToFriend(friendId)
            showBump(friendId)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            handOffs.takeFriendRequest()?.let { user ->
                findNavController().navigate(R.id.RequestFriendFragment, bundleOf("user" to user))
            }
            handOffs.takeRoom()?.let { params ->
                findNavController().navigate(R.id.MessageListFragment, MessageListFragmentArgs(params).toBundle())
            }
        }
    }

    /** Within an hour of the last bump the limit sheet counts down; otherwise the bump plays. */
    private fun showBump(friendId: Long) {
        if (!handOffs.canBump()) {
            BumpLimitDialogFragment.show(childFragmentManager)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            handOffs.bump(friendId)?.let { BumpViewDialogFragment.show(childFragmentManager, it) }
        }
    }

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
