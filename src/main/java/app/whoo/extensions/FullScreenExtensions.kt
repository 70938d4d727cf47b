/*
 * Sizes a BottomSheetDialogFragment's sheet from the display height, giving it a peek height and a
 * taller limit it can stretch to. The behavior's heights and the caller's callbacks are set at
 * once. The sheet container's height and the starting state are applied in the dialog's show
 * listener. Nothing happens unless the fragment's dialog exists and is a BottomSheetDialog.
 */
package app.whoo.extensions

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows the sheet over [background] at [heightRatio] of the display height; dragging it up
 * stretches it to [maxHeightRatio] of the display. [onStateChanged] and [onSlide] follow the
 * sheet's moves (the sheet view, then its new state or slide offset).
 */
fun BottomSheetDialogFragment.fullScreen(
    background: Drawable?,
    heightRatio: Float,
    maxHeightRatio: Float,
    onStateChanged: (View, Int) -> Unit = { _, _ -> },
    onSlide: (View, Float) -> Unit = { _, _ -> },
) {
    // Returns quietly when there is no dialog yet or the dialog is of another kind.
    val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
    background?.let { bottomSheetDialog.window?.setBackgroundDrawable(it) }
    val displayHeight = resources.displayMetrics.heightPixels
    val peekHeight = (displayHeight * heightRatio).toInt()
    // maxOf keeps the stretch height at least the peek height. With heightRatio 0.6 and
    // maxHeightRatio 0.4 on a 2000-pixel display, peek and max are both 1200.
    val maxHeight = (displayHeight * maxOf(heightRatio, maxHeightRatio)).toInt()
    val behavior = bottomSheetDialog.behavior
    behavior.peekHeight = peekHeight
    behavior.maxHeight = maxHeight
    // Equal heights leave nothing to drag between, so the collapsed state is skipped, and in the
    // example above the sheet opens expanded.
    behavior.skipCollapsed = peekHeight >= maxHeight
    val stateChangedAction = onStateChanged
    val slideAction = onSlide
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = stateChangedAction(bottomSheet, newState)
        override fun onSlide(bottomSheet: View, slideOffset: Float) = slideAction(bottomSheet, slideOffset)
    })
    // Replaces any show listener set on this dialog earlier.
    bottomSheetDialog.setOnShowListener {
        bottomSheetDialog.findViewById<FrameLayout>(app.whoo.R.id.design_bottom_sheet)?.let { sheet ->
            sheet.layoutParams.height =
                if (maxHeight >= displayHeight) ViewGroup.LayoutParams.MATCH_PARENT else maxHeight
            sheet.requestLayout()
        }
        behavior.state = if (peekHeight >= maxHeight) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
