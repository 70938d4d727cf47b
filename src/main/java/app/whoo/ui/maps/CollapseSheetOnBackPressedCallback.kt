/*
 * Enabled at construction, so while registered it consumes each back press and sets the given
 * bottom sheet behavior to hidden.
 */
package app.whoo.ui.maps

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CollapseSheetOnBackPressedCallback(private val bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
