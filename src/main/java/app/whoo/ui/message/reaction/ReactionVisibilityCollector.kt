/*
 * Turns each emitted Boolean into the visibility of the binding's reaction view.
 */
package app.whoo.ui.message.reaction

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class ReactionVisibilityCollector<T>(private val fragment: EditReactionDialogFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Boolean throws ClassCastException, and false maps to GONE, so the
        // view takes no layout space.
        val isVisible = value as Boolean
        fragment.binding.reaction.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
