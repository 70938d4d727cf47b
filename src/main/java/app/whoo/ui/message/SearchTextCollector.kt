/*
 * Derives the search flags from the query text. A null or empty query gives isSearching false and
 * isSearchEmpty true, and any other text gives the reverse.
 */
package app.whoo.ui.message

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SearchTextCollector(private val viewModel: MessageListViewModel) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        viewModel._uiState.update {
            it.copy(
                isSearching = value.orEmpty().isNotEmpty(),
                isSearchEmpty = value.isNullOrEmpty()
            )
        }
    }
}
