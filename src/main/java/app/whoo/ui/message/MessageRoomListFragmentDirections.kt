/*
 * Builds the navigation actions that leave the message room list, each pairing an R.id action id
 * with a Bundle of its arguments. Callers get these actions only through the companion factory
 * functions, because the constructor and the action classes are private and typed as
 * NavDirections. Each arguments getter builds a fresh Bundle on every read. Primitives are written
 * directly, and object arguments are written as Parcelable or Serializable according to a runtime
 * type check.
 */
package app.whoo.ui.message

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.ui.message.SettingGroupChatFragment.SelectFriendItems
import java.io.Serializable

class MessageRoomListFragmentDirections private constructor() {
    /**
     * params is required, so if its type implements neither interface the getter throws rather
     * than silently dropping the value, unlike the optional members argument.
     */
    private data class ActionRoomToMessage(val params: MessageListFragment.Params) : NavDirections {
        override val actionId: Int = R.id.action_room_to_message

        override val arguments: Bundle
            @SuppressLint("SwitchIntDef")
            get() {
                val result = Bundle()
                // Parcelable takes precedence when the type implements both interfaces; the cast
                // is non-null because params cannot be null.
                if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(MessageListFragment.Params::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionSettingFriendListToQr(val from: Int = 0) : NavDirections {
        override val actionId: Int = R.id.action_setting_friend_list_to_Qr

        override val arguments: Bundle
            @SuppressLint("SwitchIntDef")
            get() {
                val result = Bundle()
                // from is always written, and it falls back to 0 when the caller omits it in
                // actionSettingFriendListToQr.
                result.putInt("from", this.from)
                return result
            }
    }

    private data class ActionToSelectMember(val members: SelectFriendItems? = null) : NavDirections {
        override val actionId: Int = R.id.action_to_select_member

        override val arguments: Bundle
            @SuppressLint("SwitchIntDef")
            get() {
                val result = Bundle()
                // members may be null and is then stored as a null value under the key; if
                // SelectFriendItems implements neither interface the key is left out without any
                // error.
                if (Parcelable::class.java.isAssignableFrom(SelectFriendItems::class.java)) {
                    result.putParcelable("members", this.members as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SelectFriendItems::class.java)) {
                    result.putSerializable("members", this.members as Serializable?)
                }
                return result
            }
    }

    /**
     * previousUserId defaults to -1 when not supplied.
     */
    private data class ActionToUserPage(
        val userId: Long,
        val previousUserId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_UserPage

        override val arguments: Bundle
            @SuppressLint("SwitchIntDef")
            get() {
                val result = Bundle()
                // Both longs are always written, so the receiving side always finds both keys,
                // including the -1 default.
                result.putLong("userId", this.userId)
                result.putLong("previousUserId", this.previousUserId)
                return result
            }
    }

    companion object {
        /**
         * Because the action classes are data classes, two actions built with equal arguments
         * compare equal.
         */
        fun actionRoomToMessage(params: MessageListFragment.Params): NavDirections =
                ActionRoomToMessage(params)

        fun actionSettingFriendListToQr(from: Int = 0): NavDirections =
                ActionSettingFriendListToQr(from)

        fun actionToUserPage(userId: Long, previousUserId: Long = -1): NavDirections =
                ActionToUserPage(userId, previousUserId)

        /**
         * With no argument this produces an action whose Bundle holds a null under "members", or
         * no key at all if SelectFriendItems implements neither interface.
         */
        fun actionToSelectMember(members: SelectFriendItems? = null): NavDirections =
                ActionToSelectMember(members)
    }
}
