/*
 * Builds the navigation actions that leave the message list. One goes to a user page with two Long
 * ids, one goes to group chat settings with a Params object, and one pops back to the map with no
 * arguments. Each action pairs a fixed action id resource with an argument Bundle that is built
 * when navigation reads arguments.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import java.io.Serializable

/**
 * Only the companion factories are exposed; the private constructor and private action classes
 * keep callers on those.
 */
class MessageListFragmentDirections private constructor() {
    private data class MessageListToUserPage(
        val userId: Long,
        val previousUserId: Long = -1L,
    ) : NavDirections {
        override val actionId: Int get() = R.id.message_list_to_user_page

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("userId", this.userId)
                // previousUserId is always written, so the destination receives -1 when the caller
                // gave no previous user.
                result.putLong("previousUserId", this.previousUserId)
                return result
            }
    }

    private data class ToSettingGroupChat(
        val params: SettingGroupChatFragment.Params,
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_setting_group_chat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same run-time check as the argument classes: Parcelable wins over
                // Serializable. A Params type that is neither throws when arguments are read, not
                // when the action is created.
                if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
                    result.putParcelable("params", this.params as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
                    result.putSerializable("params", this.params as Serializable)
                } else {
                    throw UnsupportedOperationException(SettingGroupChatFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun messageListToUserPage(userId: Long, previousUserId: Long = -1L): NavDirections =
                MessageListToUserPage(userId, previousUserId)

        fun toSettingGroupChat(params: SettingGroupChatFragment.Params): NavDirections =
                ToSettingGroupChat(params)

        fun actionMessageListPopUpToMap(): NavDirections =
                ActionOnlyNavDirections(R.id.action_message_list_pop_up_to_map)
    }
}
