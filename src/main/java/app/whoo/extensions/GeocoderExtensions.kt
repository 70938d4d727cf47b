/*
 * Reverse-geocodes a coordinate to at most one address, either by suspending until the lookup is
 * done or by handing the result to a callback. On Android 13 and later both functions use the
 * listener-based lookup, and on older versions they use the blocking one. An error callback, an
 * exception or an empty result each gives null instead of a thrown error.
 */
package app.whoo.extensions

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun Geocoder.getAddress(latitude: Double, longitude: Double): Address? =
    suspendCoroutine { continuation ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    continuation.resume(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    continuation.resume(null)
                }
            })
        } else {
            // Here the blocking lookup runs on the caller's thread, while the callback version
            // below switches to Dispatchers.Default.
            try {
                continuation.resume(getFromLocation(latitude, longitude, 1)?.firstOrNull())
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

suspend fun Geocoder.getAddress(latitude: Double, longitude: Double, address: (Address?) -> Unit) =
    withContext(Dispatchers.Default) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getFromLocation(latitude, longitude, 1, object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    address(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    address(null)
                }
            })
        } else {
            try {
                address(getFromLocation(latitude, longitude, 1)?.firstOrNull())
            } catch (e: Exception) {
                address(null)
            }
        }
    }
