/*
 * Builds the argument-free navigation action this sheet uses to reach the top destination after
 * deletion.
 */
package app.whoo.ui.setting.help.delete

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class SettingDeleteFragmentDirections private constructor() {
    companion object {
        fun actionToTop(): NavDirections = ActionOnlyNavDirections(R.id.action_to_top)
    }
}
