/*
 * Builds the navigation action from the on-hold friends list to the user page and packs userId and
 * previousUserId into a Bundle. The private constructor leaves actionToUserPage as the only way to
 * get one.
 */
package app.whoo.ui.addfriend

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class ApplyingOnHoldFriendsListFragmentDirections private constructor() {
  /**
   * The bundle keys must match the ones UserPageFragmentArgs.fromBundle reads back.
   */
  private data class ActionToUserPage(
    public val userId: Long = 0,
    public val previousUserId: Long = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_UserPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putLong("previousUserId", this.previousUserId)
        return result
      }
  }

  public companion object {
    /**
     * With no arguments, the bundle holds userId 0 and previousUserId -1, because both keys are
     * always written.
     */
    public fun actionToUserPage(userId: Long = 0, previousUserId: Long = -1): NavDirections =
        ActionToUserPage(userId, previousUserId)
  }
}
