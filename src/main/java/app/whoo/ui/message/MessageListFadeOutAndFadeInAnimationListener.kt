/*
 * Chains two animations: when the fade-out this listener is attached to ends, it starts the
 * fade-in set on the new-message list; start and repeat are ignored.
 */
package app.whoo.ui.message

import android.view.animation.Animation
import android.view.animation.AnimationSet
import androidx.recyclerview.widget.RecyclerView

class MessageListFadeOutAndFadeInAnimationListener(
    private val newMessageList: RecyclerView,
    private val setFadeIn: AnimationSet
) : Animation.AnimationListener {
    override fun onAnimationEnd(it: Animation?) {
        newMessageList.startAnimation(setFadeIn)
    }

    override fun onAnimationRepeat(it: Animation?) {}
    override fun onAnimationStart(it: Animation?) {}
}
