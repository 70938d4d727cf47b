/*
 * Builds the navigation actions that leave the help settings screen. The private constructor means
 * it is used only through its companion factories. One factory returns an action carrying a page
 * ordinal, and the rest return argument-free actions.
 */
package app.whoo.ui.setting.help

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.whoo.R

class SettingHelpFragmentDirections private constructor() {
  /**
   * Carries the selected help page ordinal to the detail destination; as a data class, two actions
   * with the same ordinal compare equal.
   */
  private data class ActionSettingAboutToSettingHelpDetail(
    public val ordinal: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_setting_about_to_setting_help_detail

    /**
     * Builds a new Bundle on every read with the ordinal under the "ordinal" key, so ordinal 2
     * yields a bundle holding ordinal=2.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("ordinal", this.ordinal)
        return result
      }
  }

  public companion object {
    public fun actionSettingAboutToSettingHelpDetail(ordinal: Int): NavDirections =
        ActionSettingAboutToSettingHelpDetail(ordinal)

    public fun actionSettingAboutToAuthInfoConfirm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_about_to_auth_info_confirm)

    public fun actionSettingAboutToSettingDelete(): NavDirections =
        ActionOnlyNavDirections(R.id.action_setting_about_to_setting_delete)

    public fun actionToTop(): NavDirections = ActionOnlyNavDirections(R.id.action_to_top)
  }
}
