/*
 * Lists the navigation moves from the start screen. Four moves are built from resource ids with no
 * arguments: create account, login, terms and privacy policy. The maintenance and both update
 * moves are delegated unchanged to NavGraphDirections.
 */
package app.whoo.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class StartFragmentDirections {
  private StartFragmentDirections() {
  }

  public static NavDirections actionCreateAccount() {
    // Uses the same action id that RestrictedStartFragmentDirections.actionCreateAccount uses.
    return new ActionOnlyNavDirections(R.id.action_create_account);
  }

  public static NavDirections actionLogin() {
    return new ActionOnlyNavDirections(R.id.action_login);
  }

  public static NavDirections moveToTerms() {
    return new ActionOnlyNavDirections(R.id.move_to_terms);
  }

  public static NavDirections moveToPrivacyPolicy() {
    return new ActionOnlyNavDirections(R.id.move_to_privacy_policy);
  }

  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  /**
   * Returns NavGraphDirections' own type rather than plain NavDirections, so callers keep whatever
   * that type offers; url passes through unchanged.
   */
  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(String url) {
    return NavGraphDirections.moveToForceUpdate(url);
  }

  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(String url) {
    return NavGraphDirections.moveToRecommendUpdate(url);
  }
}
