/*
 * Carries one required Long user id for the user page, under the key "userId", between a
 * navigation Bundle or a SavedStateHandle and a typed value. The to* methods write the id and the
 * from* companion methods read it back. Both sides must use the same key string.
 */
package app.whoo.ui.userpage.renewal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UserPageFragmentArgs(
    val userId: Long,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putLong("userId", this@UserPageFragmentArgs.userId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("userId", this@UserPageFragmentArgs.userId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserPageFragmentArgs {
            bundle.classLoader = UserPageFragmentArgs::class.java.classLoader
            val __userId : Long
            // The containsKey check is needed because getLong returns 0 for an absent key, so a
            // missing id would otherwise quietly become user 0.
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return UserPageFragmentArgs(__userId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            UserPageFragmentArgs {
            // Nullable because the handle may hold null under the key even when contains reports
            // it present.
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                // A present-but-null entry is rejected because the Long property cannot hold null.
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
            }
            return UserPageFragmentArgs(__userId)
        }
    }
}
