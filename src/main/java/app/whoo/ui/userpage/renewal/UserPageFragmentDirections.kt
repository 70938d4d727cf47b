/*
 * Builds the navigation actions that leave the user page. Each companion factory wraps its
 * arguments in a private NavDirections. That object's actionId names the navigation action, and
 * its arguments getter packs the values into a fresh Bundle on every read. The private constructor
 * means callers only use the companion functions. The keys "userId", "user" and "params" must
 * match what each destination reads; UserPageFragmentArgs reads "userId".
 */
package app.whoo.ui.userpage.renewal

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.User
import app.whoo.ui.message.MessageListFragment
import java.io.Serializable

class UserPageFragmentDirections private constructor() {
    private data class ActionToRenewalUserPage(
        public val userId: Long,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_to_renewal_user_page

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on each access, so changes to one returned Bundle do not
                // reach later reads.
                val result = Bundle()
                result.putLong("userId", this@ActionToRenewalUserPage.userId)
                return result
            }
    }

    private data class ActionUserPageToGhostMode(
        public val user: User? = null,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_user_page_to_ghost_mode

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage call is chosen by checking at runtime whether User implements
                // Parcelable or Serializable. If it implements neither, nothing is stored, and the
                // Bundle then has no "user" key at all.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    // A null user is still stored, as a null value under "user", because the cast
                    // is to a nullable type.
                    result.putParcelable("user", this@ActionUserPageToGhostMode.user as
                            Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this@ActionUserPageToGhostMode.user as
                            Serializable?)
                }
                return result
            }
    }

    private data class ActionUserPageToMessageList(
        public val params: MessageListFragment.Params,
    ) : NavDirections {
        public override val actionId: Int = R.id.action_user_page_to_message_list

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                    result.putParcelable("params", this@ActionUserPageToMessageList.params as
                            Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
                    result.putSerializable("params", this@ActionUserPageToMessageList.params as
                            Serializable)
                } else {
                    // Params is required, so a Params type that is neither Parcelable nor
                    // Serializable fails here, when arguments is read, not when the factory is
                    // called.
                    throw UnsupportedOperationException(MessageListFragment.Params::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * For example, actionToRenewalUserPage(42) gives a Bundle with userId=42, which
         * UserPageFragmentArgs.fromBundle turns back into UserPageFragmentArgs(42).
         */
        public fun actionToRenewalUserPage(userId: Long): NavDirections =
            ActionToRenewalUserPage(userId)

        /**
         * User defaults to null, so callers may navigate to this page without a user.
         */
        public fun actionUserPageToGhostMode(user: User? = null): NavDirections =
            ActionUserPageToGhostMode(user)

        public fun actionUserPageToMessageList(params: MessageListFragment.Params): NavDirections =
            ActionUserPageToMessageList(params)
    }
}
