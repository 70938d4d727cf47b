/*
 * Builds the navigation actions that leave the search-friend screen. Two of them carry no
 * arguments and are plain ActionOnlyNavDirections around a destination id. The move to the
 * friend-apply page needs a friend name, so it gets its own NavDirections class. That class keeps
 * the name in a map, rejects null both when it is created and in setFriendName, and puts the name
 * into a Bundle when the navigator asks for arguments.
 */
package app.whoo.ui.my_page.search_friend;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.R;

import java.util.HashMap;

public class SearchFriendFragmentDirections {
  /**
   * Not instantiable; all access goes through the static methods.
   */
  private SearchFriendFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToQrCode() {
    return new ActionOnlyNavDirections(R.id.move_to_qr_code);
  }

  @NonNull
  public static MoveToFriendApplyPage moveToFriendApplyPage(@NonNull String friendName) {
    return new MoveToFriendApplyPage(friendName);
  }

  @NonNull
  public static NavDirections moveToShareQrCode() {
    return new ActionOnlyNavDirections(R.id.move_to_share_qr_code);
  }

  /**
   * Mutable: setFriendName changes this instance and returns it for chaining, so equality and
   * hashing can change after the instance is created.
   */
  public static class MoveToFriendApplyPage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MoveToFriendApplyPage(@NonNull String friendName) {
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
    }

    @NonNull
    public MoveToFriendApplyPage setFriendName(@NonNull String friendName) {
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores the key, so the Bundle always gets "friendName", stored as a
      // plain string with no Parcelable or Serializable choice.
      if (arguments.containsKey("friendName")) {
        String friendName = (String) arguments.get("friendName");
        __result.putString("friendName", friendName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.move_to_friend_apply_page;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFriendName() {
      return (String) arguments.get("friendName");
    }

    @Override
    @SuppressWarnings("unchecked")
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
      if (getFriendName() != null ? !getFriendName().equals(that.getFriendName()) : that.getFriendName() != null) {
        return false;
      }
      // getActionId returns the same constant for every instance, so in practice equality rests on
      // the friend name.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getFriendName() != null ? getFriendName().hashCode() : 0);
      // Example: for friend name "a", whose hashCode is 97, result is 31 * (31 + 97) + actionId,
      // which is 3968 plus the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoveToFriendApplyPage(actionId=" + getActionId() + "){"
          + "friendName=" + getFriendName()
          + "}";
    }
  }
}
