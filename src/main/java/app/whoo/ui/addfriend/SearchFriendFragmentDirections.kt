/*
 * Builds the navigation action from the friend search to the friend request screen and carries the
 * found User as the "user" argument. The companion factory is the only way to get one, since the
 * private constructor blocks instances.
 */
package app.whoo.ui.addfriend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.User
import java.io.Serializable

class SearchFriendFragmentDirections private constructor() {
  companion object {
    fun actionSearchFriendToRequestFriend(user: User): NavDirections =
        ActionSearchFriendToRequestFriend(user)
  }

  private data class ActionSearchFriendToRequestFriend(
    val user: User,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_searchFriend_to_requestFriend

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable. A User that is neither makes reading arguments
        // throw, though creating the action still succeeds. A new Bundle is built on every read.
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
