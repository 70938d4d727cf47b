/*
 * Lists the help settings entries in display order, each with a string key and a title string
 * resource. Each entry's ordinal doubles as the id passed through list taps and navigation.
 */
package app.whoo.ui.setting.help

import app.whoo.R

/**
 * ヘルプ設定画面の項目
 */
enum class SettingHelpPage(
    val key: String,
    val title: Int
) {
    SETTINGS_HELP_CONFIRM_REGISTRATION(
        "SETTINGS_HELP_CONFIRM_REGISTRATION",
        title = R.string.settings_help_confirm_registration
    ),
    SETTINGS_HELP_LOGOUT_ACCOUNT(
        "SETTINGS_HELP_LOGOUT_ACCOUNT",
        title = R.string.settings_logout
    ),
    SETTINGS_HELP_DELETE_ACCOUNT(
        "SETTINGS_HELP_DELETE_ACCOUNT",
        title = R.string.settings_help_delete_account
    );

    companion object {
        /**
         * Finds the entry whose ordinal matches, so getStringRes(1) returns
         * R.string.settings_logout; first throws NoSuchElementException for ids outside 0..2.
         */
        fun getStringRes(id: Int): Int {
            return SettingHelpPage.values().first { it.ordinal == id }.title
        }
    }
}
