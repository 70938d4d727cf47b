/*
 * Stand-in for the ActionCable client library (com.vinted.actioncable.client.kotlin), which no
 * package registry serves here. The Connection is the consumer's WebSocket, on OkHttp: it opens
 * the cable URL with the options' query, headers and TLS settings and the ActionCable
 * sub-protocols, hands each text frame to the consumer, and, when the socket is lost and the
 * options allow it, opens it again after a growing delay (1 s, 2 s, 4 s ... at most 30 s), up to
 * reconnectionMaxAttempts times in a row; a welcome resets the count. Once the server has pinged,
 * a socket that goes 10 s without a ping is taken as dead and replaced.
 */
package com.vinted.actioncable.client.kotlin

import java.net.URI
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class Connection internal constructor(
    private val uri: URI,
    private val options: Options,
    private val events: Events,
) {

    /**
     * [query] is added to the URL's query; [sslSocketFactory] with [trustManager] (both or
     * neither) and [hostnameVerifier] replace OkHttp's TLS defaults; [headers] go on the opening
     * request; [reconnection] turns reconnecting on, for at most [reconnectionMaxAttempts] tries
     * in a row.
     */
    class Options(
        val query: Map<String, String>?,
        val sslSocketFactory: SSLSocketFactory?,
        val trustManager: X509TrustManager?,
        val hostnameVerifier: HostnameVerifier?,
        val headers: Map<String, String>?,
        val reconnection: Boolean,
        val reconnectionMaxAttempts: Int,
    )

    internal interface Events {
        fun onMessage(text: String)

        /** The socket is gone: closed by either side ([error] null) or failed. */
        fun onDown(error: Throwable?)
    }

    private val lock = Any()
    private var socket: WebSocket? = null

    /** Open was asked for and no close since. */
    private var wanted = false
    private var attempts = 0
    private var reconnectTask: ScheduledFuture<*>? = null
    private var livenessTask: ScheduledFuture<*>? = null

    /** When the server last pinged on this socket (System.nanoTime), null before its first ping. */
    @Volatile
    private var lastPingAt: Long? = null

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            // A cable stays open with long quiet spells; liveness is judged from the pings.
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .apply {
                val factory = options.sslSocketFactory
                val trustManager = options.trustManager
                if (factory != null && trustManager != null) sslSocketFactory(factory, trustManager)
                options.hostnameVerifier?.let { hostnameVerifier(it) }
            }
            .build()
    }

    fun open() {
        synchronized(lock) {
            wanted = true
            reconnectTask?.cancel(false)
            reconnectTask = null
            if (socket == null) startSocket()
        }
    }

    fun close() {
        val closing = synchronized(lock) {
            wanted = false
            reconnectTask?.cancel(false)
            reconnectTask = null
            livenessTask?.cancel(false)
            livenessTask = null
            socket.also { socket = null }
        } ?: return
        closing.close(NORMAL_CLOSURE, null)
        events.onDown(null)
    }

    internal fun send(text: String): Boolean = synchronized(lock) { socket }?.send(text) ?: false

    internal fun recordPing() {
        lastPingAt = System.nanoTime()
    }

    internal fun recordWelcome() {
        synchronized(lock) { attempts = 0 }
    }

    /** Called with [lock] held. */
    private fun startSocket() {
        val httpUrl = uri.toString()
            .replaceFirst(Regex("^ws:", RegexOption.IGNORE_CASE), "http:")
            .replaceFirst(Regex("^wss:", RegexOption.IGNORE_CASE), "https:")
            .toHttpUrl()
            .newBuilder()
            .apply { options.query?.forEach { (name, value) -> addQueryParameter(name, value) } }
            .build()
        val request = Request.Builder()
            .url(httpUrl)
            .apply { options.headers?.forEach { (name, value) -> header(name, value) } }
            .header("Sec-WebSocket-Protocol", PROTOCOLS)
            .build()
        lastPingAt = null
        socket = client.newWebSocket(request, Listener())
        livenessTask?.cancel(false)
        livenessTask = scheduler.scheduleWithFixedDelay(
            ::checkLiveness, LIVENESS_CHECK_MS, LIVENESS_CHECK_MS, TimeUnit.MILLISECONDS
        )
    }

    private fun checkLiveness() {
        val pingedAt = lastPingAt ?: return
        if (System.nanoTime() - pingedAt <= TimeUnit.MILLISECONDS.toNanos(STALE_MS)) return
        // Cancelling makes OkHttp report a failure, which takes the usual reconnection path.
        synchronized(lock) { socket }?.cancel()
    }

    private fun lost(webSocket: WebSocket, error: Throwable?) {
        synchronized(lock) {
            if (socket !== webSocket) return
            socket = null
            livenessTask?.cancel(false)
            livenessTask = null
            if (wanted && options.reconnection && attempts < options.reconnectionMaxAttempts) {
                val delay = (BASE_DELAY_MS shl attempts.coerceAtMost(MAX_SHIFT)).coerceAtMost(MAX_DELAY_MS)
                attempts++
                reconnectTask = scheduler.schedule({
                    synchronized(lock) {
                        reconnectTask = null
                        if (wanted && socket == null) startSocket()
                    }
                }, delay, TimeUnit.MILLISECONDS)
            }
        }
        events.onDown(error)
    }

    private fun isCurrent(webSocket: WebSocket) = synchronized(lock) { socket === webSocket }

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            if (isCurrent(webSocket)) events.onMessage(text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            lost(webSocket, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            lost(webSocket, t)
        }
    }

    private companion object {
        const val PROTOCOLS = "actioncable-v1-json, actioncable-unsupported"
        const val NORMAL_CLOSURE = 1000
        const val BASE_DELAY_MS = 1_000L
        const val MAX_DELAY_MS = 30_000L
        const val MAX_SHIFT = 5
        const val LIVENESS_CHECK_MS = 3_000L
        const val STALE_MS = 10_000L

        val scheduler: ScheduledExecutorService by lazy {
            Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable, "ActionCable-connection").apply { isDaemon = true }
            }
        }
    }
}
