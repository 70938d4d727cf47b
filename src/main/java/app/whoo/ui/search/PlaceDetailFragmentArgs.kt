/*
 * Carries the one required "uid" string for the place-detail screen, converting it to and from a
 * Bundle or a SavedStateHandle under the key "uid". Both readers throw IllegalArgumentException
 * when the key is missing or its value is null, so any instance they build holds a non-null uid.
 */
package app.whoo.ui.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PlaceDetailFragmentArgs(
    val uid: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uid", this.uid)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("uid", this.uid)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaceDetailFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PlaceDetailFragmentArgs::class.java.classLoader
            val __uid : String?
            if (bundle.containsKey("uid")) {
                __uid = bundle.getString("uid")
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own error message.
                if (__uid == null) {
                    throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            return PlaceDetailFragmentArgs(__uid)
        }

        /**
         * Same checks as fromBundle, but reads from the handle that a ViewModel receives, as
         * PlaceDetailViewModel does.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PlaceDetailFragmentArgs {
            val __uid : String?
            if (savedStateHandle.contains("uid")) {
                __uid = savedStateHandle["uid"]
                if (__uid == null) {
                    throw IllegalArgumentException("Argument \"uid\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
            }
            return PlaceDetailFragmentArgs(__uid)
        }
    }
}
