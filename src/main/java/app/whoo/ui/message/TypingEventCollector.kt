/*
 * Publishes a typing event on the room messages channel for each non-empty text collected. The
 * event carries the current user's uid and the text. Null or empty text sends nothing.
 */
package app.whoo.ui.message

import app.whoo.repository.action_cable.ActionCableClient
import kotlinx.coroutines.flow.FlowCollector

class TypingEventCollector(private val viewModel: MessageListViewModel): FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) {
            viewModel.roomMessagesEventRepository.publish(
                "received",
                ActionCableClient.CHANNEL.RoomMessagesChannel,
                mapOf(
                    "state" to "typing",
                    "uid" to viewModel.roomInfo.userSelf.uid,
                    "text" to value,
                )
            )
        }
    }
}
