/*
 * Holds the one required long argument, "userId", for the friend list screen in a raw HashMap. The
 * map is filled from a Bundle, from a SavedStateHandle or through Builder, and the value can be
 * written back out to either form. Both static readers throw IllegalArgumentException when the key
 * is absent, and both Builder constructors put it, so every instance made through them carries a
 * userId. Equality, hashing and toString all read only that value, so two instances from different
 * sources compare equal when their ids match.
 */
package app.whoo.ui.maps.friend_list;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MapsFriendListFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed values; every reader unboxes with a cast, so a non-Long value
   * stored under "userId" fails with ClassCastException on read.
   */
  private final HashMap arguments = new HashMap();

  private MapsFriendListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MapsFriendListFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setUserId calls on the Builder do not change an
    // instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MapsFriendListFragmentArgs fromBundle(Bundle bundle) {
    MapsFriendListFragmentArgs __result = new MapsFriendListFragmentArgs();
    // The class loader is set before reading, so any Parcelable values in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(MapsFriendListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userId")) {
      long userId;
      // If the key holds a value of another type, Bundle.getLong returns 0 rather than throwing.
      userId = bundle.getLong("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MapsFriendListFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    MapsFriendListFragmentArgs __result = new MapsFriendListFragmentArgs();
    if (savedStateHandle.contains("userId")) {
      long userId;
      // Unlike the Bundle path, a stored value that is not a Long throws ClassCastException here
      // instead of falling back to 0.
      userId = savedStateHandle.get("userId");
      __result.arguments.put("userId", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getUserId() {
    return (long) arguments.get("userId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the same key with putLong, so fromBundle(toBundle()) gives back an equal instance.
    if (arguments.containsKey("userId")) {
      long userId = (long) arguments.get("userId");
      __result.putLong("userId", userId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userId")) {
      long userId = (long) arguments.get("userId");
      __result.set("userId", userId);
    }
    return __result;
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
    MapsFriendListFragmentArgs that = (MapsFriendListFragmentArgs) object;
    // Presence is compared first, though in practice both sides always hold the key.
    if (arguments.containsKey("userId") != that.arguments.containsKey("userId")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves; for example, userId 5
    // gives 31 * 1 + 5 = 36.
    result = 31 * result + (int)(getUserId() ^ (getUserId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "MapsFriendListFragmentArgs{"
            + "userId=" + getUserId()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, so one value can be changed without
     * touching the original.
     */
    public Builder(MapsFriendListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(long userId) {
      this.arguments.put("userId", userId);
    }

    public MapsFriendListFragmentArgs build() {
      MapsFriendListFragmentArgs result = new MapsFriendListFragmentArgs(arguments);
      return result;
    }

    public Builder setUserId(long userId) {
      this.arguments.put("userId", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getUserId() {
      return (long) arguments.get("userId");
    }
  }
}
