package app.whoo.ui.message.reaction

import app.whoo.repository.MessageReactionRepository
import kotlinx.coroutines.flow.FlowCollector

/** Shows the favorite reactions, or an empty list for any other state. */
class FavoriteReactionCollector<T>(
    private val adapter: EditReactionListAdapter
) : FlowCollector<T> {
    /**
     * A value that is not a FavoriteReactionState throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        val state = value as MessageReactionRepository.FavoriteReactionState
        if (state is MessageReactionRepository.FavoriteReactionState.Reactions) {
            adapter.submitList(state.reactions)
            return
        }
        // Every state other than Reactions clears the list rather than leaving old reactions
        // shown.
        adapter.submitList(emptyList())
    }
}
