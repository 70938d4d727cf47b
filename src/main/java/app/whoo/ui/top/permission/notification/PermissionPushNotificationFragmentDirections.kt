/*
 * Builds the argument-free navigation action from the notification-permission screen to the
 * background-permission screen; the private constructor leaves only the companion factory.
 */
package app.whoo.ui.top.permission.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class PermissionPushNotificationFragmentDirections private constructor() {
  companion object {
    fun actionToPermissionBackground(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_permission_background)
  }
}
