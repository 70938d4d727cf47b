/*
 * Turns client callbacks into a flow of MessageReceived signals. subscribe sets a listener on the
 * injected client, connects with the given params and channels, and disconnects when collection
 * ends. Every received payload emits the same MessageReceived object, whatever it holds.
 * disconnect closes the client directly.
 */
package app.whoo.repository

import app.whoo.api.response.MessageReceived
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.repository.action_cable.ActionCableListener
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class RoomEventRepositoryImpl @Inject constructor(
    val actionCableClient: ActionCableClient
) : RoomEventRepository {
    override fun subscribe(
        params: Map<String, Any?>,
        channels: List<ActionCableClient.CHANNEL>
    ): Flow<MessageReceived> = callbackFlow {

        // Assigning replaces any listener set earlier on this client, so an older subscription no
        // longer gets callbacks through it.
        actionCableClient.listener = (object : ActionCableListener {
            override fun onConnected(channel: ActionCableClient.CHANNEL) {
            }

            override fun onReceived(data: Any?, channel: ActionCableClient.CHANNEL) {
                trySend(MessageReceived)
            }

            override fun onDisConnected(channel: ActionCableClient.CHANNEL) {
            }

            override fun onFailed(e: Throwable, channel: ActionCableClient.CHANNEL) {
            }

            override fun onRejected(channel: ActionCableClient.CHANNEL) {
            }

        })

        // The listener is set before connecting, so callbacks fired once the connection opens
        // already have a target.
        actionCableClient.connect(params, channels)

        awaitClose { actionCableClient.disConnect() }
    }

    override fun disconnect() {
        actionCableClient.disConnect()
    }
}
