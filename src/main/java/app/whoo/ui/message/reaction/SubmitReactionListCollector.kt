package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.FlowCollector

internal class CollectOnLifecycle13Collector(private val adapter: EditingReactionAdapter) : FlowCollector<List<EditReactionViewModel.EditingReactionItem>> {
    override suspend fun emit(reactions: List<EditReactionViewModel.EditingReactionItem>) {
        // Each emitted list goes to the adapter unchanged, in emission order.
        adapter.submitList(reactions)
    }
}
