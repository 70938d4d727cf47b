/*
 * Navigation directions for the mail screen, offering one argument-free action to the password
 * destination.
 */
package app.whoo.ui.top.register.mail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class RegisterMailFragmentDirections private constructor() {
    companion object {
        fun actionToPassword(): NavDirections = ActionOnlyNavDirections(R.id.action_to_password)
    }
}
