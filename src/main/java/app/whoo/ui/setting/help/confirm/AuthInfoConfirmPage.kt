/*
 * Names the two account settings on the confirmation screen, each with a key string and a title
 * string resource.
 */
package app.whoo.ui.setting.help.confirm

import app.whoo.R

enum class AuthInfoConfirmPage(val key: String, val title: Int) {
  AUTH_INFO_CONFIRM_EMAIL("AUTH_INFO_CONFIRM_EMAIL", R.string.hint_mail_address),
  AUTH_INFO_CONFIRM_PASSWORD("AUTH_INFO_CONFIRM_PASSWORD", R.string.hint_password);

  companion object {
    fun getStringRes(id: Int): Int {
      // Maps an ordinal back to its title. Any id other than 0 or 1 makes first throw
      // NoSuchElementException.
      return values().first { it.ordinal == id }.title
    }
  }
}
