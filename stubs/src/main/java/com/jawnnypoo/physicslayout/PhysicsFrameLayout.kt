/*
 * Stand-in for the PhysicsLayout library (com.jawnnypoo.physicslayout), which no package registry
 * serves here. A FrameLayout whose children fall, collide and can be thrown: it lays them out as a
 * FrameLayout does (margins give the starting places), then hands them to its [physics], which
 * moves them with JBox2D while the layout is attached to a window.
 */
package com.jawnnypoo.physicslayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class PhysicsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val physics = Physics(this)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        physics.onSizeChanged(w, h)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        physics.onLayout()
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        physics.onViewRemoved(child)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        physics.start()
    }

    override fun onDetachedFromWindow() {
        physics.stop()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        physics.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean =
        physics.onTouchEvent(event) || super.onTouchEvent(event)
}
