/*
 * Lists the settings menu entries, each pairing a title string resource with a normal and a neon
 * drawable resource. getList gives the entries in declaration order and drops SUPER_WHOO when that
 * feature is off.
 */
package app.whoo.ui.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.whoo.R

enum class SettingItem(@StringRes val title: Int,@DrawableRes val icon : Int, @DrawableRes val iconNeon: Int) {
    ACCOUNT(R.string.settings_account,R.drawable.ic_account,R.drawable.ic_account_neon),
    SUPER_WHOO(R.string.settings_super_whoo,R.drawable.ic_super_whoo,R.drawable.ic_super_whoo_neon),
    GHOST(R.string.settings_ghost_mode,R.drawable.ic_ghost,R.drawable.ic_ghost_neon),
    PRIVACY(R.string.settings_privacy_setting,R.drawable.ic_privacy,R.drawable.ic_privacy_neon),
    ABOUT(R.string.settings_about,R.drawable.ic_about,R.drawable.ic_about_neon),
    ABOUT_QUESTION(R.string.settings_about_question,R.drawable.ic_about_question,R.drawable.ic_about_question_neon),
    MAP_OPTION(R.string.settings_map_option,R.drawable.ic_map_option,R.drawable.ic_map_option_neon),
    HELP(R.string.settings_help,R.drawable.ic_help,R.drawable.ic_help_neon),
    ;
    companion object{
        /**
         * toMutableList makes a new list on each call, so removing an item never changes the
         * enum's entries. With false the result has seven items, ACCOUNT followed by GHOST through
         * HELP; with true it has all eight.
         */
        fun getList(isSuperWhooEnabled: Boolean): List<SettingItem> = SettingItem.entries.toMutableList().apply {
            if(!isSuperWhooEnabled) remove(SUPER_WHOO)
        }
    }
}
