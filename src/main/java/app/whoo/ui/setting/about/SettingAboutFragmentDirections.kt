/*
 * Builds the navigation requests that lead away from the about settings screen. Each companion
 * factory returns a NavDirections that pairs an action id with a Bundle of arguments. The detail
 * and web view actions each pack their one value under a fixed key whenever arguments is read,
 * while the migration action carries no arguments.
 */
package app.whoo.ui.setting.about

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class SettingAboutFragmentDirections private constructor() {
  private data class ActionSettingAboutToSettingAboutDetail(
    val ordinal: Int,
  ) : NavDirections {
    override val actionId: Int = R.id.action_setting_about_to_setting_about_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving side can map this number back to a page title with
        // SettingAboutPage.getStringRes, which finds pages by ordinal.
        result.putInt("ordinal", this.ordinal)
        return result
      }
  }

  private data class ActionToModalWebView(
    val url: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_modal_web_view

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("url", this.url)
        return result
      }
  }

  companion object {
    fun actionSettingAboutToSettingAboutDetail(ordinal: Int): NavDirections =
        ActionSettingAboutToSettingAboutDetail(ordinal)

    fun actionSettingAboutToSettingZenlyMigration(): NavDirections =
        ActionOnlyNavDirections(R.id.action_Setting_about_to_setting_zenly_migration)

    fun actionToModalWebView(url: String): NavDirections = ActionToModalWebView(url)
  }
}
