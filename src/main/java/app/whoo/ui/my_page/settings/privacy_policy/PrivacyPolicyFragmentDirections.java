/*
 * Gives the privacy policy screen the navigation graph's global actions for maintenance, forced
 * update and recommended update. Each method delegates straight to NavGraphDirections and passes
 * any update link through unchanged.
 */
package app.whoo.ui.my_page.settings.privacy_policy;

import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;

public class PrivacyPolicyFragmentDirections {
  private PrivacyPolicyFragmentDirections() {
  }

  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(
      String updateLink) {
    return NavGraphDirections.moveToForceUpdate(updateLink);
  }

  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(
      String updateLink) {
    return NavGraphDirections.moveToRecommendUpdate(updateLink);
  }
}
