/*
 * Shows each emitted reaction list in the adapter and hides the fragment's symbol view whenever
 * the list is empty.
 */
package app.whoo.ui.message.reaction

import androidx.core.view.isVisible
import app.whoo.api.response.ReactionList
import kotlinx.coroutines.flow.FlowCollector

class SymbolListCollector(
    val fragment: EditReactionDialogFragment,
    val symbolListAdapter: EditReactionListAdapter
) : FlowCollector<List<ReactionList.Reaction>> {

    override suspend fun emit(value: List<ReactionList.Reaction>) {
        value.let {
            fragment.binding.symbol.isVisible = it.isNotEmpty()
            // submitList diffs asynchronously, so the old items can stay on screen briefly after
            // the visibility change.
            symbolListAdapter.submitList(it)
        }
    }
}
