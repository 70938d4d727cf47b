/*
 * Builds the navigation action that leads from the friend list to a user screen and carries a long
 * userId. moveToUser creates a MoveToUser that keeps the id in a map. A navigation controller
 * reads getActionId, which names R.id.move_to_user, together with getArguments, which puts the id
 * in a Bundle under "userId". equals and hashCode both take the id and the action id into account.
 */
package app.whoo.ui.my_page.friend_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.whoo.R;

import java.util.HashMap;

public class FriendListFragmentDirections {
  private FriendListFragmentDirections() {
  }

  @NonNull
  public static MoveToUser moveToUser(long userId) {
    return new MoveToUser(userId);
  }

  public static class MoveToUser implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MoveToUser(long userId) {
      // The long is autoboxed to a Long in the raw map; getArguments and getUserId unbox it again.
      this.arguments.put("userId", userId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MoveToUser setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts "userId", so the returned Bundle always contains it.
      if (arguments.containsKey("userId")) {
        long userId = (Long) arguments.get("userId");
        __result.putLong("userId", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.move_to_user;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      return (long) arguments.get("userId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MoveToUser that = (MoveToUser) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Compares primitive longs, so ids of equal value match even when they are held in different
      // Long objects.
      if (getUserId() != that.getUserId()) {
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
      // Folds the 64-bit id into 32 bits by XORing its upper and lower halves; for userId 5 the
      // result is 31 * 1 + 5 = 36, and then 36 * 31 + actionId.
      result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoveToUser(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
