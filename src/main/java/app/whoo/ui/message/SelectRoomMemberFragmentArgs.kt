/*
 * Carries the optional members argument for the member-selection screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "members". Each direction checks at runtime
 * whether SelectFriendItems implements Parcelable or Serializable, and picks storage by that
 * result. A missing key reads back as null, which matches the constructor default.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SelectRoomMemberFragmentArgs(
    val members: SettingGroupChatFragment.SelectFriendItems? = null
) : NavArgs {
    /**
     * Parcelable is checked first, so a type implementing both interfaces is stored as a
     * Parcelable. If it implements neither, no key is written, and fromBundle then returns null
     * for members.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
            // A null members value still writes the key, so fromBundle finds the key and reads
            // null back.
            result.putParcelable("members", this.members as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
            result.putSerializable("members", this.members as Serializable?)
        }
        return result
    }

    /**
     * This uses the same precedence and the same silent skip as toBundle, but writes into a fresh
     * SavedStateHandle instead.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
            result.set("members", this.members as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
            result.set("members", this.members as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectRoomMemberFragmentArgs {
            // The bundle uses this class loader when it unparcels stored objects, so the app's own
            // SelectFriendItems class can be resolved.
            bundle.classLoader = SelectRoomMemberFragmentArgs::class.java.classLoader
            val __members : SettingGroupChatFragment.SelectFriendItems?
            if (bundle.containsKey("members")) {
                // When the key is present but the type implements neither interface, this path
                // throws, whereas the writing methods skip the key.
                if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java) ||
                    Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
                    // The nullable cast accepts a stored null, and it fails with
                    // ClassCastException if some other type was stored under the key.
                    __members = bundle.get("members") as SettingGroupChatFragment.SelectFriendItems?
                } else {
                    throw UnsupportedOperationException(SettingGroupChatFragment.SelectFriendItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __members = null
            }
            return SelectRoomMemberFragmentArgs(__members)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectRoomMemberFragmentArgs {
            val __members : SettingGroupChatFragment.SelectFriendItems?
            if (savedStateHandle.contains("members")) {
                if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java) ||
                    Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
                    __members = savedStateHandle.get<SettingGroupChatFragment.SelectFriendItems?>("members")
                } else {
                    throw UnsupportedOperationException(SettingGroupChatFragment.SelectFriendItems::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __members = null
            }
            return SelectRoomMemberFragmentArgs(__members)
        }
    }
}
