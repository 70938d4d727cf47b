/*
 * Turns client callbacks into a flow of typed MessageEvent values. subscribe sets a listener,
 * connects, and turns each payload into a JSON string: nested JSON strings are parsed, and Gson
 * maps are re-serialized. It then tries Typing, Read and NewMessage, then the kinds in
 * decodeOtherEvent, and emits the first that decodes, or Undefined. unsubscribe, publish and
 * disconnect pass straight to the same client.
 */
package app.whoo.repository

import app.whoo.api.response.MessageEvent
import app.whoo.repository.action_cable.ActionCableClient
import app.whoo.repository.action_cable.ActionCableListener
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class RoomMessagesEventRepositoryImpl @Inject constructor(
    val actionCableClient: ActionCableClient
) : RoomMessagesEventRepository {
    override fun subscribe(
        params: Map<String, Any?>,
        channels: List<ActionCableClient.CHANNEL>
    ): Flow<MessageEvent> = callbackFlow {

        // This replaces any listener set earlier on the client, so an older subscription stops
        // getting callbacks through it.
        actionCableClient.listener = (object : ActionCableListener {
            override fun onConnected(channel: ActionCableClient.CHANNEL) {
            }

            override fun onReceived(data: Any?, channel: ActionCableClient.CHANNEL) {
                // Null payloads are dropped without emitting anything.
                data ?: return
                // Nested JSON strings are parsed in place with their escapes honoured, e.g.
                // "data":"{\"a\":1}" becomes "data":{"a":1}. Gson maps are re-serialized, and
                // other types are ignored.
                val json = when (data) {
                    is String -> runCatching { unwrapNested(Json.parseToJsonElement(data)).toString() }
                        .getOrElse { data }

                    is LinkedTreeMap<*, *> -> Gson().toJson(data)
                    else -> return
                }
                // Default Json throws SerializationException on unknown keys, missing required
                // fields or malformed text. So a plain string such as hello, left unparsed, fails
                // every decoder and ends as Undefined.
                try {
                    val typing = Json.decodeFromString<MessageEvent.Typing>(json)
                    trySend(typing)
                } catch (e: SerializationException) {
                    try {
                        val read = Json.decodeFromString<MessageEvent.Read>(json)
                        trySend(read)
                    } catch (e: SerializationException) {
                        try {
                            val message = Json.decodeFromString<MessageEvent.NewMessage>(json)
                            trySend(message)
                        } catch (e: SerializationException) {
                            // decodeOtherEvent never throws SerializationException, so each
                            // payload that reaches this point emits exactly one event.
                            trySend(decodeOtherEvent(json))
                        }

                    }
                }
            }

            override fun onDisConnected(channel: ActionCableClient.CHANNEL) {
            }

            override fun onFailed(e: Throwable, channel: ActionCableClient.CHANNEL) {
            }

            override fun onRejected(channel: ActionCableClient.CHANNEL) {
            }

        })

        // The listener is set above before connecting, so messages arriving right after the
        // connection opens are not missed.
        actionCableClient.connect(params, channels)

        // Suspends until the collector cancels or the channel closes, then disconnects the whole
        // client, not only these channels.
        awaitClose { actionCableClient.disConnect() }
    }

    override fun unsubscribe(channels: ActionCableClient.CHANNEL) {
        actionCableClient.unsubscribe(channels)
    }

    override fun publish(
        action: String,
        channel: ActionCableClient.CHANNEL,
        params: Map<String, Any>
    ) {
        actionCableClient.publish(action, channel, params)
    }

    override fun disconnect() {
        actionCableClient.disConnect()
    }

    /**
     * Recurses through objects and arrays. Only strings that look like objects once trimmed are
     * parsed. A string such as "[1]" stays a string, and "{bad}" also stays one because its parse
     * fails.
     */
    private fun unwrapNested(element: JsonElement): JsonElement = when {
        element is JsonObject -> JsonObject(element.mapValues { unwrapNested(it.value) })
        element is JsonArray -> JsonArray(element.map { unwrapNested(it) })
        // A parsed string is unwrapped again, so JSON nested inside JSON at any depth is opened
        // too.
        element is JsonPrimitive && element.isString &&
            element.content.trim().let { it.startsWith("{") && it.endsWith("}") } ->
            runCatching { unwrapNested(Json.parseToJsonElement(element.content)) }.getOrDefault(element)
        else -> element
    }

    /**
     * The later event kinds, tried in the same way after Typing, Read and NewMessage: the first
     * type whose fields match the payload exactly is returned, and Undefined when none does.
     */
    private fun decodeOtherEvent(json: String): MessageEvent {
        // The list order is the order in which the types are tried.
        val decoders = listOf<(String) -> MessageEvent>(
            { Json.decodeFromString<MessageEvent.Cancel>(it) },
            { Json.decodeFromString<MessageEvent.DeleteReaction>(it) },
            { Json.decodeFromString<MessageEvent.AddReaction>(it) },
            { Json.decodeFromString<MessageEvent.Unread>(it) },
            { Json.decodeFromString<MessageEvent.UpdateHeart>(it) },
        )
        decoders.forEach { decode ->
            try {
                // forEach is inline, so this return leaves decodeOtherEvent as soon as one decoder
                // succeeds.
                return decode(json)
            } catch (e: SerializationException) {
                // Not this kind; try the next one.
            }
        }
        // Reached only when all five decoders have thrown.
        return MessageEvent.Undefined
    }
}
