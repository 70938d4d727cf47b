/*
 * Stand-in for the ActionCable client library (com.vinted.actioncable.client.kotlin), which no
 * package registry serves here. This file is its entry point: it makes a Consumer for a cable URL.
 * The consumer speaks the ActionCable JSON protocol over an OkHttp WebSocket (see Consumer.kt and
 * Connection.kt).
 */
package com.vinted.actioncable.client.kotlin

import java.net.URI

object ActionCable {

    /** A consumer of the cable at [uri]; nothing is opened until [Consumer.connect]. */
    fun createConsumer(uri: URI, options: Consumer.Options): Consumer = Consumer(uri, options)
}
