/*
 * Navigation actions reachable from the stats viewer screen; every method forwards to
 * NavGraphDirections, giving the graph-wide maintenance, forced update and recommended update
 * moves, with latest_version passed through unchanged.
 */
package app.whoo.stats;

import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;

public class StatsViewerFragmentDirections {
  private StatsViewerFragmentDirections() {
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
