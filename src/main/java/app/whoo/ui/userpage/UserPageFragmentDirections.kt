/*
 * Builds the NavDirections used to leave the user page. Each companion function wraps its
 * arguments in a private data class, whose actionId names the navigation action and whose
 * arguments getter packs the values into a fresh Bundle on every read. Actions that take no
 * arguments use ActionOnlyNavDirections instead. Because these are data classes, two directions
 * with equal arguments compare equal.
 */
package app.whoo.ui.userpage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.ui.message.MessageListFragment
import java.io.Serializable

class UserPageFragmentDirections private constructor() {
    private data class ActionToUserPage(
        val userId: Long = 0,
        val previousUserId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_UserPage

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys "userId" and "previousUserId" match those read back by
                // UserPageFragmentArgs.fromBundle, so this action can open a user page for another
                // user.
                result.putLong("userId", this.userId)
                result.putLong("previousUserId", this.previousUserId)
                return result
            }
    }

    private data class ActionUserPageToGhostMode(
        val user: User? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_user_page_to_ghost_mode

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check happens at runtime. If User is neither Parcelable nor
                // Serializable, the Bundle comes back without a "user" entry instead of failing. A
                // null user is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable?)
                }
                return result
            }
    }

    private data class ActionUserPageToMessageList(
        val params: MessageListFragment.Params
    ) : NavDirections {
        override val actionId: Int = R.id.action_user_page_to_message_list

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Here params is non-null and required. When its type is neither Parcelable nor
                // Serializable, every read of arguments throws UnsupportedOperationException.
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

    companion object {
        fun actionToUserPage(userId: Long = 0, previousUserId: Long = -1): NavDirections =
            ActionToUserPage(userId, previousUserId)

        fun actionUserPageToGhostMode(user: User? = null): NavDirections =
            ActionUserPageToGhostMode(user)

        fun actionUserPageToMessageList(params: MessageListFragment.Params): NavDirections =
            ActionUserPageToMessageList(params)

        fun actionUserPageToShareYourWorldDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userPage_to_shareYourWorldDialog)

        fun actionUserPageToYourWorld(): NavDirections =
            ActionOnlyNavDirections(R.id.action_user_page_to_YourWorld)
    }
}
