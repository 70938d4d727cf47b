/*
 * Turns each Boolean emitted by the flow into the close button's visibility.
 */
package app.whoo.ui.message

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class CloseButtonCollector(private val fragment: MessageListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value makes the view GONE rather than INVISIBLE.
        fragment.binding.close.isVisible = value
    }
}
