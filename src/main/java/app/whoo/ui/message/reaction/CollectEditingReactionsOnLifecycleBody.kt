package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

internal class CollectEditingReactionsOnLifecycleBody(private val flow: Flow<*>, private val adapter: EditingReactionAdapter) {
    /**
     * The flow must emit List<EditingReactionItem>; any other element type fails inside emit.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = (flow as Flow<List<EditReactionViewModel.EditingReactionItem>>).collect(SubmitReactionListCollector(adapter))
}
