/*
 * Wraps one required whooId string and converts it to and from a Bundle or a SavedStateHandle
 * under the key "whooId". The writers always store that key with a non-null value, so their output
 * always reads back through the matching reader. The readers throw IllegalArgumentException, with
 * one message for an absent key and a different one for a stored null.
 */
package app.whoo.ui.mypage.browse

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The navArgs delegate builds this class through fromBundle, so the fragment's arguments must
 * contain a non-null "whooId".
 */
data class BrowsedTodayFragmentArgs(
    val whooId: String
) : NavArgs {
    @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("whooId", this.whooId)
        return result
    }

    @Suppress("CAST_NULL_TO_NON_NULL_TYPE")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("whooId", this.whooId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrowsedTodayFragmentArgs {
            bundle.classLoader = BrowsedTodayFragmentArgs::class.java.classLoader
            val __whooId : String?
            if (bundle.containsKey("whooId")) {
                __whooId = bundle.getString("whooId")
                if (__whooId == null) {
                    throw IllegalArgumentException("Argument \"whooId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whooId\" is missing and does not have an android:defaultValue")
            }
            return BrowsedTodayFragmentArgs(__whooId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                BrowsedTodayFragmentArgs {
            // Unlike fromBundle, no class loader is set here. The same absent-versus-null checks
            // apply to the handle's entries.
            val __whooId : String?
            if (savedStateHandle.contains("whooId")) {
                __whooId = savedStateHandle["whooId"]
                if (__whooId == null) {
                    throw IllegalArgumentException("Argument \"whooId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"whooId\" is missing and does not have an android:defaultValue")
            }
            return BrowsedTodayFragmentArgs(__whooId)
        }
    }
}
