/*
 * Pushes each search result list into the adapter and shows the searched section only when it has
 * at least one hit; an empty result is still submitted.
 */
package app.whoo.ui.message.reaction

import app.whoo.api.response.ReactionList
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

/** 検索結果 */
internal class SearchResultCollector(
    private val fragment: EditReactionDialogFragment,
    private val adapter: EditReactionListAdapter,
) : FlowCollector<List<ReactionList.Reaction>> {
    override suspend fun emit(value: List<ReactionList.Reaction>) {
        fragment.binding.searched.isVisible = value.isNotEmpty()
        adapter.submitList(value)
    }
}
