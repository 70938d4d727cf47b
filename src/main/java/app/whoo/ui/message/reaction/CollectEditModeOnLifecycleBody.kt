/*
 * Collects the flow as edit modes into an EditModeCollector; the cast is unchecked, so a wrong
 * element type fails only when it is emitted.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

internal class CollectEditModeOnLifecycleBody(private val flow: Flow<*>, private val fragment: EditReactionDialogFragment) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() = (flow as Flow<EditReactionViewModel.EditMode>).collect(EditModeCollector(fragment))
}
