/*
 * Provides the argument-free navigation action from the name step to the ID step.
 */
package app.whoo.ui.top.register.name

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class RegisterNameFragmentDirections private constructor() {
    companion object {
        fun actionToWhooId(): NavDirections = ActionOnlyNavDirections(R.id.action_to_whoo_id)
    }
}
