/*
 * Removes the temporary center stamp image once its whole animator set finishes, while the other
 * three callbacks do nothing.
 */
package app.whoo.ui.stamp

import android.animation.Animator
import android.animation.AnimatorSet
import android.widget.ImageView

/**
 * 中央のスタンプのアニメーションが終わったらビューを削除する
 */
class CenterAnimationListener(
    private val animatorSet: AnimatorSet,
    private val stampFragment: StampFragment,
    private val centerAnimateStamp: ImageView
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Only the end of the set itself counts, and end events from any other animator reporting
        // here are ignored.
        if (animation == animatorSet) {
            // The removal is posted to the container's message queue, so it runs after this
            // callback returns.
            stampFragment.binding.centerStampArea.post {
                stampFragment.binding.centerStampArea.removeView(centerAnimateStamp)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
