/*
 * Zoom levels L0 to L8. Each holds how many friend markers in view may be shown, how those are
 * split across marker sizes, how many may play animations, feature flags, a move threshold and the
 * popup display type. assignZoomSizeToFriendMarkers applies a level to the current map
 * annotations: it picks a random set of friends inside the camera bounds and gives each spec its
 * share in list order, writing size, previous size and the animation flag into the marker items.
 * UserMarkerView.scale then reads those fields together with the level's animation spec and
 * display type.
 */
package app.whoo.ui.maps.marker

import androidx.core.view.isVisible
import com.google.android.gms.maps.model.LatLngBounds

/**
 * The spec counts in a level are applied as given against visibleMarkersCount: L4 allows 18 while
 * its specs total 17, so an 18th picked marker keeps its previous size.
 */
enum class ZoomSetting(
    val visibleMarkersCount: Int,
    val sizeSpecs: List<SizeSpec>,
    val markerAnimationSpec: MarkerAnimationSpec,
    val isCheckInMarkerVisible: Boolean,
    val isFocusedMarkerAccessoryVisible: Boolean,
    val isAdVehicleVisible: Boolean,
    val targetMoveThresholds: Int,
    val whatsOnYouDisplayType: WhatsOnYouDisplayType,
) {
    /**
     * The lowest levels give every shown friend the S2 size and allow no animation.
     */
    L0(
        8,
        listOf(
            SizeSpec(Size.Fine.S2(), 8)
        ),
        MarkerAnimationSpec(0, playable = false),
        isCheckInMarkerVisible = false,
        isFocusedMarkerAccessoryVisible = false,
        isAdVehicleVisible = false,
        targetMoveThresholds = 100,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.HIDE
    ),
    L1(
        10,
        listOf(
            SizeSpec(Size.Fine.S2(), 10)
        ),
        MarkerAnimationSpec(0, playable = false),
        isCheckInMarkerVisible = false,
        isFocusedMarkerAccessoryVisible = false,
        isAdVehicleVisible = false,
        targetMoveThresholds = 100,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.HIDE
    ),
    /**
     * L2 splits its 12 markers 7, 3 and 2 across S2, S3 and S4.
     */
    L2(
        12,
        listOf(
            SizeSpec(Size.Fine.S2(), 7),
            SizeSpec(Size.Fine.S3(), 3),
            SizeSpec(Size.Fine.S4(), 2)
        ),
        MarkerAnimationSpec(0, playable = false),
        isCheckInMarkerVisible = false,
        isFocusedMarkerAccessoryVisible = false,
        isAdVehicleVisible = false,
        targetMoveThresholds = 100,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.HIDE
    ),
    /**
     * From L3 some shown friends get a Course size, which UserMarkerView shows as a dot: here 5 of
     * 15.
     */
    L3(
        15,
        listOf(
            SizeSpec(Size.Fine.S2(), 5),
            SizeSpec(Size.Fine.S3(), 2),
            SizeSpec(Size.Fine.S5(), 3),
            SizeSpec(Size.Course.S0(), 5)
        ),
        MarkerAnimationSpec(0, playable = false),
        isCheckInMarkerVisible = false,
        isFocusedMarkerAccessoryVisible = false,
        isAdVehicleVisible = false,
        targetMoveThresholds = 100,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.HIDE
    ),
    /**
     * L4 lowers targetMoveThresholds to 55, the value every higher level keeps.
     */
    L4(
        18,
        listOf(
            SizeSpec(Size.Fine.S2(), 6),
            SizeSpec(Size.Fine.S3(), 2),
            SizeSpec(Size.Fine.S5(), 3),
            SizeSpec(Size.Fine.S6(), 1),
            SizeSpec(Size.Course.S0(), 5)
        ),
        MarkerAnimationSpec(0, playable = false),
        isCheckInMarkerVisible = false,
        isFocusedMarkerAccessoryVisible = false,
        isAdVehicleVisible = false,
        targetMoveThresholds = 55,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.HIDE
    ),
    /**
     * L5 is the first level with animations: 3 playable slots and PREVIEW popups.
     */
    L5(
        24,
        listOf(
            SizeSpec(Size.Fine.S2(), 8),
            SizeSpec(Size.Fine.S3(), 5),
            SizeSpec(Size.Fine.S5(), 4),
            SizeSpec(Size.Fine.S6(), 3),
            SizeSpec(Size.Course.S0(), 4)
        ),
        MarkerAnimationSpec(3, playable = true),
        isCheckInMarkerVisible = false,
        isFocusedMarkerAccessoryVisible = false,
        isAdVehicleVisible = false,
        targetMoveThresholds = 55,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.PREVIEW
    ),
    /**
     * L6 and L7 carry identical values and turn on the check-in marker and focused accessory
     * flags; neither has a Course size.
     */
    L6(
        24,
        listOf(
            SizeSpec(Size.Fine.S2(), 6),
            SizeSpec(Size.Fine.S3(), 4),
            SizeSpec(Size.Fine.S4(), 4),
            SizeSpec(Size.Fine.S5(), 4),
            SizeSpec(Size.Fine.S6(), 6)
        ),
        MarkerAnimationSpec(3, playable = true),
        isCheckInMarkerVisible = true,
        isFocusedMarkerAccessoryVisible = true,
        isAdVehicleVisible = false,
        targetMoveThresholds = 55,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.PREVIEW
    ),
    L7(
        24,
        listOf(
            SizeSpec(Size.Fine.S2(), 6),
            SizeSpec(Size.Fine.S3(), 4),
            SizeSpec(Size.Fine.S4(), 4),
            SizeSpec(Size.Fine.S5(), 4),
            SizeSpec(Size.Fine.S6(), 6)
        ),
        MarkerAnimationSpec(3, playable = true),
        isCheckInMarkerVisible = true,
        isFocusedMarkerAccessoryVisible = true,
        isAdVehicleVisible = false,
        targetMoveThresholds = 55,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.PREVIEW
    ),
    /**
     * The closest level puts all 24 shown friends at S1.
     */
    L8(
        24,
        listOf(
            SizeSpec(Size.Fine.S1(), 24),
        ),
        MarkerAnimationSpec(3, playable = true),
        isCheckInMarkerVisible = true,
        isFocusedMarkerAccessoryVisible = true,
        isAdVehicleVisible = false,
        targetMoveThresholds = 55,
        whatsOnYouDisplayType = WhatsOnYouDisplayType.PREVIEW
    );

    /**
     * Focusing on Me uses a fixed 20; any other focus, null included, uses this level's
     * targetMoveThresholds.
     */
    fun getClusterThresholds(focusedMarker: MarkerItem?) =
        if (focusedMarker is MarkerItem.User.Me) 20 else targetMoveThresholds

    fun assignZoomSizeToFriendMarkers(annotations: Map<Int, ViewAnnotation>, bounds: LatLngBounds) {
        // Only friends whose location lies inside the bounds take part; Me and off-screen markers
        // keep their current size and visibility here.
        val appearedOnCamera = annotations.filter {
            it.value.marker is MarkerItem.User.Friend &&
                    bounds.contains(it.value.marker.location) // マーカーがカメラ内にいる
        }
        // Shuffling makes the choice random when more friends are in view than
        // visibleMarkersCount, so which ones appear can differ between calls.
        var remaining = appearedOnCamera.asSequence().shuffled().take(visibleMarkersCount).toList()
        // Playable slots are shared across all specs, so they go to the first markers handed out,
        // all from the first spec when it is large enough: in L5 the first 3 of the 8 S2 markers.
        var playablePrioritySpots = markerAnimationSpec.playableMarkersCount

        sizeSpecs.forEach { spec ->
            val assignedMarkers = remaining.take(spec.assignableMarkersCount)
            assignedMarkers.forEach {
                it.value.apply {
                    // prevSize records the size held before this call.
                    this.marker.prevSize = this.marker.size
                    this.marker.size = spec.size
                    this.view.isVisible = true
                    if (this.marker is MarkerItem.User) {
                        if (playablePrioritySpots > 0) {
                            this.marker.isAnimationPlayable = true
                            playablePrioritySpots -= 1
                        } else {
                            this.marker.isAnimationPlayable = false
                        }
                    }
                }
            }
            // Entries removed here cannot be taken again by a later spec.
            remaining = remaining.minus(assignedMarkers.toSet())
        }
    }
}
