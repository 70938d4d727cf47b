/*
 * Carries the single required navigation argument, friendName, for the apply-for-friend screen.
 * Values enter through fromBundle or fromSavedStateHandle, which reject a missing or null name, or
 * through Builder, whose constructor and setter reject null. Each path ends in a private
 * string-keyed map, which getFriendName, toBundle and toSavedStateHandle read back. Equality and
 * hashing depend only on that one argument.
 */
package app.whoo.ui.qr;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ApplyForFriendFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ApplyForFriendFragmentArgs() {
  }

  /**
   * putAll copies the builder's entries, so changes the builder makes after build() do not reach
   * this instance.
   */
  private ApplyForFriendFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ApplyForFriendFragmentArgs fromBundle(Bundle bundle) {
    ApplyForFriendFragmentArgs __result = new ApplyForFriendFragmentArgs();
    bundle.setClassLoader(ApplyForFriendFragmentArgs.class.getClassLoader());
    String friendName;
    // An absent key and a key holding null both throw, with different messages. For example, a
    // bundle with friendName mapped to null raises the non-null error, not the missing-argument
    // one.
    if (bundle.containsKey("friendName")) {
      friendName = bundle.getString("friendName");
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("friendName", friendName);
    } else {
      throw new IllegalArgumentException("Required argument \"friendName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ApplyForFriendFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ApplyForFriendFragmentArgs __result = new ApplyForFriendFragmentArgs();
    String friendName;
    if (savedStateHandle.contains("friendName")) {
      // The handle's get is generic, so the value is cast to String at this assignment; a
      // non-String stored under this key fails here with a ClassCastException instead of reaching
      // the null check.
      friendName = savedStateHandle.get("friendName");
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("friendName", friendName);
    } else {
      throw new IllegalArgumentException("Required argument \"friendName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getFriendName() {
    return (String) arguments.get("friendName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("friendName")) {
      String friendName = (String) arguments.get("friendName");
      __result.putString("friendName", friendName);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("friendName")) {
      String friendName = (String) arguments.get("friendName");
      __result.set("friendName", friendName);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplyForFriendFragmentArgs that = (ApplyForFriendFragmentArgs) object;
    // Key presence is compared first because getFriendName returns null both for a missing key and
    // for a null value. Two instances are then equal only when their names match under
    // String.equals.
    if (arguments.containsKey("friendName") != that.arguments.containsKey("friendName")) {
      return false;
    }
    if (getFriendName() != null ? !getFriendName().equals(that.getFriendName()) : that.getFriendName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the name's hash with multiplier 31, so equal names give equal
    // hashes. For example, a missing name gives 31 * 1 + 0 = 31.
    result = 31 * result + (getFriendName() != null ? getFriendName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ApplyForFriendFragmentArgs{"
        + "friendName=" + getFriendName()
        + "}";
  }

  /**
   * Starts either from an existing instance, copying its map, or from a non-null name. Each
   * build() copies the map into a new args object, so one builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ApplyForFriendFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(String friendName) {
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
    }

    public ApplyForFriendFragmentArgs build() {
      ApplyForFriendFragmentArgs result = new ApplyForFriendFragmentArgs(arguments);
      return result;
    }

    public Builder setFriendName(String friendName) {
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
      return this;
    }

    public String getFriendName() {
      return (String) arguments.get("friendName");
    }
  }
}
