/*
 * Navigation actions available from the login mail address screen. actionInputPassword returns a
 * NavDirections object holding the entered address in an argument map; navigation reads its action
 * id and a Bundle built from that map. The other three methods forward to NavGraphDirections.
 */
package app.whoo.ui.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

import java.util.HashMap;

public class InputLoginMailAddressFragmentDirections {
  private InputLoginMailAddressFragmentDirections() {
  }

  public static ActionInputPassword actionInputPassword(String mailAddress) {
    return new ActionInputPassword(mailAddress);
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

  /**
   * Carries a required, non-null mail_address argument under the same key
   * InputLoginPasswordFragmentArgs reads.
   */
  public static class ActionInputPassword implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejecting null here and in the setter means the map always holds a non-null mail_address
     * once constructed.
     */
    private ActionInputPassword(String mailAddress) {
      if (mailAddress == null) {
        throw new IllegalArgumentException("Argument \"mail_address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail_address", mailAddress);
    }

    /**
     * Replaces the stored value under the same key and returns this so calls can chain.
     */
    public ActionInputPassword setMailAddress(String mailAddress) {
      if (mailAddress == null) {
        throw new IllegalArgumentException("Argument \"mail_address\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mail_address", mailAddress);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, since both writers insert it, so the bundle always carries the
      // address as a String.
      if (arguments.containsKey("mail_address")) {
        __result.putString("mail_address", (String) arguments.get("mail_address"));
      }
      return __result;
    }

    public String getMailAddress() {
      return (String) arguments.get("mail_address");
    }

    @Override
    public int getActionId() {
      return R.id.action_input_password;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionInputPassword that = (ActionInputPassword) object;
      // Equality covers key presence, the address value and the action id; two actions with the
      // same address compare equal.
      if (arguments.containsKey("mail_address") != that.arguments.containsKey("mail_address")) {
        return false;
      }
      if (getMailAddress() != null ? !getMailAddress().equals(that.getMailAddress()) : that.getMailAddress() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: for address "a" (hash 97), result is 31*1+97 = 128, then 31*128 = 3968 plus the
      // action id.
      result = 31 * result + (getMailAddress() != null ? getMailAddress().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionInputPassword(actionId=" + getActionId() + "){"
          + "mailAddress=" + getMailAddress()
          + "}";
    }
  }
}
