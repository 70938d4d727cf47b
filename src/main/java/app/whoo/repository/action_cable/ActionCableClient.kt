/*
 * Declares the contract for an Action Cable client that connects with params to a list of
 * channels, publishes actions, unsubscribes per channel, and reports per-channel lifecycle events
 * through callbacks and an optional listener.
 */
package app.whoo.repository.action_cable

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

interface ActionCableClient {
    /**
     * id holds the channel string, which can differ from the constant name; for example,
     * RoomMessagesChannel has the id RoomChannel.
     */
    enum class CHANNEL(val id: String) {
        LOCATION("LocationsChannel"),
        FriendsChannel("FriendsChannel"),
        RoomMessagesChannel("RoomChannel"),
        RoomsChannel("RoomsChannel")
    }

    fun connect(params: Map<String, Any?>, channels: List<CHANNEL>)
    fun disConnect()
    fun publish(action: String, channel: CHANNEL, params: Map<String, Any>)
    fun unsubscribe(channel: CHANNEL)
    var listener: ActionCableListener?

    fun onConnected(channel: CHANNEL)
    fun onRejected(channel: CHANNEL)
    fun onReceived(data: Any?, channel: CHANNEL)
    fun onDisConnected(channel: CHANNEL)
    fun onFailed(e: Throwable, channel: CHANNEL)

    /**
     * Both the kotlinx.serialization and Gson annotations map actionType to the action_type key,
     * so either library reads the same JSON.
     */
    @Serializable
    data class FriendAction(
        @SerialName("action_type")
        @SerializedName("action_type")
        val actionType: String,
    ) {
        companion object {
            const val UNKNOWN = "unknown"
            const val DELETE = "delete"
            const val ACCEPT = "accept"
            const val REQUEST = "request"
        }
    }
}
