/*
 * Animates a TextView that shows a running count of sent stamps. Each call with a count sets the
 * text and sizes it by magnitude, and a null count fades the view out and then hides it. Count 1
 * drops the view in from above and zeroes the stored offsets. Any other count adds an offset
 * chosen by its last digit onto translation and rotation values kept in fields, then animates from
 * the old values to the new ones. The path the view follows therefore depends on the sequence of
 * counts passed to the same instance.
 */
package app.whoo.ui.stamp

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView

class StampEvent {
    companion object {
        /**
         * Duration of each count's move; isLast swaps in the shorter value below.
         */
        const val SENDING_STAMP_COUNT_ANIMATION_DURATION: Long = 50L
        const val SENDING_STAMP_COUNT_ANIMATION_LAST_DURATION: Long = 20L
        /**
         * Applied to the translationX and translationY properties, which are in pixels, so one
         * step is 50 px whatever the screen density.
         */
        const val SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE: Float = 50f
        const val SENDING_STAMP_COUNT_ANIMATION_ROTATION_VALUE: Float = 10f
        const val SENDING_STAMP_COUNT_ANIMATION_ROTATION_MINUS_VALUE: Float = -10f

        const val SENDING_ANIMATION_PROPERTY_NAME_TRANSLATION_X: String = "translationX"
        const val SENDING_ANIMATION_PROPERTY_NAME_TRANSLATION_Y: String = "translationY"
        const val SENDING_ANIMATION_PROPERTY_NAME_ROTATION: String = "rotation"
        const val SENDING_ANIMATION_VALUE_ZERO: Float = 0f

        /**
         * With RELATIVE_TO_PARENT, -1 places the start one full parent height above the resting
         * position.
         */
        const val SENDING_ANIMATION_FIRST_MOVING_FROM_Y_VALUE: Float = -1f
        const val SENDING_ANIMATION_FIRST_DURATION: Long = 100L

        /**
         * Fade-out time for a null count, after which the view is set to GONE.
         */
        const val STAMP_ANIMATION_FADE_OUT_TIME: Long = 2000L
        const val FROM_ALPHA: Float = 1f
        const val TO_ALPHA: Float = 0f
    }

    /**
     * Cumulative offsets shared across calls; each call's animators start from these values and
     * end at the updated ones.
     */
    private var translateX: Float = SENDING_ANIMATION_VALUE_ZERO
    private var translateY: Float = SENDING_ANIMATION_VALUE_ZERO
    private var rotate: Float = SENDING_ANIMATION_VALUE_ZERO

    fun showSendStampCountAnimation(textView: TextView, count: Int?, isLast: Boolean = false) {
        if (count != null) {
            textView.text = count.toString()

            // getAnimation only returns an Animation started with startAnimation, such as the
            // drop-in or the fade-out; ObjectAnimators from earlier counts are not reached here.
            // Cancelling before showing the view lets a new count interrupt a fade in progress.
            textView.animation?.apply { cancel() }
            textView.visibility = View.VISIBLE
            // The size is computed in pixels, so the unit passed must be PX to avoid scaling it
            // again.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeByCount(count))

            // Taken before setSendStampCountAnimationValues changes the fields, so each animator
            // runs from the previous pose to the new one.
            val prevRotate = rotate
            val prevTranslateX = translateX
            val prevTranslateY = translateY

            val duration = if (isLast) SENDING_STAMP_COUNT_ANIMATION_LAST_DURATION
            else SENDING_STAMP_COUNT_ANIMATION_DURATION

            when (count) {
                1 -> {
                    TranslateAnimation(
                        Animation.RELATIVE_TO_PARENT,
                        SENDING_ANIMATION_VALUE_ZERO,
                        Animation.RELATIVE_TO_PARENT,
                        SENDING_ANIMATION_VALUE_ZERO,
                        Animation.RELATIVE_TO_PARENT,
                        SENDING_ANIMATION_FIRST_MOVING_FROM_Y_VALUE,
                        Animation.RELATIVE_TO_PARENT,
                        SENDING_ANIMATION_VALUE_ZERO
                    ).apply {
                        this.duration = SENDING_ANIMATION_FIRST_DURATION
                    }.let { textView.startAnimation(it) }
                    // Only the translations are zeroed; rotate keeps its last value, and the next
                    // count's rotation animates from it.
                    translateX = SENDING_ANIMATION_VALUE_ZERO
                    translateY = SENDING_ANIMATION_VALUE_ZERO
                }
                else -> {
                    setSendStampCountAnimationValues(count)
                    ObjectAnimator.ofFloat(
                        textView,
                        SENDING_ANIMATION_PROPERTY_NAME_ROTATION,
                        prevRotate,
                        rotate
                    ).let {
                        startToSendStampCountAnimation(
                            duration,
                            ObjectAnimator.ofFloat(
                                textView,
                                SENDING_ANIMATION_PROPERTY_NAME_TRANSLATION_X,
                                prevTranslateX,
                                translateX
                            ),
                            ObjectAnimator.ofFloat(
                                textView,
                                SENDING_ANIMATION_PROPERTY_NAME_TRANSLATION_Y,
                                prevTranslateY,
                                translateY
                            ),
                            it
                        )
                    }
                }
            }
        } else {
            AlphaAnimation(FROM_ALPHA, TO_ALPHA)
                .apply {
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            textView.visibility = View.GONE
                        }
                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    duration = STAMP_ANIMATION_FADE_OUT_TIME
                }.run { textView.startAnimation(this) }
        }
    }

    /**
     * Each animator gets the same duration and its own interpolator and is started in turn within
     * this call, so rotation and both translations run together.
     */
    private fun startToSendStampCountAnimation(duration: Long, vararg animator: ObjectAnimator) {
        animator.forEach {
            it.duration = duration
            it.interpolator = AccelerateDecelerateInterpolator()
            it.start()
        }
    }

    private fun setSendStampCountAnimationValues(count: Int) {
        // Milestone counts are lifted an extra half step
        val addValue: Float = if (arrayOf(50, 100, 200, 500, 1000).contains(count))
            SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE.div(2)
        else SENDING_ANIMATION_VALUE_ZERO

        // Kotlin's % keeps the sign, so negative counts match no branch and leave every value
        // unchanged. Traced from (0, 0): 2 gives (-50, 50) at -10°, 3 gives (-100, 100), 4 gives
        // (-50, 50) at 10°, 5 gives (0, 0), 6 gives (-50, 50) at -10°, 7 gives (-100, 0), 8 gives
        // (-50, 50), 9 leaves it at 10°, and 0 returns to (0, 0). Each run from digit 2 to digit 0
        // therefore ends where it began.
        when (count % 10) {
            1 -> {
                rotate = SENDING_STAMP_COUNT_ANIMATION_ROTATION_VALUE
                translateY -= addValue
            }
            2 -> {
                rotate = SENDING_STAMP_COUNT_ANIMATION_ROTATION_MINUS_VALUE
                translateX -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            3 -> {
                translateX -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            4 -> {
                rotate = SENDING_STAMP_COUNT_ANIMATION_ROTATION_VALUE
                translateX += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            5 -> {
                translateX += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            6 -> {
                rotate = SENDING_STAMP_COUNT_ANIMATION_ROTATION_MINUS_VALUE
                translateX -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            7 -> {
                translateX -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            8 -> {
                translateX += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
            9 -> {
                rotate = SENDING_STAMP_COUNT_ANIMATION_ROTATION_VALUE
                translateY -= addValue
            }
            // At a milestone ending in 0, Y also drops by 25, and the drop stays in the stored
            // offset: starting a decade at (0, 0), count 50 ends at (0, -25), and later counts
            // build on that until count 1 resets it.
            0 -> {
                translateX += SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= SENDING_STAMP_COUNT_ANIMATION_TRANSITION_VALUE
                translateY -= addValue
            }
        }
    }

    /**
     * Steps the size at milestone counts and converts dp with the system display metrics, not the
     * view's context. For example, 120 at density 3 gives 40 dp, or 120 px. Negative counts miss
     * every range that starts at 0 and get the else size of 55 dp.
     */
    private fun getTextSizeByCount(count: Int): Float =
        when (count) {
            in 0 until 50 -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25f, Resources.getSystem().displayMetrics)
            in 50 until 100 -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics)
            in 100 until 200 -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, Resources.getSystem().displayMetrics)
            in 200 until 500 -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45f, Resources.getSystem().displayMetrics)
            in 500 until 1000 -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics)
            else -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55f, Resources.getSystem().displayMetrics)
        }
}
