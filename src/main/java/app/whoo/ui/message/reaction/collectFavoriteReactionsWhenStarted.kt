/*
 * Feeds favorite reaction states to the adapter through collectFavoriteReactions, but only while
 * the owner is at least STARTED.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.whoo.repository.MessageReactionRepository
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectFavoriteReactionsWhenStarted(
    flow: Flow<MessageReactionRepository.FavoriteReactionState>,
    adapter: EditReactionListAdapter
) {
    // Each return to STARTED begins a new collection of the flow.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectFavoriteReactions(adapter)
    }
}
