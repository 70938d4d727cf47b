/*
 * Routes view model events to a ReactionEventCollector only while the owner is STARTED, so no
 * dismissal or listener call runs while stopped.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun collectReactionEventsWhileStarted(
    owner: LifecycleOwner,
    flow: Flow<EditReactionViewModel.Event>,
    fragment: EditReactionDialogFragment,
    listener: EditReactionDialogFragment.EditReactionDialogFragmentListener?,
) {
    // Each restart after STOP builds a fresh collector and collects the flow again.
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(ReactionEventCollector(fragment, listener))
    }
}
