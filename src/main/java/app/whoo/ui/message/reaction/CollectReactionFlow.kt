package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collection pauses below STARTED, restarts on return, and suspends until owner is destroyed.
 */
suspend fun collectReactionFlow(
    owner: LifecycleOwner,
    flow: Flow<ReactionState>,
    fragment: EditReactionDialogFragment,
) {
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(ReactionFlowCollector(fragment))
    }
}
