/*
 * Holds the dialog's one required argument, the icon type string, and converts it to and from a
 * Bundle and a SavedStateHandle under the key "iconType". Both factory methods throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * build has a non-null iconType. The fragment reads this argument through navArgs.
 */
package app.whoo.ui.setting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppIconChangeDialogFragmentArgs(
    val iconType: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("iconType", this.iconType)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("iconType", this.iconType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AppIconChangeDialogFragmentArgs {
            bundle.classLoader = AppIconChangeDialogFragmentArgs::class.java.classLoader
            val __iconType : String
            if (bundle.containsKey("iconType")) {
                // A key that is present but holds null gets a different message from a missing
                // key, so the two failures can be told apart.
                __iconType = bundle.getString("iconType") ?: throw IllegalArgumentException("Argument \"iconType\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"iconType\" is missing and does not have an android:defaultValue")
            }
            return AppIconChangeDialogFragmentArgs(__iconType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AppIconChangeDialogFragmentArgs {
            val __iconType : String?
            if (savedStateHandle.contains("iconType")) {
                // The value is read as a nullable String. The null check below then lets it be
                // passed to the constructor's non-null parameter.
                __iconType = savedStateHandle["iconType"]
                if (__iconType == null) {
                    throw IllegalArgumentException("Argument \"iconType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"iconType\" is missing and does not have an android:defaultValue")
            }
            return AppIconChangeDialogFragmentArgs(__iconType)
        }
    }
}
