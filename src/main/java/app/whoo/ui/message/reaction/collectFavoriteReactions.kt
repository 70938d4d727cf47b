/*
 * Collects favorite reaction states into the adapter, which gets the reaction list or, for any
 * other state, an empty one.
 */
package app.whoo.ui.message.reaction

import app.whoo.repository.MessageReactionRepository
import kotlinx.coroutines.flow.Flow

suspend fun Flow<MessageReactionRepository.FavoriteReactionState>.collectFavoriteReactions(
    adapter: EditReactionListAdapter
) {
    collect(FavoriteReactionCollector(adapter))
}
