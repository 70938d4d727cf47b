/*
 * Builds the navigation actions that leave the friend list screen. One goes to a user page with a
 * user id and a previous user id that defaults to -1. The other goes to the QR screen with a from
 * value that defaults to 0. The action classes are private and reached only through the companion
 * factories, and each packs its values into a new Bundle under fixed keys.
 */
package app.whoo.ui.setting.account.friendList

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class SettingFriendListFragmentDirections private constructor() {
  private data class ActionSettingFriendListToQr(
    public val from: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_setting_friend_list_to_Qr

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("from", this.from)
        return result
      }
  }

  private data class ActionToUserPage(
    public val userId: Long,
    public val previousUserId: Long = -1L,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_UserPage

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("userId", this.userId)
        // The previous user id is always written, so the default of -1 travels as well when the
        // caller passes none.
        result.putLong("previousUserId", this.previousUserId)
        return result
      }
  }

  public companion object {
    public fun actionToUserPage(userId: Long, previousUserId: Long = -1L): NavDirections =
        ActionToUserPage(userId, previousUserId)

    public fun actionSettingFriendListToQr(from: Int = 0): NavDirections =
        ActionSettingFriendListToQr(from)
  }
}
