/*
 * Builds the navigation action from the confirmation screen to the edit screen. It packs the
 * title, ordinal and optional old password into a Bundle that the navigation library passes to the
 * destination.
 */
package app.whoo.ui.setting.help.confirm

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class AuthInfoConfirmFragmentDirections private constructor() {
  companion object {
    fun actionAuthInfoConfirmToAuthInfoEdit(
      title: Int,
      ordinal: Int,
      oldPassword: String? = null
    ): NavDirections = ActionAuthInfoConfirmToAuthInfoEdit(
      title,
      ordinal,
      oldPassword
    )
  }

  private data class ActionAuthInfoConfirmToAuthInfoEdit(
    public val title: Int,
    public val ordinal: Int,
    public val oldPassword: String? = null
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_authInfoConfirm_to_authInfoEdit

    /**
     * The getter builds a new Bundle on every read. The key strings must match the argument names
     * the destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("ordinal", this.ordinal)
        // putString accepts null, so an absent oldPassword is stored as a null entry under its
        // key.
        result.putString("oldPassword", this.oldPassword)
        return result
      }
  }
}
