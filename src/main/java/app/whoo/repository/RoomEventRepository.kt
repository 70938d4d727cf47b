/*
 * Declares room-event subscription over the given ActionCableClient channels as a flow of received
 * messages, plus disconnecting.
 */
package app.whoo.repository

import app.whoo.api.response.MessageReceived
import app.whoo.repository.action_cable.ActionCableClient
import kotlinx.coroutines.flow.Flow

interface RoomEventRepository {
    fun subscribe(
        params: Map<String, Any?>,
        channels: List<ActionCableClient.CHANNEL>
    ): Flow<MessageReceived>

    fun disconnect()
}
