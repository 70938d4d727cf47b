/*
 * Watches the stamp bottom sheet: state changes and drag offsets go to the fragment's view model,
 * and hiding the sheet pops the fragment off its parent back stack. While the offset is
 * non-negative, the content's side margins shrink as the sheet rises.
 */
package app.whoo.ui.stamp

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * スタンプ一覧のボトムシートのスクロール状態を監視し表示を更新するコールバック。
 *
 * fragment: フラグメント
 */
internal class StampBottomSheetCallback(
    private val fragment: StampFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                fragment.viewModel.stampFragmentStateHiddenAction()
                // Popping after state is saved throws IllegalStateException, so the pop is skipped
                // then.
                if (!fragment.parentFragmentManager.isStateSaved) {
                    fragment.parentFragmentManager.popBackStack()
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.viewModel.stampFragmentStateExpandedAction()
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset == 0f) {
            fragment.viewModel.stampFragmentStateHalfExpandedAction()
        }

        if (slideOffset >= 0) {
            // With a screenWidth of 1000, this gives 40 at offset 0, 20 at 0.5 and 0 when fully
            // expanded.
            val margin =
                fragment.screenWidth / 25 - (fragment.screenWidth * slideOffset / 25).toInt()
            fragment.binding.contents.layoutParams =
                (fragment.binding.contents.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.setMargins(margin, 0, margin, 0)
                }
        }

        fragment.viewModel.stampFragmentOnSlideAction(slideOffset)
    }
}
