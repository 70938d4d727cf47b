/*
 * Navigation actions offered from the password input screen: one argument-free action toward the
 * next step, identified by its resource id, plus three graph-wide actions forwarded to
 * NavGraphDirections.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class InputPasswordFragmentDirections {
  private InputPasswordFragmentDirections() {
  }

  public static NavDirections actionInputPasswordToNext() {
    // Built from the action id alone, so the password is not passed along as a navigation
    // argument.
    return new ActionOnlyNavDirections(R.id.action_InputPassword_to_Next);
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
