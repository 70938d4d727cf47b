package app.whoo.ui.message

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class ScrollButtonCollector(private val fragment: MessageListFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // True only hides the stamp area, and the scroll button keeps its current visibility.
        if (value) {
            fragment.viewModel.stampAreaVisibility.value = false
        } else {
            // Show the scroll button only when the list is not at its first item
            fragment.binding.scrollButton.isVisible = fragment.completelyFirstVisibleItemPosition != 0
        }
    }
}
