/*
 * Carries the two integer navigation arguments, title and ordinal, for the account edit screen,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "title" and
 * "ordinal". The writers put both keys every time. The readers require both keys and throw
 * IllegalArgumentException if either is absent, so a value written by one side reads back through
 * the matching reader.
 */
package app.whoo.ui.setting.account.edit

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountEditFragmentArgs(
    val title: Int, val ordinal: Int,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("ordinal", this.ordinal)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["ordinal"] = this.ordinal
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountEditFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = AccountEditFragmentArgs::class.java.classLoader
            val __title : Int
            // The key is checked first because getInt returns 0 for a missing key, which could not
            // be told apart from a real 0.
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
            return AccountEditFragmentArgs(title = __title, ordinal = __ordinal)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                AccountEditFragmentArgs {
            val __title : Int?
            if (savedStateHandle.contains("title")) {
                // The handle stores values untyped, so a key that is present but holds null is
                // rejected here rather than passed on as an Int.
                __title = savedStateHandle["title"]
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
            // Each branch above either assigned a non-null value or threw, so smart casts let the
            // nullable locals pass as Int.
            return AccountEditFragmentArgs(title = __title, ordinal = __ordinal)
        }
    }
}
