/*
 * Stand-in for the ActionCable client library (com.vinted.actioncable.client.kotlin), which no
 * package registry serves here. A Subscription is one channel subscription of a Consumer: it is
 * told when the server confirms or rejects it, receives the channel's broadcasts and performs
 * actions on the channel. Callbacks run on the WebSocket's thread, not on the main thread.
 */
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson

class Subscription internal constructor(
    private val consumer: Consumer,
    val channel: Channel,
) {
    /** The server confirmed the subscription (again after each reconnection). */
    var onConnected: (() -> Unit)? = null

    /** The connection went down, or the consumer disconnected, while the subscription stood. */
    var onDisconnected: (() -> Unit)? = null

    /**
     * A broadcast on the channel: its "message" as Gson reads untyped JSON (an object becomes a
     * map, a string stays a String, a whole number becomes a Long, any other number a Double).
     */
    var onReceived: ((Any) -> Unit)? = null

    /** The connection failed or was lost with an error. */
    var onFailed: ((Throwable) -> Unit)? = null

    /** The server refused the subscription; it is then dropped from the consumer. */
    var onRejected: (() -> Unit)? = null

    internal val identifier: String get() = channel.identifier

    /** Whether the server has confirmed the subscription on the current connection. */
    @Volatile
    internal var confirmed = false

    /**
     * Calls [action] of the channel on the server with [params]; false when the cable is not open
     * (the call is then dropped, as the protocol keeps no queue).
     */
    fun perform(action: String, params: Map<String, Any?> = emptyMap()): Boolean {
        val data = LinkedHashMap<String, Any?>(params)
        data["action"] = action
        return consumer.send(
            mapOf("command" to "message", "identifier" to identifier, "data" to Gson().toJson(data))
        )
    }
}
