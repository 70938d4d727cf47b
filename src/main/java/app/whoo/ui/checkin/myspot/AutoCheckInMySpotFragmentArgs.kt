/*
 * Carries a fragment's three navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "checkInId", "userSpot" and "isRecommend". The two writers put
 * each field under its key. The two readers check that every key is present, throw
 * IllegalArgumentException when one is absent, and rebuild the data class. userSpot is stored as
 * Parcelable or as Serializable, depending on which interface UserSpot implements, and this is
 * checked at run time.
 */
package app.whoo.ui.checkin.myspot

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.whoo.api.response.UserSpot
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class AutoCheckInMySpotFragmentArgs(
    val checkInId: Int,
    val userSpot: UserSpot?,
    val isRecommend: Boolean,
) : NavArgs {
    /**
     * Writes all three keys, so a Bundle built here always passes the presence checks in
     * fromBundle; a null userSpot is still stored under its key.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("checkInId", this.checkInId)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserSpot::class.java)) {
            result.putParcelable("userSpot", this.userSpot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserSpot::class.java)) {
            result.putSerializable("userSpot", this.userSpot as Serializable?)
        } else {
            // Reached only if UserSpot implements neither interface; checkInId has already been
            // written, but the throw means the partly filled Bundle is never returned.
            throw UnsupportedOperationException(UserSpot::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isRecommend", this.isRecommend)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same interface order, for readers that take
     * arguments through a SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("checkInId", this.checkInId)
        if (Parcelable::class.java.isAssignableFrom(UserSpot::class.java)) {
            result.set("userSpot", this.userSpot as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserSpot::class.java)) {
            result.set("userSpot", this.userSpot as Serializable?)
        } else {
            throw UnsupportedOperationException(UserSpot::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isRecommend", this.isRecommend)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoCheckInMySpotFragmentArgs {
            // Sets the class loader before any read so that the stored UserSpot can be
            // unmarshalled into the app's own class.
            bundle.setClassLoader(AutoCheckInMySpotFragmentArgs::class.java.classLoader)
            val __checkInId : Int
            if (bundle.containsKey("checkInId")) {
                // getInt returns a primitive, so a present key can never yield null here, and
                // unlike fromSavedStateHandle no null check is needed.
                __checkInId = bundle.getInt("checkInId")
            } else {
                throw IllegalArgumentException("Required argument \"checkInId\" is missing and does not have an android:defaultValue")
            }
            val __userSpot : UserSpot?
            if (bundle.containsKey("userSpot")) {
                if (Parcelable::class.java.isAssignableFrom(UserSpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserSpot::class.java)) {
                    // The key must be present, but its value may be null, which matches the
                    // nullable userSpot field.
                    __userSpot = bundle.get("userSpot") as UserSpot?
                } else {
                    throw UnsupportedOperationException(UserSpot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userSpot\" is missing and does not have an android:defaultValue")
            }
            val __isRecommend : Boolean
            if (bundle.containsKey("isRecommend")) {
                __isRecommend = bundle.getBoolean("isRecommend")
            } else {
                throw IllegalArgumentException("Required argument \"isRecommend\" is missing and does not have an android:defaultValue")
            }
            return AutoCheckInMySpotFragmentArgs(__checkInId, __userSpot, __isRecommend)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AutoCheckInMySpotFragmentArgs {
            // Values are read as nullable because a SavedStateHandle can hold null under a present
            // key; checkInId and isRecommend reject null, while userSpot accepts it.
            val __checkInId : Int?
            if (savedStateHandle.contains("checkInId")) {
                __checkInId = savedStateHandle["checkInId"]
                // Example: a handle whose "checkInId" is set to null fails here, even when the
                // other two keys are valid, before userSpot is read.
                if (__checkInId == null) {
                    throw IllegalArgumentException("Argument \"checkInId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkInId\" is missing and does not have an android:defaultValue")
            }
            val __userSpot : UserSpot?
            if (savedStateHandle.contains("userSpot")) {
                if (Parcelable::class.java.isAssignableFrom(UserSpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserSpot::class.java)) {
                    __userSpot = savedStateHandle["userSpot"] as UserSpot?
                } else {
                    throw UnsupportedOperationException(UserSpot::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userSpot\" is missing and does not have an android:defaultValue")
            }
            val __isRecommend : Boolean?
            if (savedStateHandle.contains("isRecommend")) {
                __isRecommend = savedStateHandle["isRecommend"]
                if (__isRecommend == null) {
                    throw IllegalArgumentException("Argument \"isRecommend\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isRecommend\" is missing and does not have an android:defaultValue")
            }
            // The null checks above smart-cast the locals to non-null Int and Boolean, so they
            // pass straight to the constructor.
            return AutoCheckInMySpotFragmentArgs(__checkInId, __userSpot, __isRecommend)
        }
    }
}
