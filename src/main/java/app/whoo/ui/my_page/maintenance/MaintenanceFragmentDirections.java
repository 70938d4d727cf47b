/*
 * Gives the maintenance screen its outgoing actions by passing each call straight to
 * NavGraphDirections, so these are the graph-wide moves to maintenance, forced update and
 * recommended update; the two update moves carry a version name.
 */
package app.whoo.ui.my_page.maintenance;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;

public class MaintenanceFragmentDirections {
  private MaintenanceFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  @NonNull
  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(@NonNull String versionName) {
    return NavGraphDirections.moveToForceUpdate(versionName);
  }

  @NonNull
  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(
      @NonNull String versionName) {
    return NavGraphDirections.moveToRecommendUpdate(versionName);
  }
}
