/*
 * Turns each emitted Boolean into the submit button's visibility, then refreshes the input area.
 */
package app.whoo.ui.message

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class SubmitCollector(private val fragment: MessageListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.binding.submit.isVisible = value
        // This call runs after the visibility is set, so it sees the new button state.
        fragment.refreshInputArea()
    }
}
