/*
 * Exposes the graph-wide navigation actions from the render type dialog: maintenance, forced
 * update and recommended update. Each method returns what the matching NavGraphDirections method
 * builds, passing the website string through unchanged for the update actions.
 */
package app.whoo.ui.maps.render_type;

import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;

public class RenderTypeDialogFragmentDirections {
  private RenderTypeDialogFragmentDirections() {
  }

  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(String website) {
    return NavGraphDirections.moveToForceUpdate(website);
  }

  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(String website) {
    return NavGraphDirections.moveToRecommendUpdate(website);
  }
}
