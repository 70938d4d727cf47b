/*
 * Navigation actions offered from the login password screen: actionLoginSuccessful moves on with
 * only an action id and no arguments, and the other three forward to the graph-wide actions in
 * NavGraphDirections.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class InputLoginPasswordFragmentDirections {
  private InputLoginPasswordFragmentDirections() {
  }

  public static NavDirections actionLoginSuccessful() {
    // ActionOnlyNavDirections supplies just this id and an empty argument bundle to the
    // destination.
    return new ActionOnlyNavDirections(R.id.action_login_successful);
  }

  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(String latest_version) {
    return NavGraphDirections.moveToForceUpdate(latest_version);
  }

  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(
      String latest_version) {
    return NavGraphDirections.moveToRecommendUpdate(latest_version);
  }
}
