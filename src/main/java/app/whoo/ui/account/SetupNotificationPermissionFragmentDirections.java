/*
 * Builds the navigation targets for the notification-permission setup screen. It offers one
 * argument-free move to the next step and three app-wide maintenance and update moves, which
 * forward to NavGraphDirections unchanged.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class SetupNotificationPermissionFragmentDirections {
  private SetupNotificationPermissionFragmentDirections() {
  }

  /**
   * Uses the resource id alone, so no arguments are passed to the next destination.
   */
  public static NavDirections actionSetupNotificationPermissionFragmentToNext() {
    return new ActionOnlyNavDirections(R.id.action_setup_notification_permission_fragment_to_next);
  }

  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(String url) {
    return NavGraphDirections.moveToForceUpdate(url);
  }

  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(String url) {
    return NavGraphDirections.moveToRecommendUpdate(url);
  }
}
