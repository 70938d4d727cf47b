/*
 * Builds navigation actions with no arguments from the always-permission screen. They lead to push
 * notification permission, background permission or maps, and the private constructor leaves only
 * these companion factories.
 */
package app.whoo.ui.top.permission.always

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R

class PermissionAlwaysFragmentDirections private constructor() {
    companion object {
        fun actionToPermissionPushNotification(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_to_permission_push_notification,
            )

        fun actionToPermissionBackground(): NavDirections =
            ActionOnlyNavDirections(
                R.id.action_to_permission_background,
            )

        fun actionToMaps(): NavDirections = ActionOnlyNavDirections(R.id.action_to_maps)
    }
}
