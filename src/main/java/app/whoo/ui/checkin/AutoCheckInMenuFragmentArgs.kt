/*
 * Holds the single required integer checkInId navigation argument for the check-in menu fragment.
 * It converts the argument to and from a Bundle or a SavedStateHandle under the key "checkInId".
 * Both readers throw IllegalArgumentException when the key is absent, since the argument has no
 * default.
 */
package app.whoo.ui.checkin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AutoCheckInMenuFragmentArgs(
    val checkInId: Int
) : NavArgs {
    @Suppress("CanBeVal")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("checkInId", this.checkInId)
        return result
    }

    @Suppress("CanBeVal")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkInId", this.checkInId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoCheckInMenuFragmentArgs {
            bundle.classLoader = AutoCheckInMenuFragmentArgs::class.java.classLoader
            val __checkInId : Int
            // The containsKey check is needed because getInt returns 0 for a missing key, so a
            // missing argument could not otherwise be told apart from an id of 0.
            if (bundle.containsKey("checkInId")) {
                __checkInId = bundle.getInt("checkInId")
            } else {
                throw IllegalArgumentException("Required argument \"checkInId\" is missing and does not have an android:defaultValue")
            }
            return AutoCheckInMenuFragmentArgs(__checkInId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AutoCheckInMenuFragmentArgs {
            // The local is nullable because a SavedStateHandle can map a present key to null.
            // After the null check it smart-casts to Int for the constructor.
            val __checkInId : Int?
            if (savedStateHandle.contains("checkInId")) {
                __checkInId = savedStateHandle["checkInId"]
                if (__checkInId == null) {
                    throw IllegalArgumentException("Argument \"checkInId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkInId\" is missing and does not have an android:defaultValue")
            }
            return AutoCheckInMenuFragmentArgs(__checkInId)
        }
    }
}
