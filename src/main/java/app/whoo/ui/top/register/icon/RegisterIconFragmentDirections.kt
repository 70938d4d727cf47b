/*
 * Supplies a NavDirections for the action_to_qr_code_share action, which carries no arguments; the
 * private constructor leaves only the companion factory.
 */
package app.whoo.ui.top.register.icon

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.whoo.R

class RegisterIconFragmentDirections private constructor() {
    companion object {
        fun actionToQrCodeShare(): NavDirections = ActionOnlyNavDirections(R.id.action_to_qr_code_share)
    }
}
