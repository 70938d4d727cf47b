/*
 * Describes the steps of editing sign-in details. Each entry holds resource ids for its title,
 * optional message, input hint, normal and neon button icons, and optional detail array. EMAIL
 * carries no message, while the two password steps share a title and hint but differ in message,
 * button icons and detail array.
 */
package app.whoo.ui.setting.help.edit

import androidx.annotation.ArrayRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.whoo.R

enum class AuthInfoEditPage(
    @StringRes val title: Int,
    @StringRes val message: Int?,
    @StringRes val hint: Int,
    @DrawableRes val button: Int,
    @DrawableRes val button_neon: Int,
    @ArrayRes val detailId: Int?
) {
    EMAIL(
        title = R.string.settings_mail_change_title,
        message = null,
        hint = R.string.hint_mail_address,
        button = R.drawable.ic_check,
        button_neon = R.drawable.ic_check2_neon,
        detailId = R.array.auth_info_email_change
    ),
    PASSWORD_OLD(
        title = R.string.settings_password_change_title,
        message = R.string.password_change_messeage,
        hint = R.string.hint_password,
        button = R.drawable.ic_next_only_icon,
        button_neon = R.drawable.ic_next_only_icon_neon,
        detailId = R.array.auth_info_password_old_change
    ),
    PASSWORD_NEW(
        title = R.string.settings_password_change_title,
        message = R.string.password_reset_messeage,
        hint = R.string.hint_password,
        button = R.drawable.ic_check,
        button_neon = R.drawable.ic_check2_neon,
        detailId = R.array.auth_info_password_new_change
    );

    companion object {
        /**
         * Returns a fresh copy of entries in declaration order, so EMAIL has ordinal 0,
         * PASSWORD_OLD 1 and PASSWORD_NEW 2.
         */
        val list: List<AuthInfoEditPage> get() = entries.toMutableList()
        /**
         * first throws NoSuchElementException when no ordinal matches, so ids outside 0..2 fail;
         * for example, getDetailPage(1) gives PASSWORD_OLD.
         */
        fun getDetailPage(id: Int): AuthInfoEditPage {
            return list.first { it.ordinal == id }
        }
    }
}
