/*
 * Displays a Google map of location points and check-in markers for either the current user or
 * another user, depending on the From argument. After the map fragment hands over the GoogleMap in
 * onMapReady, the fragment sets up clustering, asks the view model to download points, and places
 * the camera. When the view model's progress flow reports Completed for another user, the camera
 * moves to that user's last point. Each camera move redraws the points: they are snapped to GeoHex
 * cell centres at a level chosen from the zoom, kept only if near the screen, and drawn as
 * circles. Check-in events from the view model become cluster markers, and tapping one can open a
 * tooltip dialog.
 */
package app.whoo.ui.yourworld

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.R
import app.whoo.api.response.UserCheckIn
import app.whoo.api.response.toCheckInMarker
import app.whoo.databinding.FragmentYourWorldBinding
import app.whoo.extensions.fromDpToPx
import app.whoo.model.DeviceInfo
import app.whoo.network.connectivity.NetworkConnectivityFrameworkManager
import app.whoo.repository.FragmentPageRepository
import app.whoo.ui.checkin.CheckInCategoryType
import app.whoo.ui.checkin.accommodation.tooltips.AutoCheckInAccommodationSpotToolTipsFragment
import app.whoo.ui.maps.BezierZoomEffectView
import app.whoo.ui.maps.ZoomOffset
import app.whoo.ui.maps.marker.ClusterItemAlgorithm
import app.whoo.ui.maps.marker.ClusterItemManager
import app.whoo.ui.maps.marker.ClusterItemRenderer
import app.whoo.ui.maps.marker.MarkerItem
import app.whoo.ui.maps.marker.findById
import app.whoo.ui.yourworld.footprint.Circle
import app.whoo.ui.yourworld.footprint.DownloadProgressState
import app.whoo.ui.yourworld.footprint.upload.FootprintsUploadFragment
import app.whoo.ui.yourworld.marker.YourWorldMarkerItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.geohex.geohex4j.GeoHex
import javax.inject.Inject
import app.whoo.common.gatekeeper.GatekeeperFragment

@AndroidEntryPoint(GatekeeperFragment::class)
class YourWorldFragment : Hilt_YourWorldFragment(), OnMapReadyCallback,
  ClusterItemManager.Listener {
  /**
   * Set in onCreateView and cleared in onDestroyView. Reading binding outside that window fails
   * checkNotNull with IllegalStateException.
   */
  private var _binding: FragmentYourWorldBinding? = null
  private val binding get() = checkNotNull(_binding)

  @Inject
  lateinit var fragmentPageRepository: FragmentPageRepository

  @Inject
  lateinit var networkConnectivityFrameworkManager: NetworkConnectivityFrameworkManager

  private val viewModel by viewModels<YourWorldViewModel>()

  private lateinit var googleMap: GoogleMap
  /**
   * Created only in onMapReady, and only when both location permissions are granted. Any earlier
   * use throws UninitializedPropertyAccessException.
   */
  internal lateinit var clusterManager: ClusterItemManager
  private lateinit var clusterRenderer: ClusterItemRenderer
  private val algorithm: ClusterItemAlgorithm by lazy { ClusterItemAlgorithm() }

  /**
   * Read once on first access, then fixed for the fragment's lifetime. API 33 and later use the
   * typed getParcelable; older versions use the deprecated untyped call. A missing bundle or key
   * falls back to From.Own.
   */
  internal val argsFrom by lazy {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments?.getParcelable(KEY_FROM, YourWorldActivity.From::class.java)
        ?: YourWorldActivity.From.Own
    } else {
      @Suppress("DEPRECATION")
      arguments?.getParcelable(KEY_FROM)
        ?: YourWorldActivity.From.Own
    }
  }

  /**
   * LOCATION means at least one location permission is missing; NONE means both are granted.
   */
  enum class RequestPermission {
    LOCATION,
    NONE,
  }

  /**
   * One instance serves both edge views, so both edges share the same zoomOffset state.
   */
  private val onSwipeListener = object : BezierZoomEffectView.OnSwipeListener {
    private var zoomOffset: ZoomOffset = ZoomOffset()

    override fun onSwipe(event: MotionEvent) {
      // Swipes can arrive before onMapReady has stored the map, so they are ignored until then.
      if (!this@YourWorldFragment::googleMap.isInitialized) return
      when (event.action) {
        MotionEvent.ACTION_UP -> {
          // Resetting on release keeps the next gesture from measuring its movement against the
          // last finger position of the previous one.
          zoomOffset = ZoomOffset()
        }
        else -> {
          // Shifts the pair, so the previous event's Y becomes prev and the current raw Y becomes
          // next. ZoomOffset derives offset from these two values.
          zoomOffset = ZoomOffset(prev = zoomOffset.next, next = event.rawY)
          val latlang = googleMap.cameraPosition.target
          // moveCamera applies the zoom change at once, without animation, keeping the current
          // target. The zoom follows the finger event by event.
          googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
              latlang,
              googleMap.cameraPosition.zoom + zoomOffset.offset,
            ),
          )
        }
      }
    }
  }

  /**
   * Records this class's simple name as the current page in the repository.
   */
  override fun setCurrentClassName() {
    fragmentPageRepository.setCurrentPage(javaClass.simpleName, null)
  }

  /**
   * Calls setCurrentPage with no arguments, relying on the repository's defaults.
   */
  override fun setPreClassName() {
    fragmentPageRepository.setCurrentPage()
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ) = FragmentYourWorldBinding.inflate(
    inflater,
    container,
    false,
  ).also { binding -> _binding = binding }.root

  /**
   * Event collection starts first and runs only while the view is at least STARTED.
   * OnFetchedCheckIns events are handled only in that state and resume after each restart.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val event = viewModel.event
    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        event.collect { event ->
          when (event) {
            is YourWorldViewModel.Event.OnFetchedCheckIns -> addCheckInMarkers(event.checkIns)
          }
        }
      }
    }

    // The mode is set before the map is requested, because the download started from onMapReady
    // depends on it.
    viewModel.setFrom(argsFrom)
    initializeGoogleMapFragment()
    initializeOnClickListener()
    initializeFlow()
    setFragmentResultListener()

    // Only in the Own mode, and only when the view model reports old points to upload, an upload
    // screen is added over your_world_contents. It is added in the activity's fragment manager
    // with a back-stack entry, so Back removes it.
    if (argsFrom is YourWorldActivity.From.Own) {
      viewLifecycleOwner.lifecycleScope.launch {
        if (viewModel.needsUploadOldFootprints()) {
          requireActivity().supportFragmentManager
            .beginTransaction()
            .addToBackStack("footprints_download")
            .add(R.id.your_world_contents, FootprintsUploadFragment.newInstance())
            .commit()
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  private fun getRequestPermission(): RequestPermission {
    return if (!isLocationPermissionGranted()) {
      RequestPermission.LOCATION
    } else {
      RequestPermission.NONE
    }
  }

  private fun isLocationPermissionGranted(): Boolean {
    val permissions = mutableListOf(
      Manifest.permission.ACCESS_FINE_LOCATION,
      Manifest.permission.ACCESS_COARSE_LOCATION,
    )
    // Both fine and coarse permissions must be granted. Having only coarse returns false.
    return permissions.all { permission ->
      ContextCompat.checkSelfPermission(
        requireContext(),
        permission,
      ) == PackageManager.PERMISSION_GRANTED
    }
  }

  private fun initializeGoogleMapFragment() {
    // Reuses a map fragment already in the container, for example one restored by the child
    // fragment manager, instead of adding a second one.
    val supportMapFragment = childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment
      ?: SupportMapFragment.newInstance().also {
        childFragmentManager.beginTransaction()
          .add(R.id.map, it)
          .commit()
      }
    // マップの準備ができたらGoogleMapを配備
    supportMapFragment.getMapAsync(this)
  }

  /**
   * Called only from onMapReady, because the swipe listener needs googleMap.
   */
  private fun initializeEdgeZoom() {
    binding.leftEffect.setOnSwipeListener(onSwipeListener)
    binding.rightEffect.setOnSwipeListener(onSwipeListener)
  }

  /**
   * Collects for as long as the view lifecycle scope lasts, with no repeatOnLifecycle. Progress
   * updates therefore also apply while the view is stopped.
   */
  private fun initializeFlow() {
    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.downloadProgressStateFlow.collect {
        when (it) {
          DownloadProgressState.Initialize -> {
            binding.progress.visibility = View.GONE
          }

          DownloadProgressState.Downloading -> {
            binding.progress.visibility = View.VISIBLE
          }

          // On completion, only the User mode moves the camera, to the downloaded user's last
          // point. The Own mode only hides the progress indicator.
          DownloadProgressState.Completed -> {
            binding.progress.visibility = View.GONE
            (argsFrom as? YourWorldActivity.From.User)?.let { from ->
              initializeUserLocation(from.userId)
            }
          }

          DownloadProgressState.Other -> {
            binding.progress.visibility = View.GONE
          }
        }
      }
    }
  }

  private fun initializeOnClickListener() {
    binding.closeButton.setOnClickListener {
      requireActivity().finish()
    }
  }

  /**
   * Uses the current device location, or the fallback constants when there is none, at zoom 18.
   */
  private fun initializeMyLocation() {
    val deviceLocation = DeviceInfo.deviceLocation.value

    val myLocationLatLng = LatLng(
      deviceLocation?.latitude ?: TOKYO_TOWOR_LATITUDE,
      deviceLocation?.longitude ?: TOKYO_TOWOR_LONGITUDE,
    )
    googleMap.moveCamera(
      CameraUpdateFactory.newLatLngZoom(
        myLocationLatLng,
        18f,
      ),
    )
  }

  internal fun initializeUserLocation(userId: Long) {
    // This can be reached from the progress flow, so it returns early until the map exists.
    if (!this@YourWorldFragment::googleMap.isInitialized) return
    val locations = viewModel.fetchFriendFootprints(userId)
    if (locations.isEmpty()) return
    // Centres on the last element of the returned list at zoom 16. An empty list leaves the camera
    // where it is.
    locations.last().apply {
      val latLng = LatLng(this.latitude, this.longitude)
      googleMap.moveCamera(
        CameraUpdateFactory.newLatLngZoom(latLng, 16f),
      )
    }
  }

  private var prevLevel = 0

  /**
   * Snapped points keyed by GeoHex level. Entries are never removed, so each level keeps the
   * points computed the first time it was drawn.
   */
  private val geoHexFootprintsCache = mutableMapOf<Int, MutableList<LatLng>>()

  /**
   * Runs on each camera move. It reads the current camera and the root view size, so the circles
   * match the frame being shown.
   */
  private fun drawFootprints() = viewLifecycleOwner.lifecycleScope.launch {
    val width = binding.root.width
    val height = binding.root.height

    val points = when (val from = argsFrom) {
      is YourWorldActivity.From.Own -> {
        viewModel.fetchFootprints()
      }
      is YourWorldActivity.From.User -> {
        viewModel.fetchFriendFootprints(from.userId)
      }
    }

    if (points.isEmpty()) return@launch

    val zoom = googleMap.cameraPosition.zoom
    // The zoom thresholds are strict. For example, zoom 15.0 gives level 10, zoom 6.0 exactly
    // gives level 4, and zoom 16.5 gives level 12.
    val geoHexLevel = when {
      zoom > 16.0f -> 12
      zoom > 14.0f -> 10
      zoom > 10.0f -> 8
      zoom > 6.0f -> 6
      else -> 4
    }

    if (prevLevel != geoHexLevel) prevLevel = geoHexLevel

    val geoHexPoints = this@YourWorldFragment.transformGeoHexFootprints(points, geoHexLevel)

    // The corners are taken 100 px outside the screen, so cells just off the edge still count. The
    // bounds include all four corner points whatever their labels.
    val nwLatLng = googleMap.projection.fromScreenLocation(
      Point(-100, -100),
    )

    val neLatLng = googleMap.projection.fromScreenLocation(
      Point(width + 100, -100),
    )

    val swLatLng = googleMap.projection.fromScreenLocation(
      Point(width + 100, height + 100),
    )

    val seLatLng = googleMap.projection.fromScreenLocation(
      Point(-100, height + 100),
    )

    val latLngBounds = LatLngBounds.builder()
      .include(nwLatLng)
      .include(neLatLng)
      .include(swLatLng)
      .include(seLatLng)
      .build()

    val latLngs = geoHexPoints.filter { latLngBounds.contains(it) }

    // Circles are in screen pixels, with a radius of 5 times the zoom. For example, zoom 18 gives
    // a radius of 90.
    val circles = latLngs.map { latLng ->
      val screenLocation = googleMap.projection.toScreenLocation(latLng)
      Circle(
        centerX = screenLocation.x.toFloat(),
        centerY = screenLocation.y.toFloat(),
        radius = 5f * googleMap.cameraPosition.zoom,
      )
    }

    // The full set of circles is passed on every call, replacing the previous frame's set.
    binding.footprintsView.setTransparentCircles(circles)
  }

  /**
   * Encodes each point to a GeoHex code at the given level, removes duplicate codes, and decodes
   * each code to its cell centre. For example, 1,000 points in 3 cells become 3 LatLngs.
   */
  private fun transformGeoHexFootprints(
    footprints: List<LatLng>,
    geoHexLevel: Int,
  ): MutableList<LatLng> {
    if (geoHexFootprintsCache.containsKey(geoHexLevel)) {
      // Returns the cached mutable list itself, not a copy.
      return geoHexFootprintsCache[geoHexLevel]!!
    } else {
      val codes = footprints
        .toList()
        .map { GeoHex.encode(it.latitude, it.longitude, geoHexLevel) }
        .distinct()

      val geoPoints = codes.map {
        val geoZone = GeoHex.decode(it)
        LatLng(geoZone.lat, geoZone.lon)
      }.toMutableList()
      geoHexFootprintsCache[geoHexLevel] = geoPoints
      return geoPoints
    }
  }

  internal fun addCheckInMarkers(checkIns: List<YourWorldMarkerItem>) {
    checkIns.forEach { yourWorldMarkerItem ->
      when (yourWorldMarkerItem) {
        is YourWorldMarkerItem.User -> {
          throw NotImplementedError()
        }
        is YourWorldMarkerItem.CheckIn -> {
          val checkIn = yourWorldMarkerItem.checkIn
          val geoSpotCategoryType = CheckInCategoryType.getType(checkIn.spotCategory.value)
          // Identity comparison on an enum constant behaves the same as equality.
          if (geoSpotCategoryType !== CheckInCategoryType.UNKNOWN) {
            // MY_SPOT, CHECKINED and QUESTION are never placed as markers. Every other known
            // category is placed unless it is a recommended my-spot.
            when (geoSpotCategoryType) {
              CheckInCategoryType.MY_SPOT,
              CheckInCategoryType.CHECKINED,
              CheckInCategoryType.QUESTION,
              -> {
                // Nop
              }
              else -> {
                // Because the check is != true, a null value counts as not recommended, so the
                // marker is shown.
                if (checkIn.isMyspotRecommend != true) {
                  setupCheckInMarker(checkIn)
                }
              }
            }
          } else {
            // UNKNOWN の場合は表示しない
          }
        }
      }
    }
  }

  private fun setupCheckInMarker(checkIn: UserCheckIn) {
    // Skips check-ins whose id, converted with toInt, already matches a registered marker.
    // Repeated fetch events therefore add no duplicates.
    val registeredCheckInMarkers = clusterManager.checkInMarkers
    val alreadyRegistered = registeredCheckInMarkers.any { it.id == checkIn.id.toInt() }
    if (alreadyRegistered) return

    val checkInMarker = checkIn.toCheckInMarker()
    clusterManager.addItem(checkInMarker)
    // Clustering is rerun after every added item.
    clusterManager.cluster()
  }

  private fun bitmapDescriptor(context: Context, res: Int): BitmapDescriptor {
    val size = 40.fromDpToPx(context)
    val imageView = ImageView(context).apply {
      layoutParams = ViewGroup.LayoutParams(size, size)
      setImageResource(res)
    }
    val bitmap = imageView.drawable.toBitmap(size, size)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
  }

  @SuppressLint("MissingPermission")
  override fun onMapReady(map: GoogleMap) {
    googleMap = map
    if (getRequestPermission() == RequestPermission.NONE) {
      // Enabled only when both location permissions are granted, which is what MissingPermission
      // is suppressed for.
      googleMap.isMyLocationEnabled = true
    }

    val uiSettings = googleMap.uiSettings
    uiSettings.isCompassEnabled = true
    // Without location permission, setup stops here. There is then no clustering, no download, no
    // edge zoom and no point drawing.
    if (!isLocationPermissionGranted()) return

    val paddingView = binding.mapOverlay

    clusterManager = ClusterItemManager(
      requireActivity(),
      this,
      googleMap,
      paddingView,
      listener = this,
    )

    clusterRenderer = ClusterItemRenderer(requireActivity(), googleMap, clusterManager)
    // Adds 160 px of top padding to the map's controls and camera centre.
    googleMap.setPadding(0, 160, 0, 0)
    clusterManager.renderer = clusterRenderer

    googleMap.isIndoorEnabled = false
    uiSettings.isTiltGesturesEnabled = false

    googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
    // The cluster manager receives the camera callbacks and, as this fragment is its listener,
    // calls onCameraMove below, which redraws the points.
    googleMap.setOnCameraIdleListener(clusterManager)
    googleMap.setOnCameraMoveListener(clusterManager)

    val location = DeviceInfo.deviceLocation.value

    location?.let {
      googleMap.moveCamera(
        CameraUpdateFactory.newLatLngZoom(
          LatLng(
            it.latitude,
            it.longitude,
          ),
          18f,
        ),
      )
    }

    // The download starts only after googleMap exists, so the Completed handler can move the
    // camera.
    setupFootPrintsAndCheckIn()

    // Moves the camera again, to the device location or the fallback. This replaces the earlier
    // move.
    initializeMyLocation()
    initializeEdgeZoom()
  }

  /**
   * The camera animates to the tapped marker over 300 ms at zoom 18. For check-in markers other
   * than QUESTION, the tooltip appears only if the animation finishes; a cancelled animation shows
   * nothing.
   */
  override fun onMarkerItemClick(marker: MarkerItem) {
    val stayAnchor = if (marker is MarkerItem.CheckIn) {
      when (marker.category) {
        CheckInCategoryType.STAY_CHECK_IN -> {
          object : GoogleMap.CancelableCallback {
            override fun onCancel() {}
            override fun onFinish() {
              val fragment = AutoCheckInAccommodationSpotToolTipsFragment()
              fragment.arguments = bundleOf(FROM_YOUR_WORLD to true)
              fragment.checkInMarker = marker
              val checkInMarker = marker
              // Runs when the tooltip invokes it. It clears spotType, marks the marker as clicked
              // at a stay check-in, refreshes its state and passes the click to the cluster
              // manager.
              fragment.lambda = {
                checkInMarker.spotType = null
                checkInMarker.onClickedAtStayCheckIn = true
                clusterManager.updateMarkerState(checkInMarker)
                clusterManager.handleMarkerClick(checkInMarker)
              }
              fragment.show(
                this@YourWorldFragment.childFragmentManager,
                "auto_check_in_tool_tips",
              )
            }
          }
        }
        CheckInCategoryType.QUESTION -> {
          null
        }
        else -> {
          object : GoogleMap.CancelableCallback {
            override fun onCancel() {}
            override fun onFinish() {
              val fragment = AutoCheckInAccommodationSpotToolTipsFragment()
              fragment.arguments = bundleOf(FROM_YOUR_WORLD to true)
              fragment.checkInMarker = marker
              val checkInMarker = marker
              // The same as the stay case, except that onClickedAtStayCheckIn is set to false.
              fragment.lambda = {
                checkInMarker.spotType = null
                checkInMarker.onClickedAtStayCheckIn = false
                clusterManager.updateMarkerState(checkInMarker)
                clusterManager.handleMarkerClick(checkInMarker)
              }
              fragment.show(
                this@YourWorldFragment.childFragmentManager,
                "auto_check_in_tool_tips",
              )
            }
          }
        }
      }
    } else {
      null
    }
    googleMap.animateCamera(
      CameraUpdateFactory.newLatLngZoom(marker.location, 18f),
      300,
      stayAnchor,
    )
  }

  /**
   * [ClusterItemManager.Listener.onCameraMove()]
   */
  override fun onCameraMove() {
    // Camera callbacks can arrive after the fragment is detached. Drawing is skipped then, because
    // it needs the view and binding.
    if (activity != null && isAdded) {
      drawFootprints()
    }
  }

  override fun onCameraIdle() {
  }

  /**
   * Chooses the view model's own download or the download for another user's id, based on the
   * launch mode.
   */
  private fun setupFootPrintsAndCheckIn() {
    when (val from = argsFrom) {
      is YourWorldActivity.From.Own -> {
        viewModel.downloadFootprints()
      }
      is YourWorldActivity.From.User -> {
        viewModel.downloadFootprints(from.userId)
      }
    }
  }

  private fun setFragmentResultListener() {
    // Listens for results from child fragments under this key, bound to this fragment's lifecycle.
    // A missing CHECK_IN_ID reads as 0.
    childFragmentManager.setFragmentResultListener(
      "CHECK_IN_MY_SPOT",
      this,
    ) { _: String, bundle: Bundle ->
      val checkInId = bundle.getInt("CHECK_IN_ID")
      clusterManager.showAllMarkerView()
      clusterManager.checkInMarkers.findById(checkInId)?.let { _marker ->
        if (bundle.getBoolean("CHECK_IN_TOOL_TIPS_CLOSE")) {
          _marker.onClickedAtStayCheckIn = false
          clusterManager.updateMarkerState(_marker)
          clusterManager.showAllMarkerView()
        }
      }
    }
  }

  companion object {
    /**
     * Fallback coordinates used by initializeMyLocation when no device location is known.
     */
    private const val TOKYO_TOWOR_LATITUDE = 35.681236
    private const val TOKYO_TOWOR_LONGITUDE = 139.767125
    private const val KEY_FROM = "KEY_FROM"

    /**
     * Stores the From value under KEY_FROM, where argsFrom reads it back.
     */
    fun newInstance(from: YourWorldActivity.From): YourWorldFragment {
      return YourWorldFragment()
        .apply {
          arguments = bundleOf(KEY_FROM to from)
        }
    }

    /**
     * Passed as true in the tooltip's arguments when it opens from this screen.
     */
    const val FROM_YOUR_WORLD = "FROM_YOUR_WORLD"
  }
}
