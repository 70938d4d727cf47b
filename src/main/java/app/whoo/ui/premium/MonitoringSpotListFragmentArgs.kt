/*
 * Holds the single required userId navigation argument for the monitoring spot list. It converts
 * it to and from a Bundle or a SavedStateHandle under the same "userId" key. The to* methods write
 * the value and the from* factories read it back, so a round trip gives an equal instance.
 */
package app.whoo.ui.premium

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MonitoringSpotListFragmentArgs(
    val userId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("userId", this.userId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MonitoringSpotListFragmentArgs {
            // The class loader is set before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = MonitoringSpotListFragmentArgs::class.java.classLoader
            val __userId : Long
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return MonitoringSpotListFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MonitoringSpotListFragmentArgs {
            // A key that is present but holds null is rejected apart from a missing key, because
            // userId is a non-null Long.
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return MonitoringSpotListFragmentArgs(__userId)
        }
    }
}
