/*
 * Draws clustered map items as Android views in a FrameLayout laid over a GoogleMap, instead of as
 * native map markers, and keeps each view pinned to its latitude and longitude while the camera
 * moves. Every added item goes into markersPool. Items inside the padded viewport are queued in
 * waitingRenderingMarkerMap, and each one with an attached view sits in viewAnnotationMap, up to a
 * per-zoom cap. Views that leave the viewport are parked in willRemoveAnnotationMap until the next
 * camera idle. On camera move, screen descriptors are recomputed off the main thread and the last
 * published list is applied. On camera idle, the pipeline detaches parked views, renders queued
 * items, rescales and plays animations, in that order. The FocusedState held in state decides
 * which markers show, move, scale or may be removed.
 */
package app.whoo.ui.maps.marker

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.DisplayMetrics
import android.view.Choreographer
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator
import android.widget.FrameLayout

import androidx.core.animation.doOnEnd
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.whoo.api.response.LocationRequest
import app.whoo.api.response.WhatsOnYouPost
import app.whoo.extensions.fromDpToPx
import app.whoo.ui.checkin.CheckInCategoryType

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import com.google.maps.android.clustering.ClusterManager

import java.util.concurrent.ConcurrentHashMap

import kotlin.math.atan2
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends ClusterManager, so clustering runs through markerAlgorithm and ClusterItemRenderer, and
 * also takes camera-move and sensor callbacks; init casts context to Activity, so any other
 * Context fails at construction.
 */
class ClusterItemManager(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    private val googleMap: GoogleMap,
    private val mapOverlay: FrameLayout,
    var listener: Listener?
) : ClusterManager<MarkerItem>(context, googleMap), GoogleMap.OnCameraMoveListener,
    SensorEventListener {
    /**
     * Source of every item the type-filtered getters below return; click handlers and the
     * reCluster methods switch its clustering off and on.
     */
    private val markerAlgorithm: ClusterItemAlgorithm = ClusterItemAlgorithm()

    /**
     * Focus mode read by almost every method; its flags gate skipping, moving, scaling, removal
     * and focus-only rendering.
     */
    var state: FocusedState = FocusedState.None

    /**
     * Zoom recorded only at construction and at the end of a moving-state camera idle, so setting
     * reflects the last idle zoom, not the live camera.
     */
    private var zoomLevel: Float = 0f

    /**
     * 追加された[MarkerItem]を保持する
     */
    private val markersPool: ConcurrentHashMap<Int, MarkerItem> =
        ConcurrentHashMap()

    /**
     * 表示上限により描画待ちになっている[MarkerItem]
     * カメラ停止時に上限に達していなければ、[addMarker]をよび、[ViewAnnotation]に追加する
     */
    private val waitingRenderingMarkerMap: ConcurrentHashMap<Int, MarkerItem> =
        ConcurrentHashMap()

    /**
     * Views already taken out of viewAnnotationMap by updateDescriptors but still attached to
     * mapOverlay; renderViewIfNotReachedLimit detaches them on camera idle.
     */
    private val willRemoveAnnotationMap: ConcurrentHashMap<Int, ViewAnnotation> =
        ConcurrentHashMap()

    /**
     * Keyed by marker id in addMarker; every entry has its view attached to mapOverlay, and its
     * size is what counts against visibleMarkersCount.
     */
    private val viewAnnotationMap: ConcurrentHashMap<Int, ViewAnnotation> =
        ConcurrentHashMap()

    /**
     * Volatile because updateDescriptorsAsync writes it from an IO coroutine while the main thread
     * reads it; it is always replaced whole, never changed in place.
     */
    @Volatile
    private var updatedPositionsList = listOf<MarkerPositionDescriptor>()

    /**
     * Lazy, so the inflater is built only when the first marker view is inflated.
     */
    private val asyncLayoutInflater = lazy {
        CancellableAsyncLayoutInflater(context = context)
    }

    /**
     * Recomputed on each access from zoomLevel, so it changes only after a camera idle stores a
     * new zoom.
     */
    private val setting: ZoomSetting
        get() = zoomLevel.toZoomSetting()

    /**
     * Picks a dp size per marker type and converts it to pixels; a stay check-in that has been
     * tapped (onClickedAtStayCheckIn) gets the larger sleep size instead of the normal check-in
     * size.
     */
    private fun getSize(marker: MarkerItem) = when (marker) {
        is MarkerItem.CheckIn -> if (marker.category == CheckInCategoryType.STAY_CHECK_IN && marker.onClickedAtStayCheckIn) CHECKIN_SLEEP_MARKER_SIZE else CHECKIN_MARKER_SIZE
        is MarkerItem.Stayable.Fire -> FIRE_MARKER_SIZE
        is MarkerItem.Ad.Vehicle,
        is MarkerItem.Stayable.Spot, -> MARKER_SIZE
        is MarkerItem.User -> USER_MARKER_SIZE
    }.let {
        context.convertDpToPx(it)
    }

    /**
     * Half the size, so that translating a view by the screen point minus this offset centres it;
     * if the size converts to 120 px, a point at (500, 300) gives a translation of (440, 240).
     */
    private fun getOffset(marker: MarkerItem): Int {
        return getSize(marker) / 2
    }

    /**
     * Null in None, or in Tapped once every tapped marker has been removed from the list.
     */
    val focusedMarker: MarkerItem?
        get() = state.focusedMarkers.firstOrNull()

    val autoFocusedMarker: MarkerItem?
        get() = (state as? FocusedState.Auto)?.marker

    /**
     * Outside Tapped it just returns the state's enableClustering flag. In Tapped, a Spot or
     * CheckIn focus never reclusters. For other focuses it reclusters once the camera target has
     * drifted from the centre of the tapped markers by more than a zoom-dependent threshold; with
     * a 500 m threshold, a drift of 600 m returns true.
     */
    val shouldReCluster: Boolean
        get() = run {
            // The local state declared here is not yet in scope inside its own initializer, so the
            // elvis branch reads the property.
            val state = state as? FocusedState.Tapped ?: return@run state.enableClustering
            val isSpot = focusedMarker is MarkerItem.Stayable.Spot
            val isCheckIn = focusedMarker is MarkerItem.CheckIn
            when {
                isSpot || isCheckIn -> return@run false
                else -> {}
            }
            val nowCenter = state.markers.center()
            val centerOffset =
                SphericalUtil.computeDistanceBetween(nowCenter, googleMap.cameraPosition.target)
            val threshold =
                zoomLevel.toZoomSetting()
                    .getClusterThresholds(state.markers.firstOrNull())
            centerOffset > threshold
        }

    /**
     * Like the other getters below, this filters the algorithm's items on each call, so it covers
     * every clustered item, drawn or not.
     */
    val myMarker: MarkerItem.User.Me?
        get() = markerAlgorithm.items
            .filterIsInstance<MarkerItem.User.Me>()
            .firstOrNull()

    val friendMarkers: List<MarkerItem.User.Friend>
        get() = markerAlgorithm.items
            .filterIsInstance<MarkerItem.User.Friend>()

    val adMarkers: List<MarkerItem.Ad.Vehicle>
        get() = markerAlgorithm.items
            .filterIsInstance<MarkerItem.Ad.Vehicle>()

    /**
     * 主にユーザに関する作業を行うときに使う
     */
    private val userMarkers: List<MarkerItem.User>
        get() = markerAlgorithm.items.filterIsInstance<MarkerItem.User>()

    val checkInMarkers: List<MarkerItem.CheckIn>
        get() = markerAlgorithm.items.filterIsInstance<MarkerItem.CheckIn>()

    val mySpotMarkers: List<MarkerItem.Stayable.Spot>
        get() = markerAlgorithm.items.filterIsInstance<MarkerItem.Stayable.Spot>()

    /**
     * Doubles per zoom step above BASE_ZOOM_LEVEL: zoom 16 gives 2.0, zoom 15 gives 1.0 and zoom
     * 14 gives 0.5.
     */
    private val currentScaleFactor: Float
        get() = 2.0.pow((googleMap.cameraPosition.zoom - BASE_ZOOM_LEVEL).toDouble()).toFloat()

    /**
     * Runs before the properties declared after it (metrics, maxMarkerSize) are initialised, so
     * nothing here may touch the viewport bounds.
     */
    init {
        setAlgorithm(markerAlgorithm)
        setRenderer(
            ClusterItemRenderer(
                context as Activity,
                googleMap,
                this
            )
        )
        // Seeds the zoom so the first scaleIfNeeded compares against the starting camera rather
        // than zero.
        zoomLevel = googleMap.cameraPosition.zoom
    }

    /**
     * Checks run in order: a state-wide skip wins, focused markers bypass both the bounds test and
     * the cap, and any other marker is skipped when it is off the padded viewport or the attached
     * views already reach visibleMarkersCount.
     */
    private fun shouldSkipRendering(marker: MarkerItem): Boolean {
        return when {
            state.shouldSkipRendering -> true
            state.focusedMarkers.contains(marker) -> {
                false
            }
            !marker.isInVisibleBounds() || viewAnnotationMap.size >= setting.visibleMarkersCount -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * A skipped marker is only stored in the pool, where updateDescriptors can queue it later. A
     * known marker inside the viewport refreshes its existing view. Anything else gets a new view,
     * animated from from or from its stayable's view when one applies.
     */
    fun addMarkerItem(marker: MarkerItem, from: LatLng?) {
        val key = markersPool.findMapKey(marker)
        if (shouldSkipRendering(marker)) {
            markersPool[key] = marker
            return
        }
        if (markersPool.hasSame(marker) && marker.isInVisibleBounds()) {
            updatePositionOnScreenAndVisibility(marker)
        } else {
            when {
                from != null -> {
                    addThenAnimate(marker, from)
                }
                marker is MarkerItem.User -> {
                    val stayableId = marker.stayableId
                    if (stayableId != null) {
                        viewAnnotationMap[stayableId]?.let { viewAnnotation ->
                            addThenAnimate(marker, viewAnnotation.marker.location)
                        }
                    } else {
                        addMarker(marker)
                    }
                }
                else -> {
                    addMarker(marker)
                }
            }
            markersPool[key] = marker
        }
    }

    /**
     * The key is looked up right away, but the removal runs in a lifecycle coroutine, so it takes
     * effect after this call returns and is dropped if the lifecycle is already destroyed.
     */
    fun removeMarker(marker: MarkerItem) {
        val key = viewAnnotationMap.findViewAnnotationMapKey(marker)
        lifecycleOwner.lifecycleScope.launch {
            viewAnnotationMap[key]?.let { viewAnnotation ->
                viewAnnotationMap.removeAnnotationIfExist(marker)
                mapOverlay.removeView(viewAnnotation.view)
            }
            markersPool.removeIfExist(marker)
            waitingRenderingMarkerMap.removeIfExist(marker)
            // Clears an Auto focus on this marker; a Tapped focus keeps its state object and only
            // drops the marker, so focusedMarker can become null.
            when (val state = state) {
                is FocusedState.Auto -> {
                    if (state.marker == marker) {
                        this@ClusterItemManager.state = FocusedState.None
                    }
                }
                is FocusedState.Tapped -> {
                    state.markers.removeIf { it == marker }
                }
                else -> {}
            }
        }
    }

    fun animateThenRemove(marker: MarkerItem, from: LatLng, to: LatLng) {
        removeMarker(marker)
    }

    /**
     * For a user marker, the destination is copied before location is overwritten with the start
     * point, because addMarker places the view at marker.location.
     */
    private fun addThenAnimate(marker: MarkerItem, from: LatLng) {
        val latLng = marker.location
        if (marker is MarkerItem.User) {
            marker.location = from
        }
        addMarker(marker)
        val to = LatLng(latLng.latitude, latLng.longitude)
        // Only user markers are animated; any other marker is added straight at its own location,
        // and from is not used.
        if (marker is MarkerItem.User) {
            moveMarkerSmoothly(marker, to)
        }
    }

    /**
     * Interpolates linearly from the current position to to over UPDATE_LOCATION_DURATION ms,
     * writing marker.location and moving the view on each frame; at a fraction of 0.5 the marker
     * sits at latLngInterpolator's midpoint.
     */
    fun moveMarkerSmoothly(marker: MarkerItem, to: LatLng) {
        val startPosition = marker.position
        val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
        valueAnimator.apply {
            duration = UPDATE_LOCATION_DURATION
            interpolator = linearInterpolator
            addUpdateListener {
                try {
                    val v = it.animatedFraction
                    val newPosition = latLngInterpolator.interpolate(v, startPosition, to)
                    marker.location = newPosition
                    updatePositionOnScreen(marker)
                } catch (ex: Exception) {
                    marker.location = to
                    cancel()
                    removeAllUpdateListeners()
                }
            }
            start()
            // Registered after start, but it still fires at the end, and a cancel also ends the
            // animator, so the marker finishes exactly at to either way.
            doOnEnd {
                marker.location = to
                updatePositionOnScreen(marker)
                removeAllUpdateListeners()
            }
        }
    }

    /**
     * Detaches parked views first, so the free-slot count reflects only live views. For example,
     * with a cap of 30 and 25 attached views, at most 5 queued items that pass shouldSkipRendering
     * get addMarker.
     */
    private fun renderViewIfNotReachedLimit() {
        val setting = zoomLevel.toZoomSetting()
        for (value in willRemoveAnnotationMap.entries) {
            mapOverlay.removeView(value.value.view)
            willRemoveAnnotationMap.removeAnnotationIfExist(value.value.marker)
        }
        if (setting.visibleMarkersCount > viewAnnotationMap.size) {
            waitingRenderingMarkerMap.asSequence().filterNot {
                shouldSkipRendering(it.value)
            }.take(setting.visibleMarkersCount - viewAnnotationMap.size)
                .forEach {
                    // addMarker inflates asynchronously, so viewAnnotationMap grows only when each
                    // inflation completes, not inside this loop.
                    addMarker(it.value)
                    waitingRenderingMarkerMap.removeIfExist(it.value)
                }
        }
    }

    /**
     * The screen point is captured before the async inflate, so a new view starts where the marker
     * was at call time; later camera moves correct it through updateMarkersScreenPosition.
     */
    private fun addMarker(marker: MarkerItem) {
        val mapProjection = googleMap.projection
        val eventsScreenLocation = mapProjection.toScreenLocation(marker.location)
        marker.inflateAsync(asyncLayoutInflater.value) {
            // Checked inside the callback because several inflations for the same marker can be in
            // flight; only the first one to finish attaches a view.
            if (!viewAnnotationMap.hasSameOnViewAnnotations(marker)) {
                val view = marker.toMarkerView(context, lifecycleOwner, it, listener)
                val size = getSize(marker)
                val viewLayoutParams = FrameLayout.LayoutParams(size, size)
                val offset = size / 2
                val descriptor =
                    MarkerPositionDescriptor(
                        marker.id,
                        Point(eventsScreenLocation.x - offset, eventsScreenLocation.y - offset)
                    )
                val viewAnnotation = ViewAnnotation(view, marker, viewLayoutParams)
                view.translationX = descriptor.screenPosition.x.toFloat()
                view.translationY = descriptor.screenPosition.y.toFloat()
                viewAnnotationMap[marker.id] =
                    viewAnnotation
                updateMarkerVisibility(viewAnnotation)
                mapOverlay.addView(viewAnnotation.view, viewAnnotation.viewLayoutParams)
                // A tapped focus always shows the full display type; otherwise the type comes from
                // the live camera zoom, not from zoomLevel.
                val type = when (state) {
                    is FocusedState.Tapped -> {
                        WhatsOnYouDisplayType.FULL
                    }
                    else -> {
                        googleMap.cameraPosition.zoom.toZoomSetting().whatsOnYouDisplayType
                    }
                }
                // Only friend views get the current scale factor at creation; the Me view starts
                // unscaled until updateMarkerState or a camera move sets it.
                when (marker) {
                    is MarkerItem.User.Friend -> {
                        (viewAnnotation.view as? UserMarkerView)?.also { view ->
                            view.onScaleFactorChanged(factor = currentScaleFactor)
                            view.setWhatsOnYouDisplayType(type)
                        }
                    }
                    is MarkerItem.User.Me -> {
                        (viewAnnotation.view as? UserMarkerView)?.also { view ->
                            view.setWhatsOnYouDisplayType(type)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Resizes an existing stay check-in view in place using the size from getSize and re-centres
     * it with the matching offset; the ViewAnnotation built here only carries the params and is
     * not stored in viewAnnotationMap.
     */
    private fun updateStayCheckInMarkerSize(marker: MarkerItem.CheckIn, markerView: CheckInMarkerView) {
        val mapProjection = googleMap.projection
        val eventsScreenLocation = mapProjection.toScreenLocation(marker.location)
        val size = getSize(marker)
        val viewLayoutParams = FrameLayout.LayoutParams(size, size)
        val viewAnnotation = ViewAnnotation(markerView, marker, viewLayoutParams)
        val descriptor =
            MarkerPositionDescriptor(
                marker.id,
                Point(eventsScreenLocation.x - getOffset(marker), eventsScreenLocation.y - getOffset(marker))
            )
        viewAnnotation.view.translationX = descriptor.screenPosition.x.toFloat()
        viewAnnotation.view.translationY = descriptor.screenPosition.y.toFloat()
        viewAnnotation.view.layoutParams = viewAnnotation.viewLayoutParams
    }

    /**
     * Does nothing for a marker that has no attached view; it is used for each animation frame and
     * for direct updates.
     */
    fun updatePositionOnScreen(marker: MarkerItem) {
        val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
        val mapProjection = googleMap.projection
        val eventsScreenLocation = mapProjection.toScreenLocation(marker.location)
        val descriptor =
            MarkerPositionDescriptor(
                marker.id,
                Point(eventsScreenLocation.x - getOffset(marker), eventsScreenLocation.y - getOffset(marker))
            )
        viewAnnotation.view.translationX = descriptor.screenPosition.x.toFloat()
        viewAnnotation.view.translationY = descriptor.screenPosition.y.toFloat()
    }

    /**
     * Returns early when the marker has no view; otherwise it refreshes the content first, then
     * the position, then the visibility for the current state.
     */
    private fun updatePositionOnScreenAndVisibility(marker: MarkerItem) {
        val key = viewAnnotationMap.findViewAnnotationMapKey(marker)
        val viewAnnotation = viewAnnotationMap[key] ?: return
        updateMarkerState(marker)
        updatePositionOnScreen(marker)
        updateMarkerVisibility(viewAnnotation)
    }

    /**
     * Auto shows every view and adds the accessory to the focused one only when the zoom setting
     * allows it. Tapped shows accessories on the tapped markers and hides all the others. Any
     * other state just shows the view.
     */
    private fun updateMarkerVisibility(viewAnnotation: ViewAnnotation) {
        when (val state = state) {
            is FocusedState.Auto -> {
                if (state.marker == viewAnnotation.marker && setting.isFocusedMarkerAccessoryVisible) {
                    showMarkerAccessory(viewAnnotation.marker)
                }
                viewAnnotation.view.visibility = View.VISIBLE
            }
            is FocusedState.Tapped -> {
                val ids = state.markers.map { it.id }
                if (ids.contains(viewAnnotation.marker.id)) {
                    showMarkerAccessory(viewAnnotation.marker)
                } else {
                    viewAnnotation.view.visibility = View.GONE
                }
            }
            else -> viewAnnotation.view.visibility = View.VISIBLE
        }
    }

    /**
     * Skips when the zoom setting since the last idle is unchanged (unless force is set) or when
     * the state forbids scaling (Tapped, Editing). Otherwise it reassigns friend sizes, refreshes
     * each view, then applies per-type scale or visibility.
     */
    fun scaleIfNeeded(force: Boolean = false) {
        val prev = zoomLevel.toZoomSetting()
        val now = googleMap.cameraPosition.zoom.toZoomSetting()
        if (prev == now && !force) return
        if (!state.markersScalable) return
        now.assignZoomSizeToFriendMarkers(viewAnnotationMap, boundsWithMargin())
        viewAnnotationMap.forEach { (_, value) ->
            updatePositionOnScreenAndVisibility(marker = value.marker)
            when (val marker = value.marker) {
                is MarkerItem.User -> {
                    (value.view as? UserMarkerView)?.scale(marker, now)
                }
                is MarkerItem.CheckIn -> {
                    // Check-in visibility depends only on the zoom setting, not on bounds.
                    value.view.visibility = if (now.isCheckInMarkerVisible) View.VISIBLE else View.GONE
                }
                is MarkerItem.Stayable.Fire -> {
                    (value.view as? FireMarkerView)?.scale(setting = now)
                    value.view.visibility = if (marker.isInVisibleBounds()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                else -> {
                    value.view.visibility = if (marker.isInVisibleBounds()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    /**
     * Deferred to the next frame so that views added or repositioned during this idle exist before
     * their Lottie animations start; user markers animate only when both the zoom spec and the
     * marker allow it.
     */
    private fun playAnimationIfNeeded() {
        Choreographer.getInstance().postFrameCallback {
            val setting = googleMap.cameraPosition.zoom.toZoomSetting()
            updatedPositionsList.forEach {
                val viewAnnotation = viewAnnotationMap[it.identifier] ?: return@forEach
                val animatable = viewAnnotation.view as? MarkerViewInterface<*> ?: return@forEach
                when (val marker = viewAnnotation.marker) {
                    is MarkerItem.CheckIn,
                    is MarkerItem.Stayable.Fire,
                    is MarkerItem.Stayable.Spot,
                    is MarkerItem.Ad.Vehicle -> animatable.playLottieAnimation()
                    is MarkerItem.User -> {
                        when {
                            setting.markerAnimationSpec.playable && marker.isAnimationPlayable -> {
                                animatable.playLottieAnimation()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    fun vibrateMarkerForSendingStamp(marker: MarkerItem) {
        val view = viewAnnotationMap[marker.id]?.view ?: return
        if (view is UserMarkerView) {
            view.vibrationAnim()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // nothing to do.
    }

    /**
     * Recomputes descriptors synchronously, unlike onCameraMove, so playAnimationIfNeeded reads a
     * list that matches this idle position.
     */
    override fun onCameraIdle() {
        val projection = googleMap.projection
        updateDescriptors(projection, boundsWithMargin())
        if (state.markersMovable) {
            renderViewIfNotReachedLimit()
            scaleIfNeeded()
            playAnimationIfNeeded()
            // Only moving states record the zoom, so in Editing the stored zoom keeps its value
            // from before editing began.
            zoomLevel = googleMap.cameraPosition.zoom
            listener?.onCameraIdle()
        }
    }

    /**
     * Runs on every camera frame: it updates the auto focus first, then repositions views and
     * forwards the event, the latter only while markers are movable.
     */
    override fun onCameraMove() {
        showAutoFocusedMarkerAccessoryIfPossible()
        val projection = googleMap.projection
        updateDescriptorsAsync(projection, boundsWithMargin())
        if (state.markersMovable) {
            updateMarkersScreenPosition(updatedPositionsList)
            listener?.onCameraMove()
        }
    }

    /**
     * The projection is taken on the main thread and handed to the IO coroutine; the bounds passed
     * in are computed on the main thread in the same way.
     */
    private fun updateDescriptorsAsync(projection: Projection, bounds: LatLngBounds) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            updateDescriptors(projection, bounds)
        }
    }

    /**
     * Refreshes the render queue for the given bounds and publishes one descriptor per attached
     * view; the onCameraIdle path calls it on the main thread and the onCameraMove path calls it
     * from an IO coroutine.
     */
    private fun updateDescriptors(projection: Projection, bounds: LatLngBounds) {
        val mutable = mutableListOf<MarkerPositionDescriptor>()

        val setting = zoomLevel.toZoomSetting()
        // In focus-only states (Tapped, Editing) the queue is rebuilt to hold just the focused
        // markers, and no attached view is parked.
        if (state.showFocusedMarkerOnly) {
            waitingRenderingMarkerMap.clear()
            state.focusedMarkers.forEach { waitingRenderingMarkerMap[it.id] = it }
        } else {
            viewAnnotationMap.forEach {
                val key = viewAnnotationMap.findViewAnnotationMapKey(it.value.marker)
                // Views outside the bounds are parked for detaching unless the state protects
                // focus or the view belongs to the focused marker; ConcurrentHashMap iteration
                // tolerates removing entries during this loop.
                if (!it.value.marker.isInVisibleBounds(bounds) && state.focusedMarkerRemovable && it.value.marker != focusedMarker) {
                    viewAnnotationMap.removeAnnotationIfExist(it.value.marker)
                    willRemoveAnnotationMap[key] = it.value
                }
            }
            // Tops the queue up from pool items inside the bounds that are neither queued nor
            // attached, but only while queued plus attached items are below the cap.
            if (setting.visibleMarkersCount > waitingRenderingMarkerMap.size + viewAnnotationMap.size) {
                markersPool.asSequence()
                    .filter {
                        it.value.isInVisibleBounds(bounds) && !waitingRenderingMarkerMap.hasSame(it.value) && !viewAnnotationMap.hasSameOnViewAnnotations(
                            it.value
                        )
                    }
                    .associate { it.key to it.value }
                    .asSequence()
                    .take(setting.visibleMarkersCount - waitingRenderingMarkerMap.size)
                    .forEach {
                        waitingRenderingMarkerMap[it.key] = it.value
                    }
            }
        }

        // Parked views were removed from viewAnnotationMap above, so they get no descriptor and
        // stop following the camera.
        viewAnnotationMap.forEach {
            val screenCoordinate = projection.toScreenLocation(it.value.marker.location)
            val descriptor = MarkerPositionDescriptor(
                it.key,
                Point(
                    screenCoordinate.x - getOffset(it.value.marker),
                    screenCoordinate.y - getOffset(it.value.marker)
                )
            )
            mutable.add(descriptor)
        }
        updatedPositionsList = mutable.toList()
    }

    /**
     * Outside Tapped and Editing, moving the camera hands Auto focus to the visible marker nearest
     * the screen centre.
     */
    private fun showAutoFocusedMarkerAccessoryIfPossible() {
        if (state is FocusedState.Tapped || state is FocusedState.Editing) {
            return
        }
        if (viewAnnotationMap.isEmpty()) {
            return
        }

        val center = googleMap.cameraPosition.target
        val nearestMarker = findNearestVisibleMarker(center)
        if (state is FocusedState.Auto) {
            hideMarkerAccessory((state as FocusedState.Auto).marker)
        }

        // With no candidate, the old Auto state remains in place with its accessory hidden.
        if (nearestMarker == null) return

        state = FocusedState.Auto(nearestMarker)

        if (setting.isFocusedMarkerAccessoryVisible) {
            handleMarkerAutoSelect()
        }
    }

    /**
     * Candidates are Stayable and User markers with an attached view, a size other than Size.None,
     * and a position inside the padded viewport; the one with the smallest great-circle distance
     * to center wins.
     */
    private fun findNearestVisibleMarker(center: LatLng): MarkerItem? {
        return viewAnnotationMap.values
            .map {
                it.marker
            }
            .filter {
                it.size !is Size.None
            }
            .filter { marker ->
                marker.isInVisibleBounds(boundsWithMargin())
            }.filter {
                when (it) {
                    is MarkerItem.Stayable,
                    is MarkerItem.User -> true
                    else -> {
                        false
                    }
                }
            }
            .minByOrNull { marker ->
                SphericalUtil.computeDistanceBetween(marker.location, center)
            }
    }

    /**
     * マーカーがクリックされたとき、表示範囲内のそれ以外のマーカーはすべて非表示にする
     */
    private fun hideOthersInBounds(markers: List<MarkerItem>) {
        // Only views inside the padded viewport are hidden; those outside keep their visibility.
        viewAnnotationMap.filter {
            it.value.marker.isInVisibleBounds() && !markers.contains(it.value.marker)
        }.forEach {
            it.value.view.visibility = View.GONE
        }
    }

    /**
     * Makes every attached view visible, then reCluster resets focus and reclustering.
     */
    fun showAllMarkerView() {
        viewAnnotationMap.forEach {
            it.value.view.visibility = View.VISIBLE
        }
        reCluster()
    }

    fun updateMarkersScreenPosition(descriptors: List<MarkerPositionDescriptor>) {
        descriptors.forEach {
            updateMarkerScreenPosition(it)
        }
    }

    /**
     * Besides moving the view, it pauses the Lottie animation on markers that are not focused and
     * pushes the live scale factor to user views on every frame.
     */
    private fun updateMarkerScreenPosition(descriptor: MarkerPositionDescriptor) {
        val viewAnnotation = viewAnnotationMap[descriptor.identifier] ?: return
        val animatable = viewAnnotation.view as? MarkerViewInterface<*> ?: return
        val scaleFactor = currentScaleFactor
        viewAnnotation.view.translationX = descriptor.screenPosition.x.toFloat()
        viewAnnotation.view.translationY = descriptor.screenPosition.y.toFloat()
        when (val state = state) {
            is FocusedState.Auto -> {
                if (state.marker != viewAnnotation.marker) {
                    animatable.pauseLottieAnimation()
                }
            }
            is FocusedState.Tapped -> {
                if (!state.markers.contains(viewAnnotation.marker)) {
                    animatable.pauseLottieAnimation()
                }
            }
            else -> {}
        }
        (animatable as? UserMarkerView)?.onScaleFactorChanged(factor = scaleFactor)
    }

    /**
     * Acts only on an Auto-focused user with a view, and only when the zoom setting from the last
     * idle allows marker animation.
     */
    private fun handleMarkerAutoSelect() {
        val marker = (state as? FocusedState.Auto)?.marker ?: return
        when (marker) {
            is MarkerItem.User -> {
                val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
                when (val view = viewAnnotation.view) {
                    is UserMarkerView -> {
                        if (zoomLevel.toZoomSetting().markerAnimationSpec.playable) {
                            view.showItems()
                            view.playLottieAnimation()
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Setting the size to Size.Fine.S0 makes the marker eligible in findNearestVisibleMarker,
     * which skips Size.None.
     */
    fun showMarkerAccessory(marker: MarkerItem) {
        val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
        viewAnnotation.view.visibility = View.VISIBLE
        viewAnnotation.marker.size = Size.Fine.S0()
        when (marker) {
            is MarkerItem.User -> {
                when (val view = viewAnnotation.view) {
                    is UserMarkerView -> {
                        view.showItems()
                    }
                }
            }
            is MarkerItem.Stayable.Spot -> {
                when (viewAnnotation.view) {
                    is SpotMarkerView -> {
                        viewAnnotation.view.visibility = View.VISIBLE
                    }
                }
            }
            else -> {}
        }
    }

    fun hideMarker(marker: MarkerItem) {
        val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
        viewAnnotation.view.visibility = View.GONE
    }

    /**
     * A user inside a stayable has clustering disabled for that stayable's id and reclustered
     * first, so it can be drawn on its own; the Tapped state is then set before others are hidden
     * and the accessory is shown.
     */
    fun handleMarkerClick(marker: MarkerItem) {
        when (marker) {
            is MarkerItem.User -> {
                marker.stayableId?.let { stayableId ->
                    markerAlgorithm.disableClustering(stayableId)
                    cluster()
                }
            }
            else -> {}
        }
        state = FocusedState.Tapped(mutableListOf(marker))

        hideOthersInBounds(listOf(marker))
        showMarkerAccessory(marker = marker)
    }

    /**
     * Sets the state first so that the cluster() call at the end, after the per-marker
     * unclustering, runs with the tapped focus already in place.
     */
    fun handleMarkersClick(markers: List<MarkerItem>) {
        state = FocusedState.Tapped(markers.toMutableList())
        markers.forEach { marker ->
            if (marker is MarkerItem.User && marker.isInStayable()) {
                markerAlgorithm.disableClustering(marker.stayableId!!)
            }
            showMarkerAccessory(marker = marker)
        }
        hideOthersInBounds(markers)
        cluster()
    }

    fun focusMe() {
        val me = myMarker ?: return
        state = FocusedState.Auto(me)
    }

    /**
     * A spot focuses itself and any other stayable focuses its first user; a stayable with no
     * users leaves the state unchanged, yet its (empty) user list is still passed to
     * disableClustering.
     */
    fun unClusterStayable(stayable: MarkerItem.Stayable) {
        when (stayable) {
            is MarkerItem.Stayable.Spot -> {
                state = FocusedState.Tapped(mutableListOf(stayable))
            }
            else -> {
                stayable.users.firstOrNull()?.let { user ->
                    state = FocusedState.Tapped(mutableListOf(user))
                }
            }
        }
        markerAlgorithm.disableClustering(stayable.users.map { it.id })
        cluster()
    }

    /**
     * Clears focus and re-enables clustering, then reveals the in-bounds views before clustering.
     */
    fun reCluster() {
        state = FocusedState.None
        markerAlgorithm.enableClustering()
        visibleMarkersInBounds()
        cluster()
    }

    /**
     * Same reset as reCluster, but views hidden by a tap stay hidden.
     */
    fun reClusterWithoutChangingVisibility() {
        state = FocusedState.None
        markerAlgorithm.enableClustering()
        cluster()
    }

    /**
     * Only views inside the padded viewport are revealed; those outside keep their visibility.
     */
    fun visibleMarkersInBounds() {
        viewAnnotationMap.filter {
            it.value.marker.isInVisibleBounds()
        }.forEach {
            it.value.view.visibility = View.VISIBLE
        }
    }

    /**
     * マーカーのポップアップを非表示にする
     */
    private fun hideMarkerAccessory(marker: MarkerItem) {
        val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
        (viewAnnotation.view as? UserMarkerView)?.hideItems()
    }

    /**
     * Users whose size is Size.Course are skipped entirely. Other markers with a view get their
     * content refreshed, a stay check-in is also resized, and a user also gets the live scale
     * factor.
     */
    fun updateMarkerState(marker: MarkerItem) {
        if (marker is MarkerItem.User && marker.size is Size.Course) return
        when (marker) {
            is MarkerItem.CheckIn -> {
                val view = viewAnnotationMap[marker.id]?.view as? CheckInMarkerView ?: return
                if (marker.category == CheckInCategoryType.STAY_CHECK_IN) {
                    updateStayCheckInMarkerSize(marker, view)
                }
                view.update(marker)
            }
            is MarkerItem.Stayable.Spot -> {
                val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
                (viewAnnotation.view as? SpotMarkerView)?.update(marker)
            }
            is MarkerItem.User -> {
                val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
                val scaleFactor = currentScaleFactor
                (viewAnnotation.view as? UserMarkerView)?.also {
                    it.update(marker)
                    it.onScaleFactorChanged(factor = scaleFactor)
                }
            }
            is MarkerItem.Ad.Vehicle -> {
                val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
                (viewAnnotation.view as? AdVehicleMarkerView)?.update(marker)
            }
            else -> {

            }
        }
    }

    /**
     * Ids are compared as Long on both sides; when no user marker matches, the call does nothing.
     */
    fun updateLocationRequestedResult(locationRequest: LocationRequest) {
        val user = userMarkers
            .firstOrNull {
                it.id.toLong() == locationRequest.userId.toLong()
            } ?: return
        user.updateDisplayModeByLocationRequestedResult(locationRequest)
    }

    fun updateState(marker: MarkerItem.User, state: MarkerItem.MarkerState) {
        marker.state = state
        updateMarkerState(marker)
    }

    /**
     * Only the friend marker whose id equals userId is affected; any other marker or id is
     * ignored.
     */
    fun updateFreezePopupVisibility(
        marker: MarkerItem,
        userId: Long,
        canShowFreezeOnMapMarker: Boolean
    ) {
        when (marker) {
            is MarkerItem.User.Friend -> {
                val viewAnnotation = viewAnnotationMap.findAnnotation(marker) ?: return
                if (viewAnnotation.marker.id != userId.toInt()) return
                (viewAnnotation.view as? UserMarkerView)?.updateFreezePopupVisibility(
                    canShowFreezeOnMapMarker
                )
            }
            else -> {
                // nothing to do.
            }
        }
    }

    /**
     * For me and for each friend, the first post with a matching userId (or null, which clears it)
     * replaces the current one, and views are refreshed only when the value differs.
     */
    fun updateWhatsOnYou(whatsOnYouList: List<WhatsOnYouPost>) {
        myMarker?.also { me ->
            val currentWhatsOnYou = whatsOnYouList.firstOrNull { it.userId.toInt() == me.id }
            if (me.state.whatsOnYou != currentWhatsOnYou) {
                val newState = me.state.copy(whatsOnYou = currentWhatsOnYou)
                updateState(me, newState)
            }
        }

        friendMarkers.forEach { friend ->
            val currentWhatsOnYou = whatsOnYouList.firstOrNull { it.userId.toInt() == friend.id }
            if (friend.state.whatsOnYou != currentWhatsOnYou) {
                val newState = friend.state.copy(whatsOnYou = currentWhatsOnYou)
                updateState(friend, newState)
            }
        }
    }

    /**
     * No-op without a focused user marker that has an attached view.
     */
    fun updateFocusedMarkerWhatsOnYouDisplayType(displayType: WhatsOnYouDisplayType) {
        focusedMarker?.let { focused ->
            val viewAnnotation = viewAnnotationMap.findAnnotation(focused) ?: return
            when (focused) {
                is MarkerItem.User -> {
                    (viewAnnotation.view as? UserMarkerView)?.setWhatsOnYouDisplayType(displayType)
                }
                else -> {
                    // nothing to do.
                }
            }
        }
    }

    /**
     * Rebuilds the padded bounds on every call, which means four screen-to-map projections for
     * each marker checked.
     */
    private fun MarkerItem.isInVisibleBounds(): Boolean {
        return isInBounds(position)
    }

    internal fun MarkerItem.isInVisibleBounds(bounds: LatLngBounds): Boolean {
        return isInBounds(position, bounds)
    }

    private fun isInBounds(position: LatLng): Boolean {
        return boundsWithMargin().contains(position)
    }

    private fun isInBounds(position: LatLng, bounds: LatLngBounds): Boolean {
        return bounds.contains(position)
    }

    /**
     * Projects four padded screen corners back to coordinates; the builder returns the smallest
     * box holding them. For a north-up, untilted map, topLeft and bottomRight alone fix its
     * extent.
     */
    internal fun boundsWithMargin(): LatLngBounds {
        return LatLngBounds.builder()
            .include(googleMap.projection.fromScreenLocation(topLeft))
            .include(googleMap.projection.fromScreenLocation(topRight))
            .include(googleMap.projection.fromScreenLocation(bottomLeft))
            .include(googleMap.projection.fromScreenLocation(bottomRight))
            .build()
    }

    /**
     * Declared after the init block, so these fields are initialised only after init has run.
     */
    private val metrics = DisplayMetrics()
    /**
     * The padding added around the screen edges for the viewport bounds, converted from 240 dp to
     * pixels.
     */
    private val maxMarkerSize = 240.fromDpToPx(context)
    /**
     * w and h each refill the shared metrics object from the default display the first time they
     * are read, then keep that value.
     */
    val w: Int by lazy {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
    }
    val h: Int by lazy {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).let { windowManager ->
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.heightPixels
        }
    }
    /**
     * Top-left and bottom-right carry the padding on both axes, while topRight and bottomLeft
     * carry it on one axis only.
     */
    val topLeft by lazy {
        Point(-maxMarkerSize, -maxMarkerSize)
    }
    val topRight by lazy {
        Point(w + maxMarkerSize, 0)
    }
    val bottomLeft by lazy {
        Point(0, h + maxMarkerSize)
    }
    val bottomRight by lazy {
        Point(w + maxMarkerSize, h + maxMarkerSize)
    }

    /**
     * Only rotation-vector events matter: the heading comes from atan2 of rotation-matrix entries,
     * shifted by π and converted to degrees, then goes to the Me view's direction indicator.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        if (event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            val mat = FloatArray(9)
            SensorManager.getRotationMatrixFromVector(mat, event.values)
            val radians = atan2(mat[2], mat[5]) - atan2(mat[6], mat[7]) + Math.PI
            val direction = Math.toDegrees(radians).toFloat()
            // Returns when there is no Me marker; a Me marker without an attached view is ignored
            // by the when below.
            myMarker ?: return
            val viewAnnotation = myMarker?.let { viewAnnotationMap[it.id] }
            when (viewAnnotation?.marker) {
                is MarkerItem.User.Me -> {
                    (viewAnnotation?.view as? UserMarkerView)?.updateDirectionView(direction)
                }
                else -> {}
            }
        }
    }

    /**
     * Null when there is no Me marker or it has no stayableId; otherwise the ids of friends in the
     * same stayable, which may be empty.
     */
    fun getFriendIdsWithMe(): List<Long>? {
        return myMarker?.stayableId?.let { stayableId ->
            friendMarkers.filter {
                it.stayableId == stayableId
            }.map {
                it.id.toLong()
            }
        }
    }

    fun removeListener() {
        listener = null
    }

    fun updateStateEditing(marker: MarkerItem) {
        state = FocusedState.Editing(marker = marker)
    }

    /**
     * Flags that each state hands to the manager: None uses all the base defaults, Auto keeps
     * them, Tapped shows only focused markers and stops scaling, and Editing additionally freezes
     * movement and removal.
     */
    sealed class FocusedState {
        open val enableClustering: Boolean = false
        open val markersMovable: Boolean = true
        open val shouldSkipRendering: Boolean = false
        open val focusedMarkerRemovable: Boolean = true
        open val showFocusedMarkerOnly = false
        open val markersScalable: Boolean = true
        /**
         * Builds a new list on each call for Auto, Editing and None, so changes to it are lost;
         * only Tapped returns its live markers list.
         */
        val focusedMarkers: MutableList<MarkerItem>
            get() = when (this) {
                is Auto -> mutableListOf(marker)
                is Tapped -> markers
                is Editing -> mutableListOf(marker)
                is None -> mutableListOf()
            }

        data class Auto(
            val marker: MarkerItem,
            override val enableClustering: Boolean = false,
            override val markersMovable: Boolean = true,
            override val shouldSkipRendering: Boolean = false,
            override val focusedMarkerRemovable: Boolean = true,
            override val showFocusedMarkerOnly: Boolean = false,
            override val markersScalable: Boolean = true
        ) : FocusedState()

        /**
         * removeMarker edits markers in place, which is why it is a MutableList.
         */
        data class Tapped(
            val markers: MutableList<MarkerItem>,
            override val enableClustering: Boolean = false,
            override val markersMovable: Boolean = true,
            override val shouldSkipRendering: Boolean = false,
            override val focusedMarkerRemovable: Boolean = true,
            override val showFocusedMarkerOnly: Boolean = true,
            override val markersScalable: Boolean = false
        ) : FocusedState()

        /**
         * markersMovable false makes onCameraIdle and onCameraMove skip rendering, repositioning
         * and listener callbacks.
         */
        data class Editing(
            val marker: MarkerItem,
            override val enableClustering: Boolean = false,
            override val markersMovable: Boolean = false,
            override val shouldSkipRendering: Boolean = false,
            override val focusedMarkerRemovable: Boolean = false,
            override val showFocusedMarkerOnly: Boolean = true,
            override val markersScalable: Boolean = false
        ) : FocusedState()

        data object None : FocusedState()
    }

    /**
     * onCameraMove and onCameraIdle are forwarded only after the manager's own work, and only
     * while the state allows markers to move.
     */
    interface Listener {
        fun onMarkerItemClick(marker: MarkerItem)
        fun onCameraMove()
        fun onCameraIdle()
    }

    /**
     * The size constants are dp values that getSize converts to pixels; UPDATE_LOCATION_DURATION
     * is in milliseconds.
     */
    companion object {
        const val UPDATE_LOCATION_DURATION = 2000L

        const val BASE_ZOOM_LEVEL = 15F
        const val DOT = 5
        const val CHECKIN_MARKER_SIZE = 40
        const val CHECKIN_SLEEP_MARKER_SIZE = 100
        const val MARKER_SIZE = 120
        const val MARKER_CONTENTS_SIZE = 44
        const val USER_MARKER_SIZE = 330
        const val FIRE_MARKER_SIZE = 200

        /**
         * Shared across all instances and reused by every moveMarkerSmoothly call.
         */
        private val linearInterpolator = LinearInterpolator()
        private val latLngInterpolator = ClusterItemRenderer.LatLngInterpolator()
    }
}
