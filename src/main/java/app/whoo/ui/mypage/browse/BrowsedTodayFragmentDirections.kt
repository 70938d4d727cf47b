/*
 * Supplies the argument-free navigation action to the user list. The private constructor leaves
 * the companion factory as the only way to get it.
 */
package app.whoo.ui.mypage.browse

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class BrowsedTodayFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty arguments Bundle.
         */
        fun actionBrowsedTodayToBrowsedTodayUserList(): NavDirections =
                ActionOnlyNavDirections(R.id.action_browsed_today_to_browsed_today_user_list)
    }
}
