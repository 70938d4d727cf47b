/*
 * Packs the edit screen's navigation arguments into a Bundle or SavedStateHandle and rebuilds them
 * from either. It uses the same three key strings in every direction, so a round trip yields equal
 * values. title and ordinal are required ints, while oldPassword may be absent or null and then
 * becomes null. Both readers throw IllegalArgumentException when a required key is missing, so
 * callers must supply both ints before the arguments are read.
 */
package app.whoo.ui.setting.help.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthInfoEditFragmentArgs(
    val title: Int,
    val ordinal: Int,
    val oldPassword: String? = null
): NavArgs {
    @Suppress("Deprecation")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("ordinal", this.ordinal)
        result.putString("oldPassword", this.oldPassword)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("ordinal", this.ordinal)
        result.set("oldPassword", this.oldPassword)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuthInfoEditFragmentArgs {
            // Sets the loader the bundle uses to unmarshal its values, before any get call reads
            // them.
            bundle.classLoader = AuthInfoEditFragmentArgs::class.java.classLoader
            val __title : Int
            // getInt returns 0 for a missing key, so this containsKey check is what tells an
            // absent title from a real 0.
            if (bundle.containsKey("title")) {
                __title = bundle.getInt("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __ordinal : Int
            if (bundle.containsKey("ordinal")) {
                __ordinal = bundle.getInt("ordinal")
            } else {
                throw IllegalArgumentException("Required argument \"ordinal\" is missing and does not have an android:defaultValue")
            }
            val __oldPassword : String?
            if (bundle.containsKey("oldPassword")) {
                __oldPassword = bundle.getString("oldPassword")
            } else {
                __oldPassword = null
            }
            return AuthInfoEditFragmentArgs(__title, __ordinal, __oldPassword)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthInfoEditFragmentArgs {
            val __title : Int?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                // A SavedStateHandle can map a key to null. That passes contains but cannot become
                // an Int, so it is rejected separately from the missing case.
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __ordinal : Int?
            if (savedStateHandle.contains("ordinal")) {
                __ordinal = savedStateHandle["ordinal"]
                if (__ordinal == null) {
                    throw IllegalArgumentException("Argument \"ordinal\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ordinal\" is missing and does not have an android:defaultValue")
            }
            val __oldPassword : String?
            if (savedStateHandle.contains("oldPassword")) {
                __oldPassword = savedStateHandle["oldPassword"]
            } else {
                __oldPassword = null
            }
            return AuthInfoEditFragmentArgs(__title, __ordinal, __oldPassword)
        }
    }
}
