/*
 * Declares live room message events: a flow of decoded events for the given channels, leaving one
 * channel, and sending an action with params to a channel.
 */
package app.whoo.repository

import app.whoo.api.response.MessageEvent
import app.whoo.repository.action_cable.ActionCableClient
import kotlinx.coroutines.flow.Flow

interface RoomMessagesEventRepository {
    fun subscribe(
        params: Map<String, Any?>,
        channels: List<ActionCableClient.CHANNEL>
    ): Flow<MessageEvent>

    fun unsubscribe(channels: ActionCableClient.CHANNEL)

    fun publish(action: String, channel: ActionCableClient.CHANNEL, params: Map<String, Any>)

    /**
     * Closes the socket and drops every subscription.
     */
    fun disconnect()

}
