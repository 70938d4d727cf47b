/*
 * Lists the navigation moves from the restricted start screen. It offers the same create-account,
 * login, terms and privacy-policy actions as StartFragmentDirections, built from the same resource
 * ids, plus moveToRestricting. Maintenance and update moves forward to NavGraphDirections as in
 * the other classes.
 */
package app.whoo.ui.account.restricted;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

public class RestrictedStartFragmentDirections {
  private RestrictedStartFragmentDirections() {
  }

  /**
   * This is the only move here that StartFragmentDirections lacks; like the others it carries no
   * arguments.
   */
  public static NavDirections moveToRestricting() {
    return new ActionOnlyNavDirections(R.id.move_to_restricting);
  }

  public static NavDirections actionCreateAccount() {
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

  /**
   * Delegates, so every screen's maintenance move is built in one place.
   */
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
