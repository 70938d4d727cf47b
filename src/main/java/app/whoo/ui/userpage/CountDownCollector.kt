/*
 * Forwards every Long the flow emits into the fragment view model's countdown update.
 */
package app.whoo.ui.userpage

import kotlinx.coroutines.flow.FlowCollector

class CountDownCollector(
    private val fragment: UserPageFragment
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        fragment.viewModel.updateCountDown(value)
    }
}
