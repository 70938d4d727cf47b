/*
 * Keeps one lazily built ActionCable consumer and an enum map of its subscriptions, one per
 * channel, so callers can send actions and drop subscriptions by channel. connect rebuilds every
 * subscription and routes each subscription's callbacks back into this object's on* methods. Those
 * methods update the shared connection flag and pass the event to the listener. Events that arrive
 * while listener is null are dropped.
 */
package app.whoo.repository.action_cable

import android.content.Context
import android.os.Build
import app.whoo.R
import com.vinted.actioncable.client.kotlin.ActionCable
import com.vinted.actioncable.client.kotlin.Channel
import com.vinted.actioncable.client.kotlin.Connection
import com.vinted.actioncable.client.kotlin.Consumer
import com.vinted.actioncable.client.kotlin.Subscription
import java.net.URI
import java.util.EnumMap
import java.util.Locale

class ActionCableClientImpl(private val context: Context) : ActionCableClient {

    override var listener: ActionCableListener? = null

    /**
     * Built on first access, so the server URL resource is read then; even disConnect before any
     * connect creates it.
     */
    private val client: Consumer by lazy {
        // Custom headers, reconnection enabled with unlimited attempts
        val options = Connection.Options(
            null, null, null, null,
            mapOf(
                "User-Agent" to "app.whoo/0.13.2 Android/${Build.VERSION.RELEASE}/${Build.MODEL}",
                "Accept-Language" to Locale.getDefault().language
            ),
            true, Int.MAX_VALUE
        )

        ActionCable.createConsumer(URI(context.getString(R.string.server_websocket_url)), Consumer.Options(options))

    }

    /**
     * Any single channel's connect sets this and any channel's disconnect or failure clears it, so
     * with several channels it reflects the latest event only.
     */
    private var isConnected = false
    /**
     * Mirrors the subscriptions registered on the consumer, with at most one entry per channel.
     */
    private val subscriptions = EnumMap<ActionCableClient.CHANNEL, Subscription>(ActionCableClient.CHANNEL::class.java)


    override fun publish(action: String, channel: ActionCableClient.CHANNEL, params: Map<String, Any>) {
        // Does nothing when the channel has no subscription.
        subscriptions[channel]?.perform(action, params)
    }

    override fun unsubscribe(channel: ActionCableClient.CHANNEL) {
        // Drops the subscription from the consumer and the map; an unsubscribed channel is ignored
        // and isConnected is left as it was.
        subscriptions[channel]?.let {
            client.subscriptions.remove(it)
            subscriptions.remove(channel)
        }
    }

    override fun connect(params: Map<String, Any?>, channels: List<ActionCableClient.CHANNEL>) {
        // Already connected and the current subscriptions are exactly the requested channels
        if (isConnected && subscriptions.keys == channels.toSet()) return
        // Otherwise everything is rebuilt, even channels that stay: with {A} subscribed, a request
        // for [A, B] removes and recreates A.
        client.subscriptions.removeAll()
        subscriptions.clear()

        // Every channel gets the same params; a repeated channel creates another consumer
        // subscription while the map keeps only the last.
        channels.forEach { channel ->
            val sub = client.subscriptions.create(
                Channel(channel.id, params)
            ).apply {
                // Each lambda captures its channel so the listener learns which subscription
                // fired.
                onConnected = { this@ActionCableClientImpl.onConnected(channel) }
                onDisconnected = { this@ActionCableClientImpl.onDisConnected(channel) }
                onReceived = { this@ActionCableClientImpl.onReceived(it, channel) }
                onFailed = { this@ActionCableClientImpl.onFailed(it, channel) }
                onRejected = { this@ActionCableClientImpl.onRejected(channel) }
            }
            subscriptions[channel] = sub
        }
        client.connect()
    }

    /**
     * isConnected is not reset here and changes only through the callbacks.
     */
    override fun disConnect() {
        client.disconnect()
        client.subscriptions.removeAll()
        subscriptions.clear()
    }

    override fun onConnected(channel: ActionCableClient.CHANNEL) {
        isConnected = true
        listener?.onConnected(channel)
    }

    override fun onDisConnected(channel: ActionCableClient.CHANNEL) {
        isConnected = false
        listener?.onDisConnected(channel)
    }

    override fun onReceived(data: Any?, channel: ActionCableClient.CHANNEL) {
        listener?.onReceived(data, channel)
    }

    /**
     * A failure clears the flag like a disconnect, while onRejected below leaves it unchanged.
     */
    override fun onFailed(e: Throwable, channel: ActionCableClient.CHANNEL) {
        isConnected = false
        listener?.onFailed(e, channel)
    }

    override fun onRejected(channel: ActionCableClient.CHANNEL) {
        listener?.onRejected(channel)
    }

}
