/*
 * Cleans up after one spreading stamp: when its animator set ends, the shared container rotation
 * is stopped if the fragment reports every animation done, and the stamp image is removed.
 */
package app.whoo.ui.stamp

import android.animation.Animator
import android.animation.AnimatorSet
import android.widget.ImageView

/**
 * スタンプが広がっていくアニメーションが完了したら、
 * 全てのアニメーションが終わっていれば回転アニメーションを止め、スタンプ画像の Image View を削除する。
 */
class SpreadStampAnimationListener(
    private val animatorSet: AnimatorSet,
    private val stampFragment: StampFragment,
    private val containerRotationAnimatorSet: AnimatorSet,
    private val animateStamp: ImageView
) :
    Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        if (animation == animatorSet) {
            // Cancelling depends on isAllAnimationsEnded, so while other spreads are still running
            // the rotation keeps going.
            if (stampFragment.isAllAnimationsEnded(animatorSet)) {
                containerRotationAnimatorSet.cancel()
            }

            // The removal is posted to the area's queue, so it runs after this callback returns.
            stampFragment.binding.spreadStampArea.post {
                stampFragment.binding.spreadStampArea.removeView(
                    animateStamp
                )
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
