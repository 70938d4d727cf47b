/*
 * Builds the navigation targets for the location-permission setup screen. It offers one
 * screen-specific move to the next step and three app-wide moves that forward to
 * NavGraphDirections, so callers get the same objects from either class.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class SetupLocationPermissionFragmentDirections {
  private SetupLocationPermissionFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries only the action id, so the next destination receives an empty
   * argument bundle.
   */
  public static NavDirections actionSetupLocationPermissionFragmentToNext() {
    return new ActionOnlyNavDirections(R.id.action_setup_location_permission_fragment_to_next);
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
