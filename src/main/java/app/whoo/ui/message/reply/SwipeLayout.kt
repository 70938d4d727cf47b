/*
 * Tracks one gesture at a time. onInterceptTouchEvent watches moves that reach a child and takes
 * the gesture once a move is beyond the touch slop and more horizontal than vertical. onTouchEvent
 * then shifts every child by the clamped finger distance, gives haptic feedback when the threshold
 * is crossed, and on ACTION_UP past the threshold runs the action. isSwiping and isPastThreshold
 * are shared by both methods and reset on UP or CANCEL, and the parent is told not to intercept
 * while a swipe is under way.
 */
package app.whoo.ui.message.reply

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * Holds a message. A horizontal swipe of the message slides it along with the finger; once it
 * has moved past the threshold, letting go runs the action set by setOnAction (reply to the
 * message) and the message springs back. Vertical moves are left to the list.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Pixels a finger may move before the move counts as a drag rather than a tap.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * 64 dp in pixels. At density 3 this is 192 px, and MAX_STRETCH caps the offset at 288 px
     * either way.
     */
    private val threshold = resources.displayMetrics.density * THRESHOLD_DP
    private var action: (() -> Unit)? = null
    /**
     * Set on ACTION_DOWN in both methods; dx and dy are measured from here.
     */
    private var downX = 0f
    private var downY = 0f
    private var isSwiping = false
    private var isPastThreshold = false

    fun setOnAction(action: () -> Unit) {
        this.action = action
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                isSwiping = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // Example with slop 8: dx 20 and dy 5 starts a swipe, while dx 20 and dy 30 does
                // not, which leaves vertical scrolling to the list.
                if (!isSwiping && abs(dx) > touchSlop && abs(dx) > abs(dy)) {
                    isSwiping = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        // Returning true takes the gesture from the child, which gets ACTION_CANCEL; the events
        // that follow go to onTouchEvent.
        return isSwiping
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // This runs only when no child took the down event. Returning true keeps the rest of
            // the gesture coming here.
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                // Unlike the intercept path, only horizontal distance is checked here.
                if (!isSwiping && abs(dx) > touchSlop) {
                    isSwiping = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isSwiping) {
                    // Example at threshold 192: a dx of 400 is clamped to 288, and a dx of -100
                    // stays -100.
                    val offset = dx.coerceIn(-threshold * MAX_STRETCH, threshold * MAX_STRETCH)
                    setChildrenTranslation(offset)
                    val past = abs(offset) >= threshold
                    // Feedback fires only on the move that crosses the threshold. Dropping back
                    // below it resets the flag, so a later crossing fires again.
                    if (past && !isPastThreshold) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    isPastThreshold = past
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture never runs the action, even past the threshold.
                if (isSwiping && isPastThreshold && event.actionMasked == MotionEvent.ACTION_UP) {
                    action?.invoke()
                }
                isSwiping = false
                isPastThreshold = false
                parent?.requestDisallowInterceptTouchEvent(false)
                for (index in 0 until childCount) {
                    // Each child animates back to 0 over 150 ms, whether or not the action ran.
                    getChildAt(index).animate().translationX(0f).setDuration(SPRING_BACK_MILLIS).start()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun setChildrenTranslation(offset: Float) {
        for (index in 0 until childCount) getChildAt(index).translationX = offset
    }

    private companion object {
        const val THRESHOLD_DP = 64f
        const val MAX_STRETCH = 1.5f
        const val SPRING_BACK_MILLIS = 150L
    }
}
