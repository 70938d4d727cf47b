/*
 * Passes each non-null emitted value to the view model's selectedIconCheckMarkVisible; null
 * emissions are skipped.
 */
package app.whoo.ui.mypage.renewal

import kotlinx.coroutines.flow.FlowCollector

private class SelectedIconCheckMarkCollector(
    private val fragment: MyPageFragment
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (value != null) {
            fragment.viewModel.selectedIconCheckMarkVisible(value)
        }
    }
}
