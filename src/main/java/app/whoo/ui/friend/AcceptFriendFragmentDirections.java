/*
 * Offers, from this destination, the three navigation actions shared across the whole graph, each
 * handed on unchanged to NavGraphDirections with any version string passed through as given.
 */
package app.whoo.ui.friend;

import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;

public class AcceptFriendFragmentDirections {
  /**
   * Private so the class is only used through its static methods.
   */
  private AcceptFriendFragmentDirections() {
  }

  @SuppressWarnings("CheckReturnValue")
  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  @SuppressWarnings("CheckReturnValue")
  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(
      String version) {
    return NavGraphDirections.moveToForceUpdate(version);
  }

  @SuppressWarnings("CheckReturnValue")
  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(
      String version) {
    return NavGraphDirections.moveToRecommendUpdate(version);
  }
}
