/*
 * Animation listener that hides the stamp count view with GONE when its animation ends, also
 * freeing its layout space; start and repeat events are ignored.
 */
package app.whoo.ui.maps

import android.view.View
import android.view.animation.Animation
import app.whoo.ui.StampCountTextView

class StampCountAnimationListener(private val view: StampCountTextView) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }
}
