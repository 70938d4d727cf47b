/*
 * Lists the about pages in display order. Each page has a title string resource, an optional array
 * resource id and a flag.
 */
package app.whoo.ui.setting.about

import app.whoo.R

enum class SettingAboutPage(val title: Int, val detailId: Int?, val shouldViewAboutList: Boolean) {
  SETTINGS_ABOUT_QUESTION(R.string.settings_about_question, R.array.settings_about_question, false),
  SETTINGS_ZENLY_MIGRATION(R.string.zenly_migration, R.array.zenly_migration, true),
  UPDATE_SUMMARY(R.string.about_latest_update, R.array.setting_latest_update_summary, true),
  SETTINGS_ABOUT_TERMS(R.string.settings_about_terms, R.array.settings_about_terms, true),
  SETTINGS_ABOUT_PRIVACY_POLICY(R.string.settings_about_privacy_policy, R.array.settings_about_privacy_policy, true),
  SETTINGS_ABOUT_OPENSOURCE_LICENSE(R.string.settings_license, R.array.settings_license, true),
  /**
   * This is the only page with no array resource, so its detailId is null.
   */
  SETTINGS_ABOUT_SNS_ACCOUNT(R.string.settings_about_sns_account, null, true),
  ;

  companion object {
    fun getStringRes(id: Int): Int {
      // Because pages are matched by ordinal, reordering the entries changes which page a stored
      // number means. An id outside 0..6 makes first throw NoSuchElementException.
      return SettingAboutPage.values().first { it.ordinal == id }.title
    }
  }
}
