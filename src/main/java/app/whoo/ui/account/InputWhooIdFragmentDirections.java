/*
 * Navigation actions offered from the id input screen: one argument-free action toward the next
 * step, identified by its resource id, plus three graph-wide actions forwarded to
 * NavGraphDirections.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class InputWhooIdFragmentDirections {
  private InputWhooIdFragmentDirections() {
  }

  public static NavDirections actionInputWhooIdFragmentToNext() {
    // Carries only the action id, so the destination receives an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_InputWhooIdFragment_to_Next);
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
