/*
 * Runs a fresh CollectIgnoredEventsOnLifecycleBody over the event flow each time the owner reaches
 * STARTED, cancelling it below STARTED.
 */
package app.whoo.ui.message.reaction

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal class CollectIgnoredEventsOnLifecycle(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<*>,
) {
    suspend fun run() = lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        CollectIgnoredEventsOnLifecycleBody(flow).run()
    }
}
