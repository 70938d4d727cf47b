/*
 * Builds the navigation actions available from the maps screen. Actions with no arguments return
 * an ActionOnlyNavDirections that carries only a resource ID. Four nested classes carry arguments
 * in a map and turn them into a Bundle through getArguments when the navigator asks. Three methods
 * hand off to NavGraphDirections for the actions shared across the graph. Each nested class counts
 * its action ID in equals and hashCode, so two actions with the same argument values but different
 * IDs are never equal.
 */
package app.whoo.ui.maps;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.NavGraphDirections;
import app.whoo.R;

import java.util.HashMap;

public class MapsFragmentDirections {
  private MapsFragmentDirections() {
  }

  /**
   * The returned object can still be changed through setIsSatellite before it is passed to
   * navigate.
   */
  public static MapsFragmentDirections.MoveToRenderType moveToRenderType(boolean isSatellite) {
    return new MapsFragmentDirections.MoveToRenderType(isSatellite);
  }

  /**
   * No arguments, so its getArguments bundle is empty.
   */
  public static NavDirections showStats() {
    return new ActionOnlyNavDirections(R.id.show_stats);
  }

  public static NavDirections actionNoCredential() {
    return new ActionOnlyNavDirections(R.id.action_no_credential);
  }

  public static NavDirections actionNoLocationPermission() {
    return new ActionOnlyNavDirections(R.id.action_no_location_permission);
  }

  public static NavDirections actionFirstBoot() {
    return new ActionOnlyNavDirections(R.id.action_first_boot);
  }

  /**
   * userId is stored boxed and read back by getUserId; any long value, including 0 or a negative
   * one, is accepted unchecked.
   */
  public static MapsFragmentDirections.MoveToMyPage moveToMyPage(long userId) {
    return new MapsFragmentDirections.MoveToMyPage(userId);
  }

  /**
   * Throws IllegalArgumentException immediately if friendName is null, through the
   * MoveToAcceptFriend constructor.
   */
  public static MapsFragmentDirections.MoveToAcceptFriend moveToAcceptFriend(
      String friendName) {
    return new MapsFragmentDirections.MoveToAcceptFriend(friendName);
  }

  public static MapsFragmentDirections.MoveToMapsFriendList moveToMapsFriendList(long userId) {
    return new MapsFragmentDirections.MoveToMapsFriendList(userId);
  }

  public static NavDirections moveToProfileEdit() {
    return new ActionOnlyNavDirections(R.id.move_to_profile_edit);
  }

  public static NavDirections moveToFriendList() {
    return new ActionOnlyNavDirections(R.id.move_to_friend_list);
  }

  public static NavDirections moveToSearchFriend() {
    return new ActionOnlyNavDirections(R.id.move_to_search_friend);
  }

  public static NavDirections moveToDebugMenu() {
    return new ActionOnlyNavDirections(R.id.move_to_debug_menu);
  }

  /**
   * Delegates so callers here need not refer to the graph-level class.
   */
  public static NavDirections moveToMaintenance() {
    return NavGraphDirections.moveToMaintenance();
  }

  public static NavGraphDirections.MoveToForceUpdate moveToForceUpdate(String version) {
    return NavGraphDirections.moveToForceUpdate(version);
  }

  public static NavGraphDirections.MoveToRecommendUpdate moveToRecommendUpdate(
      String version) {
    return NavGraphDirections.moveToRecommendUpdate(version);
  }

  /**
   * Action that carries one boolean, kept boxed in a raw map under "isSatellite".
   */
  public static class MoveToRenderType implements NavDirections {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    private MoveToRenderType(boolean isSatellite) {
        // Autoboxed to Boolean, so the key is present from construction onward.
        this.arguments.put("isSatellite", isSatellite);
    }

    @SuppressWarnings("CheckReturnValue")
    public MapsFragmentDirections.MoveToRenderType setIsSatellite(boolean isSatellite) {
        this.arguments.put("isSatellite", isSatellite);
        return this;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Always true for instances of this class, because the constructor stores the key.
        if (arguments.containsKey("isSatellite")) {
          boolean isSatellite = (boolean) arguments.get("isSatellite");
          __result.putBoolean("isSatellite", isSatellite);
        }
        return __result;
    }

    @SuppressWarnings("CheckReturnValue")
    public boolean getIsSatellite() {
      // The unboxing cast depends on the constructor having stored the key; a missing key would
      // throw NullPointerException.
      return (boolean) arguments.get("isSatellite");
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int getActionId() {
      // Fixed resource ID; it is the same for every instance and takes part in equality.
      return R.id.move_to_render_type;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapsFragmentDirections.MoveToRenderType that = (MapsFragmentDirections.MoveToRenderType) object;
      // Key presence is compared first, then the value, then the action ID.
      if (arguments.containsKey("isSatellite") != that.arguments.containsKey("isSatellite")) {
        return false;
      }
      if (getIsSatellite() != that.getIsSatellite()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int hashCode() {
      int result = 1;
      // true adds 1 and false adds 0, so true gives 31 * 1 + 1 = 32, and the next step gives 32 *
      // 31 + actionId.
      result = 31 * result + (getIsSatellite() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public String toString() {
      return "MoveToRenderType(actionId=" + getActionId() + "){"
          + "isSatellite=" + getIsSatellite()
          + "}";
    }
  }

  /**
   * Action that carries one long under "userId", with the same shape as MoveToMapsFriendList but a
   * different action ID.
   */
  public static class MoveToMyPage implements NavDirections {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    private MoveToMyPage(long userId) {
        // Autoboxed to Long; getArguments and getUserId unbox it again with a (long) cast.
        this.arguments.put("userId", userId);
    }

    @SuppressWarnings("CheckReturnValue")
    public MapsFragmentDirections.MoveToMyPage setUserId(long userId) {
        this.arguments.put("userId", userId);
        return this;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("userId")) {
          long userId = (long) arguments.get("userId");
          // Written with putLong, so the destination must read the key as a long.
          __result.putLong("userId", userId);
        }
        return __result;
    }

    @SuppressWarnings("CheckReturnValue")
    public long getUserId() {
      return (long) arguments.get("userId");
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int getActionId() {
      return R.id.move_to_my_page;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapsFragmentDirections.MoveToMyPage that = (MapsFragmentDirections.MoveToMyPage) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      // Primitive comparison of the unboxed values.
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same way
      // Long.hashCode does; for 5 that gives 5, and for 1L << 32 it gives (2^32 ^ 1) cast to int =
      // 1.
      result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public String toString() {
      return "MoveToMyPage(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }

  /**
   * Action that carries a required non-null string under "friendName".
   */
  public static class MoveToAcceptFriend implements NavDirections {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    private MoveToAcceptFriend(String friendName) {
      // Checked before storing, so no instance ever holds a null name.
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("friendName", friendName);
    }

    @SuppressWarnings("CheckReturnValue")
    public MapsFragmentDirections.MoveToAcceptFriend setFriendName(String friendName) {
      // Keeps the same non-null rule when the name is replaced after construction.
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
        this.arguments.put("friendName", friendName);
        return this;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("friendName")) {
          String friendName = (String) arguments.get("friendName");
          // Written with putString under the key the destination's argument reader expects.
          __result.putString("friendName", friendName);
        }
        return __result;
    }

    @SuppressWarnings("CheckReturnValue")
    public String getFriendName() {
      return (String) arguments.get("friendName");
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int getActionId() {
      return R.id.move_to_accept_friend;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapsFragmentDirections.MoveToAcceptFriend that = (MapsFragmentDirections.MoveToAcceptFriend) object;
      if (arguments.containsKey("friendName") != that.arguments.containsKey("friendName")) {
        return false;
      }
      // Null-aware string comparison, followed by the action ID check.
      if (getFriendName() != null ? !getFriendName().equals(that.getFriendName()) : that.getFriendName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int hashCode() {
      int result = 1;
      // For name "a", the sum is 31 + 97 = 128, and then 128 * 31 + actionId.
      result = 31 * result + (getFriendName() != null ? getFriendName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public String toString() {
      return "MoveToAcceptFriend(actionId=" + getActionId() + "){"
          + "friendName=" + getFriendName()
          + "}";
    }
  }

  /**
   * Same userId handling as MoveToMyPage; only the action ID differs, so equal ids still make
   * unequal objects across the two classes.
   */
  public static class MoveToMapsFriendList implements NavDirections {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    private MoveToMapsFriendList(long userId) {
        this.arguments.put("userId", userId);
    }

    @SuppressWarnings("CheckReturnValue")
    public MapsFragmentDirections.MoveToMapsFriendList setUserId(long userId) {
        // Replaces the id in place and returns this for chaining.
        this.arguments.put("userId", userId);
        return this;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("userId")) {
          long userId = (long) arguments.get("userId");
          __result.putLong("userId", userId);
        }
        return __result;
    }

    @SuppressWarnings("CheckReturnValue")
    public long getUserId() {
      return (long) arguments.get("userId");
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int getActionId() {
      return R.id.move_to_maps_friend_list;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MapsFragmentDirections.MoveToMapsFriendList that = (MapsFragmentDirections.MoveToMapsFriendList) object;
      if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public int hashCode() {
      int result = 1;
      // Same high/low XOR fold as in MoveToMyPage.
      result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("CheckReturnValue")
    public String toString() {
      return "MoveToMapsFriendList(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
