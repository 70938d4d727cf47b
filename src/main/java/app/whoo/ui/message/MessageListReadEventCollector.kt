package app.whoo.ui.message

import app.whoo.model.MessageRead
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListReadEventCollector(
    private val fragment: MessageListFragment
) : FlowCollector<List<MessageRead>> {
    override suspend fun emit(value: List<MessageRead>) {
        // Each read batch, possibly empty, goes straight to the adapter.
        fragment.getMessageAdapter().onReadEventReceived(value)
    }
}
