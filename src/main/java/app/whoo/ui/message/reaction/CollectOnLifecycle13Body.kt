package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

internal class CollectOnLifecycle13Body(private val flow: Flow<*>, private val adapter: EditingReactionAdapter) {
    /**
     * The flow must emit List<String>; any other element type fails inside emit.
     */
    suspend fun run() = flow.collect(CollectOnLifecycle13Collector(adapter))
}
