/*
 * Lists the navigation moves from the restricting screen: moveToStart, an argument-free action by
 * resource id, plus the maintenance and update moves that forward to NavGraphDirections.
 */
package app.whoo.ui.account.restricted;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class RestrictingFragmentDirections {
  private RestrictingFragmentDirections() {
  }

  public static NavDirections moveToStart() {
    // Carries only the resource id, so the start destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.move_to_start);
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
