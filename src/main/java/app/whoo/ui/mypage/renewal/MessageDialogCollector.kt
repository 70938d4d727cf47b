/*
 * Shows each emitted string in a new vibrating gradient message dialog, added through the
 * fragment's parent fragment manager under an empty tag.
 */
package app.whoo.ui.mypage.renewal

import app.whoo.ui.dialog.GradientMessageDialogFragment
import kotlinx.coroutines.flow.FlowCollector

internal class MessageDialogCollector(
    private val fragment: MyPageFragment
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        GradientMessageDialogFragment.newInstance(
            value,
            isVibrateDialog = true
        ).show(fragment.parentFragmentManager, "")
    }
}
