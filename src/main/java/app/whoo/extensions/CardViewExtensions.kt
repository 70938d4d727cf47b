/*
 * Gives a CardView press feedback: it shrinks to 90% about its center on touch-down, grows back on
 * release, and only then runs the caller's action. The touch listener drives both animations, and
 * the release path runs in the given lifecycle scope so the delayed callback is tied to that
 * lifecycle.
 */
package app.whoo.extensions

import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CardView.setScaleAnimation(coroutineScope: LifecycleCoroutineScope, onActionUp: () -> Unit) {
    this.setOnTouchListener { view, motionEvent: MotionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                val animation = ScaleAnimation(
                    1.0f,
                    0.9f,
                    1.0f,
                    0.9f,
                    Animation.RELATIVE_TO_SELF,
                    .5f,
                    Animation.RELATIVE_TO_SELF,
                    .5f
                )
                animation.duration = 150L
                animation.repeatCount = 0
                // fillAfter keeps the card at 90% after the 150 ms shrink until release or cancel
                // replaces or clears the animation.
                animation.fillAfter = true
                view.startAnimation(animation)
            }
            MotionEvent.ACTION_UP -> {
                coroutineScope.launch {
                    val animation = ScaleAnimation(
                        0.9f,
                        1.0f,
                        0.9f,
                        1.0f,
                        Animation.RELATIVE_TO_SELF,
                        .5f,
                        Animation.RELATIVE_TO_SELF,
                        .5f
                    )
                    animation.duration = 150L
                    animation.repeatCount = 0
                    animation.fillAfter = true
                    view.startAnimation(animation)

                    // Waiting 200 ms, longer than the 150 ms grow-back, lets the card reach full
                    // size before the action runs; if the scope is cancelled during the wait,
                    // onActionUp is skipped.
                    delay(200)
                    onActionUp()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Clearing the animation drops the fillAfter scale, so the card snaps straight
                // back to full size with no callback.
                view.clearAnimation()
            }
            else -> {
                // Other actions, such as MOVE, are not consumed.
                return@setOnTouchListener false
            }
        }

        // Returning true consumes down, up and cancel, so the view's own onTouchEvent does not see
        // them and any click listener on it is not triggered by these touches.
        true
    }
}
