/*
 * Holds the single required Int argument, ordinal, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "ordinal". Both readers throw IllegalArgumentException when the
 * key is absent, so writing with toBundle and reading with fromBundle returns the same value.
 */
package app.whoo.ui.setting.help.detail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SettingHelpDetailFragmentArgs(
    val ordinal: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("ordinal", this.ordinal)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("ordinal", this.ordinal)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SettingHelpDetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SettingHelpDetailFragmentArgs::class.java.classLoader
            val __ordinal : Int
            // The key check matters because getInt returns 0 for a missing key, which would
            // quietly select ordinal 0 instead of failing.
            if (bundle.containsKey("ordinal")) {
                __ordinal = bundle.getInt("ordinal")
            } else {
                throw IllegalArgumentException("Required argument \"ordinal\" is missing and does not have an android:defaultValue")
            }
            return SettingHelpDetailFragmentArgs(__ordinal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SettingHelpDetailFragmentArgs {
            val __ordinal : Int?
            if (savedStateHandle.contains("ordinal")) {
                // The handle can hold the key with a null value; that is rejected because ordinal
                // is a non-null Int.
                __ordinal = savedStateHandle["ordinal"]
                if (__ordinal == null) {
                    throw IllegalArgumentException("Argument \"ordinal\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ordinal\" is missing and does not have an android:defaultValue")
            }
            return SettingHelpDetailFragmentArgs(__ordinal)
        }
    }
}
