/*
 * Navigation actions offered from the input icon screen: one screen-specific action built from its
 * resource id with no arguments, plus three graph-wide actions delegated to NavGraphDirections.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class InputIconFragmentDirections {
  private InputIconFragmentDirections() {
  }

  public static NavDirections actionInputProfileIconFragmentToNext() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives an empty
    // argument bundle.
    return new ActionOnlyNavDirections(R.id.action_input_profile_icon_fragment_to_next);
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
