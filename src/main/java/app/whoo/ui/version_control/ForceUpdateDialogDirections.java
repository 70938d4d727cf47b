/*
 * Exposes three static navigation actions from this dialog, each passing its argument unchanged to
 * the matching NavGraphDirections method and returning that result, so callers need not reference
 * the graph-level class.
 */
package app.whoo.ui.version_control;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;

public class ForceUpdateDialogDirections {
  private ForceUpdateDialogDirections() {
  }

  @NonNull
  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  @NonNull
  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(@NonNull String updateUrl) {
    return NavGraphDirections.moveToForceUpdate(updateUrl);
  }

  @NonNull
  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(
      @NonNull String updateUrl) {
    return NavGraphDirections.moveToRecommendUpdate(updateUrl);
  }
}
