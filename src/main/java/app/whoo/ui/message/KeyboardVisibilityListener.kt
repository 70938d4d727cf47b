/*
 * Reports the soft keyboard as open or closed into the fragment's view model, checked on every
 * global layout pass. The view model is written only when the result differs from the last state
 * reported.
 */
package app.whoo.ui.message

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver

class KeyboardVisibilityListener(
    private val parentView: View,
    private val fragment: MessageListFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val rect = Rect()
    /**
     * Threshold in dp, converted to pixels on each pass. At density 2.0 it becomes 296 px, so a
     * 2000 px root with a 1100 px visible frame counts as open.
     */
    private val estimatedKeyboardDp = 148F
    private var alreadyOpen: Boolean = false

    override fun onGlobalLayout() {
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            estimatedKeyboardDp,
            parentView.resources.displayMetrics
        )).toInt().let { estimatedKeyboardHeight ->
            parentView.getWindowVisibleDisplayFrame(rect)
            // The keyboard counts as open when the visible frame is at least the estimated keyboard height shorter than the root view
            parentView.rootView.height.minus(rect.bottom.minus(rect.top)).let { heightDifference ->
                heightDifference >= estimatedKeyboardHeight
            }.let { isShown ->
                if (isShown == alreadyOpen) {
                    // Passes that keep the same state return early. Since alreadyOpen starts
                    // false, a first pass with the keyboard closed writes nothing.
                    return
                }

                alreadyOpen = isShown
                fragment.viewModel.keyboardVisibility.value = isShown
            }
        }
    }
}
