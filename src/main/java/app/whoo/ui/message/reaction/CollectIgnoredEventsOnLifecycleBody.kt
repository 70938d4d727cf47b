/*
 * Collects the flow as view-model events into an IgnoredEventCollector; the element type is cast
 * without a check.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

internal class CollectIgnoredEventsOnLifecycleBody(private val flow: Flow<*>) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = (flow as Flow<EditReactionViewModel.Event>).collect(IgnoredEventCollector())
}
