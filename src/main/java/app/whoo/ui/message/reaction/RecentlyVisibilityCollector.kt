/*
 * Turns each emitted Boolean into the visibility of the binding's recently view.
 */
package app.whoo.ui.message.reaction

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class RecentlyVisibilityCollector<T>(private val fragment: EditReactionDialogFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Boolean throws ClassCastException, and false maps to GONE, so the
        // view takes no layout space.
        val shouldShow = value as Boolean
        fragment.binding.recently.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }
}
