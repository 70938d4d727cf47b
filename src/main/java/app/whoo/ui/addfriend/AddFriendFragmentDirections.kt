/*
 * Builds the navigation directions used by the add-friend screens. The class has a private
 * constructor and private nested types, so callers get directions only from the companion factory
 * functions. Actions without arguments use ActionOnlyNavDirections. Each of the other actions
 * pairs a fixed action id with a Bundle that is built again every time `arguments` is read.
 */
package app.whoo.ui.addfriend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.User
import java.io.Serializable

class AddFriendFragmentDirections private constructor() {
  private data class ActionAddFriendToQrFriend(
    public val from: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.action_add_friend_to_qr_friend

    /**
     * A new Bundle is made on every read, so changing the returned Bundle does not change this
     * direction.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("from", this.from)
      return result
    }
  }

  private data class ActionAddFriendToApplyingOnHoldFriendsList(
    public val position: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_add_friend_to_applying_on_hold_friends_list

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("position", this.position)
      return result
    }
  }

  /**
   * Defaults are userId 0 and previousUserId -1, and both are always written to the Bundle even
   * when left at their defaults.
   */
  private data class ActionToUserPage(
    public val userId: Long = 0,
    public val previousUserId: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_UserPage

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("userId", this.userId)
      result.putLong("previousUserId", this.previousUserId)
      return result
    }
  }

  private data class ActionQrToRequestFriend(
    public val user: User
  ) : NavDirections {
    public override val actionId: Int = R.id.action_qr_to_request_friend

    override val arguments: Bundle get() {
      val result = Bundle()
      // Decides at runtime how to store `user`, trying Parcelable first and Serializable second.
      // If User is neither, the exception is thrown when `arguments` is read, not when the
      // direction is created.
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

  public companion object {
    public fun actionAddFriendToSearchFriend(): NavDirections =
        ActionOnlyNavDirections(R.id.action_add_friend_to_search_friend)

    public fun actionAddFriendToQrFriend(from: Int = 0): NavDirections =
        ActionAddFriendToQrFriend(from)

    public fun actionAddFriendToApplyingOnHoldFriendsList(position: Int): NavDirections =
        ActionAddFriendToApplyingOnHoldFriendsList(position)

    /**
     * The defaults match the data class defaults, so actionToUserPage(5) gives a Bundle with
     * userId=5 and previousUserId=-1.
     */
    public fun actionToUserPage(userId: Long = 0, previousUserId: Long = -1): NavDirections =
        ActionToUserPage(userId, previousUserId)

    public fun actionQrToScanFriendQr(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qr_to_scan_friend_qr)

    /**
     * No check happens here; the user object is only stored for the Bundle built later.
     */
    public fun actionQrToRequestFriend(user: User): NavDirections = ActionQrToRequestFriend(user)
  }
}
