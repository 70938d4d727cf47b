/*
 * Navigation directions for the password step, where actionToIcon wraps action_to_icon with no
 * arguments.
 */
package app.whoo.ui.top.register.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class RegisterPasswordFragmentDirections private constructor() {
    companion object {
        fun actionToIcon(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_icon)
    }
}
