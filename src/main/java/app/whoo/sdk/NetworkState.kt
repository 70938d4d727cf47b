/*
 * Represents a connection as undefined, a cellular cell ID or a Wi-Fi SSID.
 */
package app.whoo.sdk

sealed interface NetworkState {
    data object Undefined : NetworkState
    data class Cellular(val cellId: Long) : NetworkState
    data class Wifi(val ssid: String) : NetworkState
}
