/*
 * Hands the flow and adapter to a new CollectEditingReactionsOnLifecycleBody each time the owner
 * reaches STARTED, and that run is cancelled when the owner drops below STARTED.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal class CollectEditingReactionsOnLifecycle(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<*>,
    private val adapter: EditingReactionAdapter,
) {
    suspend fun run() = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectEditingReactionsOnLifecycleBody(flow, adapter).run()
    }
}
