/*
 * Renders each WhooMarker as an individual map marker with a zoom-dependent icon size, alongside a
 * hidden ground overlay that is scaled in map metres. Clustering is switched off, so every item
 * goes through onBeforeClusterItemRendered, and the cluster icon code only runs if that check
 * changes. addWhooMarker builds the bitmaps and the overlay, then hands the item to the
 * ClusterManager. Later updates from updateState, updateProfileImage, rescaleIfNeeded and
 * moveMarkerSmoothly look up the rendered Marker first and skip work when it is missing, clustered
 * or well outside the view. The WhooMarker items hold the shared state: scale, bitmaps, location
 * and the move animator.
 */
package app.whoo.ui.maps

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.location.Location
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.whoo.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.perf.FirebasePerformance
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.collections.GroundOverlayManager
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

class WhooMarkerClusterRenderer(
    private val context: Context,
    private val googleMap: GoogleMap,
    private val clusterManager: ClusterManager<WhooMarker>,
    private val groundOverlayCollection: GroundOverlayManager.Collection
) : DefaultClusterRenderer<WhooMarker>(
    context,
    googleMap,
    clusterManager
) {

    companion object {
        /**
         * Lower and upper clamps for zoomLevelToScale; the upper value is also the starting scale
         * for every new marker.
         */
        private const val MIN_MARKER_SCALE = 0.20F
        private const val MAX_MARKER_SCALE = 0.375F
    }

    var currentZoomLevel = 0F

    /**
     * The getter builds a fresh animator on every access, so listeners added for one click never
     * carry over to the next.
     */
    private val clickAnimator: ValueAnimator
        get() = ValueAnimator.ofFloat(0.75F, 1.15F, 1.0F).apply {
            duration = 500
            interpolator = AccelerateDecelerateInterpolator()
        }


    override fun shouldRenderAsCluster(cluster: Cluster<WhooMarker>): Boolean {
        //clustering is disabled; marker size follows the zoom level instead
        return false
    }

    /**
     * These anchor values must stay in step with the ones set in updateState; otherwise an icon
     * would shift when its state changes.
     */
    override fun onBeforeClusterItemRendered(item: WhooMarker, markerOptions: MarkerOptions) {
        markerOptions.icon(
            BitmapDescriptorFactory.fromBitmap(createScaledMarkerBitmap(item))
        ).anchor(
            if (item.state.stayingMinutes == 0) 0.45F else 0.5F,
            if (item.state.isOnline) 0.80F else 0.7F
        )
        super.onBeforeClusterItemRendered(item, markerOptions)
    }

    override fun onBeforeClusterRendered(cluster: Cluster<WhooMarker>, markerOptions: MarkerOptions) {
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.cluster_marker))
        super.onBeforeClusterRendered(cluster, markerOptions)
    }

    override fun getDescriptorForCluster(cluster: Cluster<WhooMarker>): BitmapDescriptor {
        return BitmapDescriptorFactory.fromBitmap(createClusterBitmap(cluster.size))
    }

    /**
     * Wraps the caller's listener so the tap first plays a squash-and-stretch animation, and only
     * then forwards the click. Returning true consumes the event, which suppresses the map's
     * default click handling.
     */
    override fun setOnClusterItemClickListener(listener: ClusterManager.OnClusterItemClickListener<WhooMarker>?) {
        super.setOnClusterItemClickListener { clusterItem ->

            val marker = getMarker(clusterItem)
            // The base bitmap is taken once so that every frame scales from the same source rather
            // than from the previous frame.
            val bitmap = createScaledMarkerBitmap(clusterItem)
            marker.showInfoWindow()

            clickAnimator.apply {
                addUpdateListener {
                    // Width is scaled by the inverse of the animated value and height by the value
                    // itself. At 0.75 the icon is about 1.33 times as wide and 0.75 times as tall,
                    // and at the final 1.0 it is back to its normal size.
                    marker.setIcon(
                        BitmapDescriptorFactory.fromBitmap(
                            Bitmap.createScaledBitmap(
                                bitmap,
                                ((bitmap.width) * (1 / (animatedValue as Float))).toInt(),
                                ((bitmap.height) * (animatedValue as Float)).toInt(),
                                true
                            )
                        )
                    )
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        listener?.onClusterItemClick(clusterItem)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.start()

            true

        }
    }

    suspend fun addWhooMarker(
        groundOverlayCollection: GroundOverlayManager.Collection,
        location: LatLng,
        url: String?,
        type: WhooMarker.Type,
        state: WhooMarker.MarkerState,
        id: Int = 0
    ): WhooMarker {

        // The trace covers bitmap creation, overlay creation and the addItem call.
        val trace = FirebasePerformance.startTrace("WhooMarkerClusterRenderer::addWhooMarker")

        val bitmapFactory = WhooMarkerBitmapFactory(context)
        val profileBitmap = bitmapFactory.createProfileBitmap(url, type)
        val statefulBitmap = bitmapFactory.createStatefulBitmap(profileBitmap, state)
        val overlayBitmap = bitmapFactory.getOverlayBitmap(type)


        // The overlay starts invisible and is sized to zero. Its visibility and scale are then
        // driven through the WhooMarker, for example by startGroundOverlayAnimation.
        val groundOverlayOptions = GroundOverlayOptions()
            .position(location, 0F, 0F)
            .image(BitmapDescriptorFactory.fromBitmap(overlayBitmap))
            .anchor(0.5F, 0.5F)
            .visible(false)

        val groundOverlay = groundOverlayCollection.addGroundOverlay(groundOverlayOptions)

        val whooMarker = WhooMarkerImpl(
            id = id,
            groundOverlay = groundOverlay,
            type = type,
            profileBitmap = profileBitmap,
            statefulBitmap = statefulBitmap,
            scale = MAX_MARKER_SCALE,
            groundOverlayScale = scale(googleMap.cameraPosition),
            location = location,
            state = state
        )

        clusterManager.addItem(whooMarker)

        trace.stop()
        return whooMarker

    }

    /**
     * Items are removed from the manager before their overlays. The final cluster() call
     * re-renders so that the removed markers disappear from the map.
     */
    fun removeWhooMarkers(markers: ArrayList<WhooMarker>) {
        clusterManager.removeItems(markers)
        for (whooMarker in markers) {
            groundOverlayCollection.remove(whooMarker.groundOverlay)
        }
        clusterManager.cluster()
    }

    /**
     * The guards run in order: no rendered marker, clustered, well off screen, and unchanged
     * state. Any of them ends the call before the icon is rebuilt.
     */
    suspend fun updateState(whooMarker: WhooMarker, state: WhooMarker.MarkerState) {

        val trace = FirebasePerformance.startTrace("WhooMarkerClusterRenderer::updateState")

        val marker = getMarker(whooMarker) ?: run {
            trace.stop()
            return
        }

        if (whooMarker.isInCluster) {
            trace.stop()
            return
        }

        if (!isInVisibleBounds(whooMarker)) {
            trace.stop()
            return
        }

        if (whooMarker.state == state) {
            trace.stop()
            return
        }

        // The overlay animation is toggled only when online status flips, not on every state
        // change.
        if (whooMarker.state.isOnline != state.isOnline) {
            if (state.isOnline) whooMarker.startGroundOverlayAnimation()
            else whooMarker.stopGroundOverlayAnimation()
        }

        whooMarker.state = state

        val bitmapFactory = WhooMarkerBitmapFactory(context)
        whooMarker.statefulBitmap = bitmapFactory.createStatefulBitmap(whooMarker.profileBitmap, state)
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createScaledMarkerBitmap(whooMarker)))
        marker.setAnchor(
            if (state.stayingMinutes == 0) 0.45F else 0.5F,
            if (state.isOnline) 0.80F else 0.7F
        )

        trace.stop()
    }

    suspend fun updateProfileImage(whooMarker: WhooMarker, url: String) {
        val marker = getMarker(whooMarker) ?: run {
            return
        }

        val bitmapFactory = WhooMarkerBitmapFactory(context)
        whooMarker.profileBitmap = bitmapFactory.createProfileBitmap(url, whooMarker.type)
        whooMarker.statefulBitmap = bitmapFactory.createStatefulBitmap(whooMarker.profileBitmap, whooMarker.state)
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(createScaledMarkerBitmap(whooMarker)))
    }

    /**
     * Recomputes the zoom-based icon scale and rebuilds the icon only when that scale changes.
     */
    fun rescaleIfNeeded(whooMarker: WhooMarker) {
        getMarker(whooMarker) ?: run {
            return
        }

        if (whooMarker.isInCluster) {
            return
        }

        if (!isInVisibleBounds(whooMarker)) {
            return
        }

        val newScale = zoomLevelToScale(googleMap.cameraPosition.zoom)
        // The overlay scale depends on both latitude and continuous zoom, so it is refreshed even
        // when the stepped icon scale stays the same.
        if (whooMarker.scale == newScale) {
            whooMarker.groundOverlayScale = scale(googleMap.cameraPosition)
            return
        }

        whooMarker.scale = newScale
        getMarker(whooMarker)?.setIcon(BitmapDescriptorFactory.fromBitmap(createScaledMarkerBitmap(whooMarker)))
        whooMarker.groundOverlayScale = scale(googleMap.cameraPosition)
    }

    fun shouldStopTracking(myMarker: WhooMarker) : Boolean{
        val latLngBounds = googleMap.projection.visibleRegion.latLngBounds

        //tracking stops when zoomed out to 14 or below, or when the marker is outside the visible region
        return googleMap.cameraPosition.zoom <= 14 || !latLngBounds.contains(myMarker.position)
    }

    /**
     * Animates the marker and its overlay linearly from the marker's currently drawn position to
     * the new fix over intervalMillis. When the marker is clustered or off screen, only the stored
     * location jumps to the fix.
     */
    fun moveMarkerSmoothly(whooMarker: WhooMarker, location: Location, intervalMillis: Long) {

        val marker = getMarker(whooMarker) ?: run {
            return
        }

        if (whooMarker.isInCluster) {
            whooMarker.location = LatLng(location.latitude, location.longitude)
            return
        }

        if (!isInVisibleBounds(whooMarker)) {
            whooMarker.location = LatLng(location.latitude, location.longitude)
            return
        }

        // The animator is shared per marker. Cancelling it and removing its old listener stops a
        // previous move from writing positions while the new one runs.
        whooMarker.markerMoveAnimator.cancel()
        whooMarker.markerMoveAnimator.removeAllUpdateListeners()

        // Starting from the drawn position means an interrupted move continues from where it
        // visibly stopped.
        val startPosition = marker.position
        val finalPosition = LatLng(location.latitude, location.longitude)
        val latLngInterpolator: LatLngInterpolator = LatLngInterpolator()
        whooMarker.markerMoveAnimator.apply {
            duration = intervalMillis
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
                try {
                    val newPosition =
                        latLngInterpolator.interpolate(valueAnimator!!.animatedFraction, startPosition, finalPosition)
                    whooMarker.location = newPosition
                    marker.position = newPosition
                    whooMarker.groundOverlay.position = newPosition
                } catch (e: Exception) {
                    // If interpolation throws, the marker snaps to the destination and the
                    // animation stops.
                    whooMarker.location = finalPosition
                    marker.position = finalPosition
                    whooMarker.markerMoveAnimator.cancel()
                    whooMarker.markerMoveAnimator.removeAllUpdateListeners()
                }
            }
        }.start()
    }

    private fun isInVisibleBounds(whooMarker: WhooMarker): Boolean {
        return getMarker(whooMarker)?.let {
            isInBounds(it.position)
        } ?: run {
            false
        }
    }

    //visible bounds widened on each side by the distance from the camera target to that edge
    private fun isInBounds(position: LatLng): Boolean {
        // Example: with the target at latitude 35.0 and the visible edges at 34.9 and 35.1, the
        // accepted latitude range becomes 34.8 to 35.2. Longitude is widened the same way.
        val target = googleMap.cameraPosition.target
        val visibleRegion = googleMap.projection.visibleRegion
        val visibleBounds = visibleRegion.latLngBounds

        val southLatitude = visibleBounds.southwest.latitude - (target.latitude - visibleBounds.southwest.latitude)
        val westLongitude = visibleBounds.southwest.longitude - (target.longitude - visibleBounds.southwest.longitude)
        val southWest = LatLng(southLatitude, westLongitude)

        val northLatitude = visibleBounds.northeast.latitude + (visibleBounds.northeast.latitude - target.latitude)
        val eastLongitude = visibleBounds.northeast.longitude + (visibleBounds.northeast.longitude - target.longitude)
        val northEast = LatLng(northLatitude, eastLongitude)
        val betterBounds = LatLngBounds(southWest, northEast)

        return betterBounds.contains(position)
    }

    /**
     * At small scales the plain profile bitmap is used in place of the state-decorated one. For
     * example, scale 0.25 uses profileBitmap, while 0.35 uses statefulBitmap.
     */
    private fun createScaledMarkerBitmap(whooMarker: WhooMarker): Bitmap {
        val bitmap = if (whooMarker.scale <= 0.32)
            whooMarker.profileBitmap
        else
            whooMarker.statefulBitmap

        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * whooMarker.scale).toInt(),
            (bitmap.height * whooMarker.scale).toInt(),
            true
        )
    }

    private fun scaled(scale: Float, bitmap: Bitmap): Bitmap {
        return Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * scale).toInt(),
            (bitmap.height * scale).toInt(),
            true
        )
    }

    private fun zoomLevelToScale(zoomLevel: Float): Float {
        // Integer division groups zoom into half-level steps. Zoom 10.0 gives 100 / 5 = 20 steps
        // and a scale of 0.35. Zoom 5.0 gives 10 steps and 0.25. Zoom 2.0 would give 0.19, which
        // is clamped up to 0.20, and anything above zoom 11 clamps to 0.375.
        val steps = (zoomLevel * 10).roundToInt() / 5
        return min(max(steps * 0.01F + 0.15F, MIN_MARKER_SCALE), MAX_MARKER_SCALE)
    }

    private fun scale(cameraPosition: CameraPosition): Float {
        // Uses the Web Mercator ground-resolution formula, metres per pixel equals 156543.03392 ×
        // cos(latitude) / 2^zoom. At the equator and zoom 10 this gives about 152.9. At latitude
        // 60 the value halves.
        return (((156543.03392 * cos(cameraPosition.target.latitude * PI / 180)) / 2.0.pow(cameraPosition.zoom.toDouble())).toFloat())
    }

    private fun createClusterBitmap(size: Int): Bitmap {

        val markerBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.cluster_marker)
        // The icon is forced to 240 by 200 pixels, whatever the resource size is.
        val scaledMarker = Bitmap.createScaledBitmap(markerBitmap, 240, 200, true)
        val bitmap = Bitmap.createBitmap(240, 200, scaledMarker.config)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(
            scaledMarker,
            Matrix(),
            null
        )

        val paint = Paint().also {
            it.color = context.getColor(R.color.pink)
            it.textSize = (60).toFloat()
            it.style = Paint.Style.FILL_AND_STROKE
        }
        paint.strokeWidth = 18F
        paint.textAlign = Paint.Align.RIGHT
        // A thick pink stroked copy of the count is drawn first, then a white fill on top, which
        // leaves a pink outline. Using -ascent as the baseline puts the top of the text at the
        // bitmap's top edge, and right alignment keeps it 10 pixels from the right edge.
        canvas.drawText(
            "$size",
            canvas.width - 10F,
            0 - paint.ascent(),
            paint
        )

        paint.color = context.getColor(R.color.white)
        paint.textSize = (60).toFloat()
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.RIGHT
        paint.strokeWidth = 12F
        canvas.drawText(
            "$size",
            canvas.width - 10F,
            0 - paint.ascent(),
            paint
        )

        return bitmap

    }

}
