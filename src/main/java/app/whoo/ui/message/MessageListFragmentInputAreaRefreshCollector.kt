package app.whoo.ui.message

import kotlinx.coroutines.flow.FlowCollector

/**
 * Stateless, so a new instance per collection behaves the same.
 */
class MessageListFragmentInputAreaRefreshCollector(
    private val fragment: MessageListFragment
) : FlowCollector<Boolean> {

    // The emitted value is ignored; any change just refreshes the input area
    override suspend fun emit(value: Boolean) {
        fragment.refreshInputArea()
    }
}
