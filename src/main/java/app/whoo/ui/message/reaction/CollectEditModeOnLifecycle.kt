/*
 * Collects the edit-mode flow only while the lifecycle owner is at least STARTED, building a new
 * body for each pass.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal class CollectEditModeOnLifecycle(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<*>,
    private val fragment: EditReactionDialogFragment,
) {
    /**
     * Suspends until the owner is destroyed.
     */
    suspend fun run() = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectEditModeOnLifecycleBody(flow, fragment).run()
    }
}
