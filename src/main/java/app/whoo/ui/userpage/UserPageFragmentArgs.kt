/*
 * Carries the user page's two navigation arguments, a user id and a previous user id, and converts
 * them to and from a Bundle or a SavedStateHandle under the same string keys. Each reader falls
 * back to the constructor defaults, 0 and -1, when a key is absent. A round trip through either
 * container therefore gives back an equal data object.
 */
package app.whoo.ui.userpage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserPageFragmentArgs(
    val userId: Long = 0,
    val previousUserId: Long = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putLong("userId", this.userId)
        __result.putLong("previousUserId", this.previousUserId)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("userId", this.userId)
        __result.set("previousUserId", this.previousUserId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserPageFragmentArgs {
            bundle.setClassLoader(UserPageFragmentArgs::class.java.classLoader)
            val __userId : Long
            if (bundle.containsKey("userId")) {
                __userId = bundle.getLong("userId")
            } else {
                __userId = 0
            }
            val __previousUserId : Long
            // The containsKey check is needed because getLong returns 0 for a missing key, while
            // this argument's default is -1.
            if (bundle.containsKey("previousUserId")) {
                __previousUserId = bundle.getLong("previousUserId")
            } else {
                __previousUserId = -1
            }
            return UserPageFragmentArgs(__userId, __previousUserId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UserPageFragmentArgs {
            // Declared nullable because the handle may hold an explicit null under the key. That
            // case throws, whereas an absent key quietly takes the default; for example, a handle
            // without "userId" yields 0.
            val __userId : Long?
            if (savedStateHandle.contains("userId")) {
                __userId = savedStateHandle["userId"]
                if (__userId == null) {
                    throw IllegalArgumentException("Argument \"userId\" of type long does not support null values")
                }
            } else {
                __userId = 0
            }
            val __previousUserId : Long?
            if (savedStateHandle.contains("previousUserId")) {
                __previousUserId = savedStateHandle["previousUserId"]
                if (__previousUserId == null) {
                    throw IllegalArgumentException("Argument \"previousUserId\" of type long does not support null values")
                }
            } else {
                __previousUserId = -1
            }
            return UserPageFragmentArgs(__userId, __previousUserId)
        }
    }
}
