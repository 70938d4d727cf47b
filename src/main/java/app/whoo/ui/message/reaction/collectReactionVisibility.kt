/*
 * Collects a Boolean flow into the reaction view's visibility until the flow completes or is
 * cancelled.
 */
package app.whoo.ui.message.reaction

import kotlinx.coroutines.flow.Flow

suspend fun Flow<Boolean>.collectReactionVisibility(fragment: EditReactionDialogFragment) {
    collect(ReactionVisibilityCollector(fragment))
}
