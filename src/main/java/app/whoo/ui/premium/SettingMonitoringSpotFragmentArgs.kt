/*
 * Carries the two arguments of the monitoring spot setting screen, an optional CustomSpot and a
 * user id. It converts them to and from a Bundle or a SavedStateHandle under the keys "custom" and
 * "userId". Writers and readers must agree on these keys, so toBundle pairs with fromBundle and
 * toSavedStateHandle with fromSavedStateHandle. Both keys are required when reading: custom may
 * hold null, but its key must be present, and a missing key throws IllegalArgumentException.
 */
package app.whoo.ui.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SettingMonitoringSpotFragmentArgs(
    val custom: CustomSpot?,
    val userId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The storage call depends on whether CustomSpot's class implements Parcelable or
        // Serializable, checked at run time. Parcelable is chosen when the class implements both,
        // and a class that implements neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CustomSpot::class.java)) {
            result.putParcelable("custom", this.custom as Parcelable?)
        } else
        if (Serializable::class.java.isAssignableFrom(CustomSpot::class.java)) {
            result.putSerializable("custom", this.custom as Serializable?)
        } else {
            throw UnsupportedOperationException(CustomSpot::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Example: SettingMonitoringSpotFragmentArgs(null, 42).toBundle() maps "custom" to null
        // and "userId" to 42, and fromBundle on that bundle returns an equal instance.
        result.putLong("userId", this.userId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CustomSpot::class.java)) {
            result.set("custom", this.custom as Parcelable?)
        } else
        if (Serializable::class.java.isAssignableFrom(CustomSpot::class.java)) {
            result.set("custom", this.custom as Serializable?)
        } else {
            throw UnsupportedOperationException(CustomSpot::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("userId", this.userId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingMonitoringSpotFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal a CustomSpot stored as a
            // Parcelable or a Serializable.
            bundle.classLoader = SettingMonitoringSpotFragmentArgs::class.java.classLoader
            val __custom : CustomSpot?
            if (bundle.containsKey("custom")) {
                if (Parcelable::class.java.isAssignableFrom(CustomSpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomSpot::class.java)) {
                    __custom = bundle.get("custom") as CustomSpot?
                } else {
                    throw UnsupportedOperationException(CustomSpot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"custom\" is missing and does not have an android:defaultValue")
            }
            val __userId : Long
            if (bundle.containsKey("userId")) {
                // getLong is reached only after the key is known to be present, so its zero
                // default for a missing key is never returned as an id.
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return SettingMonitoringSpotFragmentArgs(__custom, __userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SettingMonitoringSpotFragmentArgs {
            val __custom : CustomSpot?
            if (savedStateHandle.contains("custom")) {
                if (Parcelable::class.java.isAssignableFrom(CustomSpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(CustomSpot::class.java)) {
                    __custom = savedStateHandle.get<CustomSpot?>("custom")
                } else {
                    throw UnsupportedOperationException(CustomSpot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"custom\" is missing and does not have an android:defaultValue")
            }
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                // The handle stores values boxed, so the id is read as Long?, and a present key
                // holding null is rejected separately from a missing key.
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return SettingMonitoringSpotFragmentArgs(__custom, __userId)
        }
    }
}
