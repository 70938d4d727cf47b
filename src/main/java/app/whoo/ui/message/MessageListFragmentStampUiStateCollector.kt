/*
 * Toggles the stamp error, loading and pager views to match each emitted state, so a state
 * matching none of the three hides all of them. Only on Fetched are the stamp sheets and
 * recommendations also submitted to their adapters.
 */
package app.whoo.ui.message

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class MessageListFragmentStampUiStateCollector(
    private val fragment: MessageListFragment
) : FlowCollector<MessageListViewModel.StampUiState> {

    override suspend fun emit(value: MessageListViewModel.StampUiState) {
        fragment.binding.stampErrorPanel.isVisible = value is MessageListViewModel.StampUiState.Error
        fragment.binding.stampLoadingPanel.isVisible = value is MessageListViewModel.StampUiState.Loading
        val isFetched = value is MessageListViewModel.StampUiState.Fetched
        fragment.binding.stampPager.isVisible = isFetched
        if (value is MessageListViewModel.StampUiState.Fetched) {
            fragment.stampListAdapter.submitList(value.stampSheets)
            fragment.recommendStampAdapter.submitList(value.recommends)
        }
    }
}
