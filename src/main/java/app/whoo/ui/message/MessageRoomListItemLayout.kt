/*
 * Lays out a swipeable list row from two children: a content view (no layout_gravity) and a menu
 * view (layout_gravity right) that the content uncovers as it slides left. Touches go through
 * processTouchEvent from both onInterceptTouchEvent and onTouchEvent; once a horizontal swipe
 * passes the touch slop, the ViewDragHelper captures the content and ViewDragCallback clamps,
 * follows and settles it. Every content move updates onScreen, the fraction of the menu uncovered,
 * which onLayout uses to restore the offset after relayout. openMenuState follows open/close
 * animations and decides which touches may start a drag.
 */
package app.whoo.ui.message

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MessageRoomListItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Assigned in onMeasure from the children's gravity, so both stay null until the first measure
     * pass.
     */
    private var contentView: View? = null
    private var menuView: View? = null
    private var initMenuView: Boolean = false
    /**
     * Fraction of the menu width uncovered, from 0 (closed) to 1 (fully open). Example: menu 100px
     * wide and content right edge 60px short of the inner right edge gives 0.6.
     */
    var onScreen: Float = 0f
    var isSwipeable: Boolean = true
    private val vc: ViewConfiguration
    private val matchParentChildren: ArrayList<View>

    private var isDragging: Boolean = false
    private var downX: Int = 0
    private var downY: Int = 0
    /**
     * True while the current gesture has stayed within the touch slop of its down point; a tap
     * like this closes the menu on release.
     */
    private var autoClosePending: Boolean = false
    private val mSlop: Int
    private val mMinFlingVelocity: Int
    private val dragHelper: ViewDragHelper

    private var openMenuState: OpenMenuState = OpenMenuState.STATE_IDLE

    init {
        vc = ViewConfiguration.get(context)
        matchParentChildren = ArrayList<View>(1)
        mSlop = vc.scaledTouchSlop
        mMinFlingVelocity = vc.scaledMinimumFlingVelocity
        dragHelper = ViewDragHelper.create(this, ViewDragCallback())
        openMenuState = OpenMenuState.STATE_IDLE
    }

    fun closeMenu() {
        closeActiveMenu()
    }

    /**
     * Slides the content back to paddingLeft; computeScroll drives the animation after the
     * invalidate. With no menu there is nothing to slide, so the state just drops to idle.
     */
    private fun closeActiveMenu() {
        if (menuView == null) {
            openMenuState = OpenMenuState.STATE_IDLE
            return
        }

        if (contentView == null) {
            return
        }

        openMenuState = OpenMenuState.STATE_CLOSING
        dragHelper.smoothSlideViewTo(contentView!!, paddingLeft, contentView!!.top)
        invalidate()
    }

    private fun openActiveMenu() {
        if (menuView == null) {
            openMenuState = OpenMenuState.STATE_IDLE
            return
        }

        if (contentView == null) {
            return
        }

        val mv = menuView
        if (mv == null) {
            return
        }

        // Open position puts the content's left edge one menu width left of the padding, the same
        // lower bound used in clampViewPositionHorizontal.
        val contentLeft = -mv.width + paddingLeft
        openMenuState = OpenMenuState.STATE_OPENING
        dragHelper.smoothSlideViewTo(contentView!!, contentLeft, contentView!!.top)
        invalidate()
    }

    /**
     * Runs on each drag-helper state change. Only idle is handled: exactly 1f means the content
     * rests fully open, and any other value counts as idle, including a half-swiped rest.
     */
    private fun updateMenuState(activeState: Int) {
        val state = activeState
        if (state == ViewDragHelper.STATE_IDLE) {
            openMenuState = if (onScreen == 1f) OpenMenuState.STATE_OPENED else OpenMenuState.STATE_IDLE
        }
    }

    /**
     * Decides once per gesture whether to start dragging. When the menu is open or opening, a
     * touch on the content drags at once with no slop check, and a touch on the menu needs a
     * horizontal swipe past the slop in either direction. Otherwise only a leftward swipe past the
     * slop, more horizontal than vertical, starts a drag, and only when a menu exists.
     */
    private fun checkCanDrag(ev: MotionEvent) {
        if (isDragging) {
            return
        }
        val dt = ev.x.toInt() - downX
        val dy = ev.y.toInt() - downY
        val slopReverse = -mSlop

        val preconditionLeftSwipe = dt < slopReverse && abs(dt) > abs(dy)
        // Example: slop 8; dx -20, dy 5 is a left swipe; dx 12, dy 15 is neither.
        val preconditionRightSwipe = dt > mSlop && dt > abs(dy)

        if (openMenuState == OpenMenuState.STATE_OPENED || openMenuState == OpenMenuState.STATE_OPENING) {
            if (isTouchContent(downX, downY)) {
                isDragging = true
            } else if (isTouchMenu(downX, downY)) {
                isDragging = preconditionLeftSwipe || preconditionRightSwipe
            }
        } else {
            if (preconditionLeftSwipe) {
                isDragging = menuView != null
            }
        }

        if (isDragging) {
            // The drag helper needs a synthetic down event to start capturing
            val down = MotionEvent.obtain(ev)
            down.action = MotionEvent.ACTION_DOWN
            dragHelper.processTouchEvent(down)
            down.recycle()
        }
    }

    private fun processTouchEvent(ev: MotionEvent) {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Every new gesture starts as a possible tap until movement proves otherwise.
                autoClosePending = true
            }

            MotionEvent.ACTION_MOVE -> {
                val oldDrag = isDragging
                checkCanDrag(ev)
                if (isDragging) {
                    dragHelper.processTouchEvent(ev)
                }
                // On the first move that starts a drag, the parent is stopped from intercepting,
                // for example a scrolling list. A cancel also goes to this view's own
                // View.onTouchEvent to clear any pressed or click state from the down event.
                if (!oldDrag && isDragging) {
                    requestDisallowInterceptTouchEvent(true)

                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.onTouchEvent(cancel)
                    cancel.recycle()
                }
                detectAlwaysInTapRegion(ev)
            }

            // Ending the drag hands the release to the helper, which calls onViewReleased to pick
            // open or closed. Parent interception is allowed again after that.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (isDragging) {
                    dragHelper.processTouchEvent(ev)
                    isDragging = false
                    requestDisallowInterceptTouchEvent(false)
                }

                // A release still within the slop closes the menu, so tapping an open row closes
                // it.
                if (autoClosePending) {
                    closeActiveMenu()
                }

                autoClosePending = false
            }

            else -> {
                if (isDragging) {
                    dragHelper.processTouchEvent(ev)
                }
            }
        }
    }

    /**
     * Compares squared distances to avoid a square root. Example: slop 8 allows up to 64; a move
     * of (6, 6) gives 72, so the gesture is no longer a tap.
     */
    private fun detectAlwaysInTapRegion(ev: MotionEvent) {
        val dx = (ev.x - downX).toInt()
        val dy = (ev.y - downY).toInt()
        if (dx * dx + dy * dy > mSlop * mSlop) {
            autoClosePending = false
        }
    }

    private fun isTouchContent(x: Int, y: Int): Boolean {
        if (contentView == null) {
            return false
        }
        return contentView == dragHelper.findTopChildUnder(x, y)
    }

    private fun isTouchMenu(x: Int, y: Int): Boolean {
        if (menuView == null) {
            return false
        }
        return menuView == dragHelper.findTopChildUnder(x, y)
    }

    /**
     * Returns true to keep receiving the rest of the gesture once this view gets the down event.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeable) {
            return false
        }
        processTouchEvent(ev)
        return true
    }

    /**
     * Children get events until a drag begins; returning true from then on takes the gesture away
     * from them.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isSwipeable) {
            return false
        }
        processTouchEvent(ev)
        return isDragging
    }

    /**
     * Called on every content position change. It recomputes onScreen and keeps the menu's left
     * edge against the content's right edge. Example: inner right 400, content right 340, menu 100
     * gives onScreen 0.6.
     */
    private fun setContentViewOffset() {
        if (contentView == null) {
            return
        }

        val mv = menuView
        if (mv == null) {
            return
        }

        val distance = (right - left - paddingRight - contentView!!.right).toFloat()
        val onScreenDivider = distance / mv.width
        updateMenuView(mv, contentView!!.right, right - left - paddingRight)
        if (onScreen != onScreenDivider) {
            onScreen = onScreenDivider
        }
    }

    private fun updateMenuView(menuView: View, left: Int, right: Int) {
        // The menu stays visible only while the content's right edge is short of the inner right
        // edge, so it is hidden when fully closed.
        menuView.visibility = if (right - left > 0) View.VISIBLE else View.INVISIBLE
        menuView.layout(left, menuView.top, left + menuView.width, menuView.bottom)
    }

    /**
     * Moves the content one animation step at a time for smoothSlideViewTo and reposts until
     * settling ends.
     */
    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    /**
     * A row detached mid-close, as in a recycled list, is snapped fully closed and onScreen reset,
     * so the next layout does not restore a half-open offset.
     */
    override fun onDetachedFromWindow() {
        if (openMenuState == OpenMenuState.STATE_CLOSING) {
            dragHelper.abort()
            contentView?.let {
                onScreen = 0f
                val offX = paddingLeft - it.left
                ViewCompat.offsetLeftAndRight(it, offX)
            }
        }
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        var maxHeight = 0
        var childState = 0
        val count = childCount
        // Like FrameLayout, match-parent children need a second pass only when this view's own
        // size is not exact in both directions.
        val measureMatchParentChildren = !(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY &&
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
        matchParentChildren.clear()

        for (i in 0 until count) {
            val child = getChildAt(i)
            val rawLp = child.layoutParams as LayoutParams
            // Children are sorted by gravity as they are measured. If several share a gravity, the
            // last one wins.
            if (rawLp.gravity == Gravity.NO_GRAVITY) {
                contentView = child
            }

            val layoutDirection = ViewCompat.getLayoutDirection(child)
            val gravity: Int = GravityCompat.getAbsoluteGravity(rawLp.gravity, layoutDirection)
            if (gravity == Gravity.RIGHT) {
                menuView = child
            }

            if (child.visibility != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                maxWidth = max(maxWidth, child.measuredWidth)
                maxHeight = max(maxHeight, child.measuredHeight)
                childState = combineMeasuredStates(childState, child.measuredState)
                if (measureMatchParentChildren) {
                    if (rawLp.width == ViewGroup.LayoutParams.MATCH_PARENT || rawLp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                        matchParentChildren.add(child)
                    }
                }
            }
        }

        // Hides the menu once, on the first measure, so it does not show before any swipe.
        if (!initMenuView) {
            menuView?.visibility = INVISIBLE
            initMenuView = true
        }

        maxWidth += paddingLeft + paddingRight
        maxHeight += paddingTop + paddingBottom

        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, childState),
            resolveSizeAndState(maxHeight, heightMeasureSpec, childState)
        )

        val matchParentChildrenSize = matchParentChildren.size
        // Re-measures match-parent children against the resolved size, but only when there is more
        // than one of them.
        if (matchParentChildrenSize > 1) {
            for (i in 0 until matchParentChildrenSize) {
                val child = matchParentChildren[i]
                val lp = child.layoutParams

                val childWidthMeasureSpec: Int
                childWidthMeasureSpec = if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    val width = max(0, measuredWidth - paddingLeft - paddingRight)
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                } else {
                    getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight, lp.width)
                }

                val childHeightMeasureSpec: Int
                childHeightMeasureSpec = if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    val height = max(0, measuredHeight - paddingTop - paddingBottom)
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                } else {
                    getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom, lp.height)
                }

                child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val parentLeft = paddingLeft
        val parentRight = r - l - paddingRight

        val parentTop = paddingTop
        val parentBottom = b - t - paddingBottom

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) {
                continue
            }

            val width = child.measuredWidth
            val height = child.measuredHeight
            val lp = child.layoutParams as LayoutParams

            var childLeft: Int
            var childTop: Int

            // Side-gravity children are placed just outside the visible area
            val layoutDirection = ViewCompat.getLayoutDirection(this)
            val gravity: Int = GravityCompat.getAbsoluteGravity(lp.gravity, layoutDirection)
            // Only exact absolute LEFT or RIGHT counts as a side child. Combined values such as
            // RIGHT|CENTER_VERTICAL fall to the else branch and start at parentLeft.
            when (gravity) {
                Gravity.LEFT -> childLeft = parentLeft - width
                Gravity.RIGHT -> childLeft = parentRight + width
                else -> childLeft = parentLeft
            }

            // The vertical choice reads the raw gravity, so only plain CENTER_VERTICAL or BOTTOM
            // move the child down.
            when (lp.gravity) {
                Gravity.CENTER_VERTICAL -> childTop = parentTop + (parentBottom - parentTop - height) / 2
                Gravity.BOTTOM -> childTop = parentBottom - height
                else -> childTop = parentTop
            }

            child.layout(childLeft, childTop, childLeft + width, childTop + height)
        }

        // Restore the current swipe offset after re-layout
        contentView?.let {
            val mv = menuView
            if (mv != null) {
                // Re-applies the swipe offset that layout just cleared. Example: menu 120,
                // onScreen 0.5 moves the content 60px left, and the menu then follows its right
                // edge.
                val offX = -(mv.width * onScreen).toInt()
                ViewCompat.offsetLeftAndRight(it, offX)
                updateMenuView(mv, it.right, parentRight)
            }
        }
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return LayoutParams(p)
    }

    /**
     * Rejects plain ViewGroup.LayoutParams so that every cast to this LayoutParams in measure and
     * layout holds.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams && super.checkLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return LayoutParams(context, attrs)
    }

    private enum class OpenMenuState {
        STATE_IDLE, STATE_OPENED, STATE_OPENING, STATE_CLOSING
    }

    class LayoutParams : ViewGroup.LayoutParams {
        var gravity: Int = 0

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source) {
            if (source is LayoutParams) {
                gravity = source.gravity
            }
        }

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            // Reads android:layout_gravity; with none set it stays NO_GRAVITY, which marks the
            // content child.
            val a = c.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_gravity))
            gravity = a.getInt(0, Gravity.NO_GRAVITY)
            a.recycle()
        }
    }

    private inner class ViewDragCallback : ViewDragHelper.Callback() {
        /**
         * Only the content moves; touches starting on the menu never capture it directly.
         */
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == contentView
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            setContentViewOffset()
        }

        override fun onViewDragStateChanged(state: Int) {
            updateMenuState(state)
        }

        /**
         * Keeps the content between fully open and fully closed. Example: padding 16, menu 120
         * allows left from -104 to 16. Without a menu the content does not move.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val mv = menuView
            if (mv == null) {
                return child.left
            }

            val menuLeftBound = paddingLeft - mv.width
            return min(max(left, menuLeftBound), paddingLeft)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return child.top
        }

        /**
         * A fast fling decides the direction by its sign; otherwise the content opens if more than
         * half of the menu is uncovered (0.6 opens, 0.5 closes).
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            if (xvel < -mMinFlingVelocity) {
                openActiveMenu()
            } else if (xvel > mMinFlingVelocity) {
                closeActiveMenu()
            } else {
                if (onScreen > 0.5f) {
                    openActiveMenu()
                } else {
                    closeActiveMenu()
                }
            }
        }
    }
}
