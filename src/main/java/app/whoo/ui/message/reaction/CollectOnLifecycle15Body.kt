package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

internal class CollectOnLifecycle15Body(private val flow: Flow<*>, private val fragment: EditReactionDialogFragment) {
    /**
     * The flow must emit ReactionState values, or collecting fails at emit.
     */
    suspend fun run() = flow.collect(ReactionStateCollector(fragment))
}
