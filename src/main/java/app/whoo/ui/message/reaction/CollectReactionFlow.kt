/*
 * Forwards repository reaction states to a ReactionStateCollector for the dialog, but only while
 * the owner is at least STARTED.
 */
package app.whoo.ui.message.reaction

import app.whoo.repository.MessageReactionRepository
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun collectReactionFlow(
    owner: LifecycleOwner,
    flow: Flow<MessageReactionRepository.ReactionState>,
    fragment: EditReactionDialogFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A new collector is built each time collection restarts.
        flow.collect(ReactionStateCollector(fragment))
    }
}
