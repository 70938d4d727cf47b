/*
 * Builds the argument-free navigation action R.id.action_to_mail that the birth step uses.
 */
package app.whoo.ui.top.register.birth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class RegisterBirthFragmentDirections private constructor() {
    companion object {
        fun actionToMail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_mail)
    }
}
