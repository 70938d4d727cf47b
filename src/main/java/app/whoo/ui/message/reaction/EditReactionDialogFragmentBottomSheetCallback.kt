/*
 * Dismisses the dialog fragment once its bottom sheet is hidden, and ignores sliding.
 */
package app.whoo.ui.message.reaction

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class EditReactionDialogFragmentBottomSheetCallback(private val fragment: EditReactionDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // Allowing state loss lets the dismissal go through even after the fragment's state is
            // saved; every other state does nothing.
            BottomSheetBehavior.STATE_HIDDEN -> fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
