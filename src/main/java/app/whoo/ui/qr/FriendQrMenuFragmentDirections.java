/*
 * Builds the navigation actions that leave the friend QR menu: two argument-free actions for the
 * friend and own QR code screens, and MoveToApplyForFriend, which carries a required friendName.
 * MoveToApplyForFriend keeps the name in a private map and rejects null both at construction and
 * in its setter. Its getArguments turns the name into a Bundle for navigation.
 */
package app.whoo.ui.qr;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.R;

import java.util.HashMap;

public class FriendQrMenuFragmentDirections {
  private FriendQrMenuFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections carries only the action id, so these destinations receive an empty
   * argument bundle.
   */
  public static NavDirections moveToFriendQrCode() {
    return new ActionOnlyNavDirections(R.id.move_to_friend_qr_code);
  }

  public static NavDirections moveToMyQrCode() {
    return new ActionOnlyNavDirections(R.id.move_to_my_qr_code);
  }

  public static MoveToApplyForFriend moveToApplyForFriend(String friendName) {
    return new MoveToApplyForFriend(friendName);
  }

  public static class MoveToApplyForFriend implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MoveToApplyForFriend(String friendName) {
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
    }

    @SuppressWarnings("unchecked")
    public MoveToApplyForFriend setFriendName(String friendName) {
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that changes it does not alter this
      // object's stored name.
      Bundle __result = new Bundle();
      if (arguments.containsKey("friendName")) {
        String friendName = (String) arguments.get("friendName");
        __result.putString("friendName", friendName);
      }
      return __result;
    }

    public String getFriendName() {
      return (String) arguments.get("friendName");
    }

    @Override
    public int getActionId() {
      return R.id.move_to_apply_for_friend;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MoveToApplyForFriend that = (MoveToApplyForFriend) object;
      // Two actions are equal only when both hold the same name under String.equals and the same
      // action id. The action id is a constant here, so in practice the name decides.
      if (arguments.containsKey("friendName") != that.arguments.containsKey("friendName")) {
        return false;
      }
      if (getFriendName() != null ? !getFriendName().equals(that.getFriendName()) : that.getFriendName() != null) {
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
      // Folds in the name's hash and then the action id, each with multiplier 31. For example, a
      // name hashing to h gives (31 + h) * 31 + actionId.
      result = 31 * result + (getFriendName() != null ? getFriendName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoveToApplyForFriend(actionId=" + getActionId() + "){"
          + "friendName=" + getFriendName()
          + "}";
    }
  }
}
