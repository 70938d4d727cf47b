package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

internal class CollectOnLifecycle12Body(private val flow: Flow<*>) {
    /**
     * Each call starts a new collection and suspends until the flow completes or is cancelled.
     */
    suspend fun run() = flow.collect(CollectOnLifecycle12Collector())
}
