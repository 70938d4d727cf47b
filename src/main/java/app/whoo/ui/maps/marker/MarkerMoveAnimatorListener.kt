/*
 * When a marker's move animation ends, this listener commits the target location, reclusters only
 * if the marker now lies inside the margin-extended visible bounds, and detaches the animator's
 * update listeners.
 */
package app.whoo.ui.maps.marker

import android.animation.Animator
import android.animation.ValueAnimator

import com.google.android.gms.maps.model.LatLng

internal class MarkerMoveAnimatorListener(
    private val marker: MarkerItem,
    private val target: LatLng,
    private val manager: ClusterItemManager,
    private val animator: ValueAnimator,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) {
        marker.location = target

        if (with(manager) { marker.isInVisibleBounds(boundsWithMargin()) }) {
            manager.cluster()
        }

        // Drops the update listeners so the finished animator stops calling them.
        animator.removeAllUpdateListeners()
    }
}
