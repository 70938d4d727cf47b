/*
 * Answers whether the device is offline or on Wi-Fi by reading the system's current connection
 * each time it is asked, with no caching. Both public queries build a fresh NetworkState through
 * fetchNetworkState and then ask that state, so they share one classification path. The platform
 * level picks the API: network capabilities from Android Q onward, and the older active network
 * info before it.
 */
package app.whoo.network.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.whoo.model.NetworkState
import app.whoo.model.NetworkState.NetworkType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NetworkConnectivityFrameworkManagerImpl @Inject constructor(
    @ApplicationContext context: Context
) : NetworkConnectivityFrameworkManager {

    /**
     * Resolved on first use, so construction does no system-service lookup.
     */
    private val connectivityManager: ConnectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun isWifiConnected(): Boolean {
        return fetchNetworkState().isWifi()
    }

    override fun isOffline(): Boolean {
        return fetchNetworkState().isOffline()
    }

    private fun fetchNetworkState(): NetworkState {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            when {
                // No active network yields null capabilities, which counts as offline.
                capabilities == null -> NetworkState(NetworkType.OFFLINE)
                // Wi-Fi is tested before cellular, so a network with both transports is reported
                // as Wi-Fi.
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState(
                    NetworkType.WIFI
                )
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState(
                    NetworkType.MOBILE
                )
                else -> NetworkState(NetworkType.UNKNOWN)
            }
        } else {
            var result = false
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null) {
                // A network that is still connecting also counts as connected here.
                result = networkInfo.isConnectedOrConnecting
            }
            when {
                result && networkInfo?.type == ConnectivityManager.TYPE_WIFI -> NetworkState(
                    NetworkType.WIFI
                )
                result && networkInfo?.type == ConnectivityManager.TYPE_MOBILE -> NetworkState(
                    NetworkType.MOBILE
                )
                result -> NetworkState(NetworkType.UNKNOWN)
                else -> NetworkState(NetworkType.OFFLINE)
            }
        }
    }
}
