/*
 * Stand-in for the ActionCable client library (com.vinted.actioncable.client.kotlin), which no
 * package registry serves here. The Consumer speaks the ActionCable JSON protocol over its
 * Connection: after the server's "welcome" it subscribes every subscription ("subscribe"), routes
 * "confirm_subscription", "reject_subscription" and broadcasts to the subscriptions by their
 * identifier, passes "ping"s to the connection's liveness check, and honours the server's
 * "disconnect" (with reconnect false it stops reconnecting). Subscriptions made while the cable is
 * down are subscribed on the next welcome, so they survive reconnections.
 */
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

class Consumer internal constructor(uri: URI, options: Options) {

    class Options(val connection: Connection.Options)

    val subscriptions = Subscriptions(this)

    /** Whole numbers in messages stay whole (Long), so re-serialized payloads keep their ids. */
    private val gson: Gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

    /** True between the server's welcome and the end of that socket. */
    @Volatile
    private var welcomed = false

    private val connection = Connection(uri, options.connection, object : Connection.Events {
        override fun onMessage(text: String) = handle(text)
        override fun onDown(error: Throwable?) = handleDown(error)
    })

    /** Opens the cable (a no-op while it is open or opening). */
    fun connect() = connection.open()

    /** Closes the cable and stops reconnecting; the subscriptions stay for the next connect. */
    fun disconnect() = connection.close()

    internal fun send(command: Map<String, Any?>): Boolean =
        welcomed && connection.send(gson.toJson(command))

    internal fun subscribe(subscription: Subscription) {
        send(mapOf("command" to "subscribe", "identifier" to subscription.identifier))
    }

    internal fun unsubscribe(subscription: Subscription) {
        send(mapOf("command" to "unsubscribe", "identifier" to subscription.identifier))
    }

    private fun handle(text: String) {
        val json = try {
            JsonParser.parseString(text) as? JsonObject
        } catch (e: RuntimeException) {
            null
        } ?: return
        val identifier = json.get("identifier")?.takeIf { it.isJsonPrimitive }?.asString
        when (json.get("type")?.takeIf { it.isJsonPrimitive }?.asString) {
            "welcome" -> {
                welcomed = true
                connection.recordWelcome()
                subscriptions.all().map { it.identifier }.distinct().forEach { id ->
                    send(mapOf("command" to "subscribe", "identifier" to id))
                }
            }
            "ping" -> connection.recordPing()
            "disconnect" -> {
                val reconnect = json.get("reconnect")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: true
                // With reconnect true the server closes the socket itself and the connection
                // reconnects as after any loss.
                if (!reconnect) connection.close()
            }
            "confirm_subscription" -> subscriptions.withIdentifier(identifier).forEach {
                if (!it.confirmed) {
                    it.confirmed = true
                    it.onConnected?.invoke()
                }
            }
            "reject_subscription" -> subscriptions.withIdentifier(identifier).forEach {
                subscriptions.forget(it)
                it.onRejected?.invoke()
            }
            else -> {
                val message = json.get("message") ?: return
                if (message.isJsonNull) return
                val data = gson.fromJson(message, Any::class.java) ?: return
                subscriptions.withIdentifier(identifier).forEach { it.onReceived?.invoke(data) }
            }
        }
    }

    private fun handleDown(error: Throwable?) {
        welcomed = false
        subscriptions.all().forEach {
            val wasConfirmed = it.confirmed
            it.confirmed = false
            if (wasConfirmed) it.onDisconnected?.invoke()
            if (error != null) it.onFailed?.invoke(error)
        }
    }

    /** The consumer's subscriptions; safe to use from any thread. */
    class Subscriptions internal constructor(private val consumer: Consumer) {

        private val list = CopyOnWriteArrayList<Subscription>()

        /** Adds a subscription to [channel]; it is subscribed now if the cable is up. */
        fun create(channel: Channel): Subscription {
            val subscription = Subscription(consumer, channel)
            list.add(subscription)
            consumer.subscribe(subscription)
            return subscription
        }

        /** Drops [subscription], unsubscribing it on the server unless a twin still uses it. */
        fun remove(subscription: Subscription) {
            if (!list.remove(subscription)) return
            subscription.confirmed = false
            if (list.none { it.identifier == subscription.identifier }) {
                consumer.unsubscribe(subscription)
            }
        }

        fun removeAll() {
            list.toList().forEach { remove(it) }
        }

        internal fun all(): List<Subscription> = list.toList()

        internal fun withIdentifier(identifier: String?): List<Subscription> =
            if (identifier == null) emptyList() else list.filter { it.identifier == identifier }

        internal fun forget(subscription: Subscription) {
            list.remove(subscription)
            subscription.confirmed = false
        }
    }
}
