/*
 * Builds the navigation requests that leave the account screen. Each companion factory returns a
 * NavDirections holding an action id and, where the destination takes input, a Bundle of
 * arguments. Actions without input use ActionOnlyNavDirections. The edit and QR actions use
 * private data classes, so callers can only get them through the factories.
 */
package app.whoo.ui.setting.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class AccountFragmentDirections private constructor() {
    private data class ActionAccountToAccountEdit(
        val title: Int,
        val ordinal: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_account_to_account_edit

        /**
         * Builds a new Bundle on every read. The destination finds the values under the keys
         * "title" and "ordinal".
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("title", title)
            putInt("ordinal", ordinal)
        }
    }

    private data class ActionAccountToQr(val from: Int = 0) : NavDirections {
        override val actionId: Int = R.id.action_account_to_Qr

        override val arguments: Bundle get() = Bundle().apply {
            putInt("from", from)
        }
    }

    companion object {
        fun actionAccountToIconChange(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_icon_change)

        fun actionAccountToAccountEdit(title: Int, ordinal: Int): NavDirections =
            ActionAccountToAccountEdit(title, ordinal)

        fun actionAccountToSettingFriendList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_setting_friend_list)

        fun actionAccountToSettingBlockList(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_setting_block_list)

        fun actionAccountToStampHistory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_stamp_history)

        /**
         * from defaults to 0, so a caller that omits it sends 0 under the "from" key.
         */
        fun actionAccountToQr(from: Int = 0): NavDirections =
            ActionAccountToQr(from)

        fun actionAccountToShareYourWorldDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_account_to_shareYourWorldDialog)
    }
}
