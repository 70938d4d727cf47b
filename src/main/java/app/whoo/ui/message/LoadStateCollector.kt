/*
 * Shows the zero-items view only while the paging state is an error caused by EmptyItemException.
 * Any other state, including loading, hides it.
 */
package app.whoo.ui.message

import androidx.paging.LoadState
import app.whoo.exception.EmptyItemException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class LoadStateCollector(private val viewModel: MessageListViewModel) : FlowCollector<LoadState> {
    override suspend fun emit(state: LoadState) {
        viewModel._uiState.update {
            it.copy(zeroItemVisibility = state is LoadState.Error && state.error is EmptyItemException)
        }
    }
}
