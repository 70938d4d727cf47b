/*
 * Events the client passes on, each tagged with its channel: connect, disconnect, data, failure
 * and rejection.
 */
package app.whoo.repository.action_cable

interface ActionCableListener {

    fun onConnected(channel: ActionCableClient.CHANNEL)

    fun onDisConnected(channel: ActionCableClient.CHANNEL)

    fun onReceived(data: Any?, channel: ActionCableClient.CHANNEL)

    fun onFailed(e: Throwable, channel: ActionCableClient.CHANNEL)

    fun onRejected(channel: ActionCableClient.CHANNEL)

}
