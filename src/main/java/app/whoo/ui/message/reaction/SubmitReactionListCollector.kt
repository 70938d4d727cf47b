package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.FlowCollector

internal class CollectOnLifecycle13Collector(private val adapter: EditingReactionAdapter) : FlowCollector<List<String>> {
    override suspend fun emit(reactions: List<String>) {
        // Each emitted list goes to the adapter unchanged, in emission order.
        adapter.submitList(reactions)
    }
}
