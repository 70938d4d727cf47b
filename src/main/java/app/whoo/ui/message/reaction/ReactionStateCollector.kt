/*
 * Maps each reaction state onto four views so that at most one of loading, list, error and empty
 * is visible.
 */
package app.whoo.ui.message.reaction

import android.view.View

import app.whoo.repository.MessageReactionRepository

import kotlinx.coroutines.flow.FlowCollector

internal class ReactionStateCollector(private val fragment: EditReactionDialogFragment) : FlowCollector<MessageReactionRepository.ReactionState> {
    override suspend fun emit(state: MessageReactionRepository.ReactionState) {
        with(fragment.binding) {
            // A state matching none of the branches hides all four views.
            loading.visibility = if (state is MessageReactionRepository.ReactionState.Loading) View.VISIBLE else View.GONE
            // Fetched splits on isEmpty: a non-empty result shows the list, and an empty one shows
            // the empty view instead.
            reactionsList.visibility = if (state is MessageReactionRepository.ReactionState.Fetched && !state.isEmpty()) View.VISIBLE else View.GONE
            error.visibility = if (state is MessageReactionRepository.ReactionState.Error) View.VISIBLE else View.GONE
            empty.visibility = if (state is MessageReactionRepository.ReactionState.Fetched && state.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
