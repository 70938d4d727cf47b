/*
 * Builds the navigation action from friend history to the user page, which carries two user ids as
 * its arguments.
 */
package app.whoo.ui.mypage.history

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

/**
 * The private constructor leaves the companion factory as the only way to create actions.
 */
class FriendHistoryFragmentDirections private constructor() {
  private data class ActionFriendHistoryToUserPage(
    val userId: Long = 0L,
    val previousUserId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_friendHistory_to_UserPage

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read; userId 42 with the defaults gives userId=42 and
        // previousUserId=-1.
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putLong("previousUserId", this.previousUserId)
        return result
      }
  }

  companion object {
    fun actionFriendHistoryToUserPage(userId: Long = 0L, previousUserId: Long = -1L):
        NavDirections = ActionFriendHistoryToUserPage(userId, previousUserId)
  }
}
