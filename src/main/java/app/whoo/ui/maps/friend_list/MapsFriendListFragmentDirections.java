/*
 * Builds the one navigation action out of the friend list screen, which carries a friend's name to
 * the destination identified by R.id.move_to_friend_apply_page. The static factory and the setter
 * both reject null, so the "friendName" entry is always present and non-null. The navigation
 * library reads the action's id and arguments through getActionId and getArguments. Equality and
 * hashing combine the name with the action id.
 */
package app.whoo.ui.maps.friend_list;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.whoo.R;

import java.util.HashMap;

/**
 * Navigation actions reachable from the friend list screen.
 */
public class MapsFriendListFragmentDirections {
  private MapsFriendListFragmentDirections() {
  }

  public static MoveToFriendApplyPage moveToFriendApplyPage(String friendName) {
    return new MoveToFriendApplyPage(friendName);
  }

  public static class MoveToFriendApplyPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MoveToFriendApplyPage(String friendName) {
      // Rejects null before storing, so getFriendName never returns null for an action built here.
      if (friendName == null) {
          throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
    }

    @SuppressWarnings("unchecked")
    public MoveToFriendApplyPage setFriendName(String friendName) {
      if (friendName == null) {
          throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned bundle does not affect this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("friendName")) {
        String friendName = (String) arguments.get("friendName");
        __result.putString("friendName", friendName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getFriendName() {
      return (String) arguments.get("friendName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MoveToFriendApplyPage that = (MoveToFriendApplyPage) object;
      if (arguments.containsKey("friendName") != that.arguments.containsKey("friendName")) {
        return false;
      }
      // Compares names by value, so two actions created separately for the same friend are equal.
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
      // Hash combines the name's hash h with the action id: 31 * (31 + h) + actionId.
      result = 31 * result + (getFriendName() != null ? getFriendName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoveToFriendApplyPage(actionId=" + getActionId() + "){"
          + "friendName=" + getFriendName()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.move_to_friend_apply_page;
    }
  }
}
