/*
 * Triggers a refresh of the room list model for every received message; the message itself is
 * never read.
 */
package app.whoo.ui.message

import app.whoo.api.response.MessageReceived

import kotlinx.coroutines.flow.FlowCollector

class ConnectRefreshCollector constructor(
    private val model: MessageRoomListViewModel
) : FlowCollector<MessageReceived> {
    override suspend fun emit(received: MessageReceived) {
        model.refresh()
    }
}
