/*
 * Builds navigation directions for the pops-to-user-page action. It packs `userId` (default 0) and
 * `previousUserId` (default -1) as Long values into a Bundle. The data class is private, so
 * callers reach it only through the companion factory.
 */
package app.whoo.ui.mypage.pops

import android.os.Bundle

import androidx.navigation.NavDirections

import app.whoo.R

class PopsFragmentDirections private constructor() {
  private data class ActionPopsToUserPage(
    val userId: Long = 0L,
    val previousUserId: Long = -1L,
  ) : NavDirections {
    override val actionId: Int = R.id.action_pops_to_UserPage

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putLong("previousUserId", this.previousUserId)
        return result
      }
  }

  companion object {
    public fun actionPopsToUserPage(userId: Long = 0L, previousUserId: Long = -1L): NavDirections =
        ActionPopsToUserPage(userId, previousUserId)
  }
}
