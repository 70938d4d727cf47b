/*
 * Provides the top screen's navigation actions as NavDirections without arguments, each wrapping
 * one action ID; the private constructor leaves the companion factories as the only way to get
 * them.
 */
package app.whoo.ui.top

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class TopFragmentDirections private constructor() {
    companion object {
        fun actionToTerms(): NavDirections = ActionOnlyNavDirections(R.id.action_to_terms)
        fun actionToPrivacyPolicy(): NavDirections = ActionOnlyNavDirections(R.id.action_to_privacy_policy)
        fun actionToLoginEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_login_email)
        fun actionToRegisterName(): NavDirections = ActionOnlyNavDirections(R.id.action_to_register_name)
        fun actionToChangePassword(): NavDirections = ActionOnlyNavDirections(R.id.action_to_change_password)
    }
}
