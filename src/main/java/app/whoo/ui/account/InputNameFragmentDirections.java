/*
 * Navigation actions offered from the name input screen: one argument-free action toward the next
 * step, identified by its resource id, plus three graph-wide actions that simply call
 * NavGraphDirections.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class InputNameFragmentDirections {
  private InputNameFragmentDirections() {
  }

  public static NavDirections actionInputNameFragmentToNext() {
    // Built from the action id alone, so nothing entered on this screen travels as a navigation
    // argument.
    return new ActionOnlyNavDirections(R.id.action_InputNameFragment_to_Next);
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
