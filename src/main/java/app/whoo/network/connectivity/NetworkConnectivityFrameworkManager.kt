/*
 * Declares queries for whether the device is offline or on Wi-Fi.
 */
package app.whoo.network.connectivity

interface NetworkConnectivityFrameworkManager {

    fun isOffline(): Boolean

    fun isWifiConnected(): Boolean
}
