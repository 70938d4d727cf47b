/*
 * Builds the navigation request from the email step to the password step, carrying the email in a
 * Bundle under the key email.
 */
package app.whoo.ui.top.login

import android.os.Bundle
import androidx.navigation.NavDirections
import app.whoo.R

class LoginEmailFragmentDirections private constructor() {
    private data class ActionToLoginPassword(
        val email: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_login_password

        override val arguments: Bundle
            get() {
                // A new Bundle is built each time arguments is read.
                val result = Bundle()
                result.putString("email", this.email)
                return result
            }
    }

    companion object {
        fun actionToLoginPassword(email: String): NavDirections =
            ActionToLoginPassword(email)
    }
}
