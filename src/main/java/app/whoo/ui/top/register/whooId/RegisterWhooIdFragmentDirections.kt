/*
 * Provides the argument-free navigation directions for action_to_birth; the private constructor
 * leaves the companion factory as the only entry point.
 */
package app.whoo.ui.top.register.whooId

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import app.whoo.R

class RegisterWhooIdFragmentDirections private constructor() {
  companion object {
    fun actionToBirth(): NavDirections = ActionOnlyNavDirections(R.id.action_to_birth)
  }
}
