/*
 * Runs collectReactionVisibility only while the owner is at least STARTED, cancels it when the
 * owner stops and restarts it on the next start.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectReactionVisibilityWhenStarted(
    flow: Flow<Boolean>,
    fragment: EditReactionDialogFragment,
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collectReactionVisibility(fragment)
    }
}
