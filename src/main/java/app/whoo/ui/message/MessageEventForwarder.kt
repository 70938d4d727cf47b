/*
 * Passes every incoming message event unchanged into the view model's own message event flow.
 */
package app.whoo.ui.message

import app.whoo.api.response.MessageEvent
import kotlinx.coroutines.flow.FlowCollector

class MessageEventForwarder(private val viewModel: MessageListViewModel) : FlowCollector<MessageEvent> {
    override suspend fun emit(event: MessageEvent) {
        viewModel._messageEvent.emit(event)
    }
}
