/*
 * Collects the flow as repository reaction states and passes each one to a ReactionStateCollector
 * that sets the fragment's loading, list, error and empty views.
 */
package app.whoo.ui.message.reaction

import app.whoo.repository.MessageReactionRepository
import kotlinx.coroutines.flow.Flow

internal class CollectReactionStateOnLifecycleBody(private val flow: Flow<*>, private val fragment: EditReactionDialogFragment) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = (flow as Flow<MessageReactionRepository.ReactionState>).collect(ReactionStateCollector(fragment))
}
