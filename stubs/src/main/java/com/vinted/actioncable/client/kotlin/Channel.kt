/*
 * Stand-in for the ActionCable client library (com.vinted.actioncable.client.kotlin), which no
 * package registry serves here. A Channel names the server-side channel and the parameters that
 * go with it; together they make the subscription's identifier.
 */
package com.vinted.actioncable.client.kotlin

import com.google.gson.Gson

class Channel(val name: String, val params: Map<String, Any?> = emptyMap()) {

    /**
     * The identifier as ActionCable sends it: a JSON object, written as a string, with "channel"
     * first and then the parameters. The server echoes it back unchanged, so it is also the key
     * that routes replies to subscriptions.
     */
    internal val identifier: String by lazy {
        val body = LinkedHashMap<String, Any?>()
        body["channel"] = name
        params.forEach { (key, value) -> if (key != "channel") body[key] = value }
        Gson().toJson(body)
    }
}
