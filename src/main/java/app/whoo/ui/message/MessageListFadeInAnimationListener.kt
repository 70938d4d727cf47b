/*
 * Handles the fade-in of the new-message list container: it shows the container when the animation
 * starts and, when it ends, sets scrolling to false and list visibility to true in the view model.
 */
package app.whoo.ui.message

import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout

class MessageListFadeInAnimationListener(
    private val newMessageListContainer: FrameLayout,
    private val fragment: MessageListFragment
) : Animation.AnimationListener {
    override fun onAnimationStart(it: Animation?) {
        // Made visible at the start so the fade can be seen from its first frame.
        newMessageListContainer.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(it: Animation?) {
        fragment.viewModel.isNewMessageScrolling.value = false
        fragment.viewModel.newMessageListVisibility.value = true
    }

    override fun onAnimationRepeat(it: Animation?) {}
}
