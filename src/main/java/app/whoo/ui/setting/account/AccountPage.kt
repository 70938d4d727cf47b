/*
 * Lists the rows of the account settings screen in display order and maps each row to the
 * navigation it triggers. Each constant carries optional resource ids for its row label, edit
 * title, hint and detail text. getRoutingPage turns a tapped row into a NavDirections.
 * getDetailPage maps an ordinal sent through navigation back to its constant, so reordering the
 * constants changes what those ordinals and the adapter's row positions mean.
 */
package app.whoo.ui.setting.account

import androidx.navigation.NavDirections
import app.whoo.R

enum class AccountPage(val item: Int?, val title: Int?, val placeHolder: Int?, val detailId: Int?) {
    PICTURE(R.string.settings_icon_change_picture, null, null, null),
    NAME(
        R.string.settings_name_change,
        R.string.settings_name_change_title,
        null,
        R.array.settings_name_change
    ),
    WHOO_ID(
        R.string.settings_whoo_id_change,
        R.string.settings_whoo_id_change_title,
        null,
        R.array.settings_whoo_id_change
    ),
    BIRTH(
        R.string.settings_birthday_change,
        R.string.settings_birthday_change_title,
        null,
        null
    ),
    FRIEND(
        R.string.settings_friend_list,
        R.string.settings_friend_list_title,
        R.string.settings_friend_list_hint,
        null
    ),
    BLOCK(
        R.string.settings_block_list,
        R.string.settings_block_list,
        R.string.settings_block_list_hint,
        null
    ),
    STAMP(R.string.settings_stamp, R.string.settings_stamp, null, null),
    YOUR_WORLD(R.string.settings_your_world, R.string.settings_your_world, null, null);

    companion object {

        /**
         * Throws NoSuchElementException when id is not an ordinal from 0 to 7. For example, 2
         * gives WHOO_ID.
         */
        fun getDetailPage(id: Int): AccountPage = getList().first { it.ordinal == id }

        /**
         * The when is exhaustive over the enum, so a new constant fails to compile until it gets a
         * branch. The three edit rows share one action and differ only by title and ordinal.
         */
        fun getRoutingPage(page: AccountPage): NavDirections = when (page) {
            PICTURE-> AccountFragmentDirections.actionAccountToIconChange()
            NAME-> AccountFragmentDirections.actionAccountToAccountEdit(
                R.string.settings_name_change_title,
                page.ordinal
            )
            WHOO_ID -> AccountFragmentDirections.actionAccountToAccountEdit(
                R.string.settings_whoo_id_change_title,
                page.ordinal
            )
            BIRTH -> AccountFragmentDirections.actionAccountToAccountEdit(
                R.string.settings_birthday_change_title,
                page.ordinal
            )
            FRIEND -> AccountFragmentDirections.actionAccountToSettingFriendList()
            BLOCK -> AccountFragmentDirections.actionAccountToSettingBlockList()
            STAMP -> AccountFragmentDirections.actionAccountToStampHistory()
            YOUR_WORLD -> AccountFragmentDirections.actionAccountToShareYourWorldDialog()
        }

        /**
         * values() returns a new array on each call, so every caller gets its own list in
         * declaration order.
         */
        fun getList() = AccountPage.values().toMutableList()
    }
}
