/*
 * Wraps a connection type; MOBILE and UNKNOWN count as neither Wi-Fi nor offline.
 */
package app.whoo.model

data class NetworkState(val state: NetworkType) {
    fun isWifi() = state == NetworkType.WIFI
    fun isOffline() = state == NetworkType.OFFLINE

    enum class NetworkType { UNKNOWN, WIFI, MOBILE, OFFLINE }
}
