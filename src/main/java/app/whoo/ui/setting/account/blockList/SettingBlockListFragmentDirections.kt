/*
 * Builds the navigation action to the user page, packing userId and previousUserId into a Bundle;
 * the private constructor and private data class leave actionToUserPage as the only way to create
 * it.
 */
package app.whoo.ui.setting.account.blockList

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class SettingBlockListFragmentDirections private constructor() {
  private data class ActionToUserPage(
    public val userId: Long = 0L,
    public val previousUserId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_UserPage

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments.
        val result = Bundle()
        result.putLong("userId", this.userId)
        result.putLong("previousUserId", this.previousUserId)
        return result
      }
  }

  public companion object {
    public fun actionToUserPage(userId: Long = 0L, previousUserId: Long = -1L): NavDirections =
        ActionToUserPage(userId, previousUserId)
  }
}
