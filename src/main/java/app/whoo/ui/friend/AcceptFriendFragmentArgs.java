/*
 * Carries the one required string argument "friendName" for a navigation destination, kept in a
 * private map keyed by argument name. Instances come from a Bundle or a SavedStateHandle through
 * the two static readers, or from the Builder. Each of these paths throws IllegalArgumentException
 * when the value is missing or null, so a finished instance always holds a non-null name. toBundle
 * and toSavedStateHandle write the value back under the same key, so they undo the readers, and
 * equals, hashCode and toString all work from that single entry.
 */
package app.whoo.ui.friend;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AcceptFriendFragmentArgs implements NavArgs {
  @SuppressWarnings("CheckReturnValue")
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty; only the static readers use it, and they fill the entry before returning
   * or throw.
   */
  private AcceptFriendFragmentArgs() {
  }

  @SuppressWarnings("CheckReturnValue")
  private AcceptFriendFragmentArgs(HashMap map) {
    arguments.putAll(map);
  }

  @SuppressWarnings("CheckReturnValue")
  public static AcceptFriendFragmentArgs fromBundle(Bundle bundle) {
    AcceptFriendFragmentArgs __result = new AcceptFriendFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(AcceptFriendFragmentArgs.class.getClassLoader());
    // A missing key and a key stored with null are checked separately, so each case gets its own
    // message.
    if (!bundle.containsKey("friendName")) {
      throw new IllegalArgumentException("Required argument \"friendName\" is missing and does not have an android:defaultValue");
    }
    String friendName;
    friendName = bundle.getString("friendName");
    if (friendName == null) {
      throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("friendName", friendName);
    return __result;
  }

  @SuppressWarnings("CheckReturnValue")
  public static AcceptFriendFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AcceptFriendFragmentArgs __result = new AcceptFriendFragmentArgs();
    // Same two checks as fromBundle, against a SavedStateHandle; the missing-key case is tested
    // first, in the else branch below.
    if (savedStateHandle.contains("friendName")) {
      String friendName;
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

  @SuppressWarnings("CheckReturnValue")
  public String getFriendName() {
    // Returns null only if the key is absent, which none of the creation paths allow.
    return (String) arguments.get("friendName");
  }

  @SuppressWarnings("CheckReturnValue")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // The key is always present on instances made by this class, so the output always carries the
    // name.
    if (arguments.containsKey("friendName")) {
      String friendName = (String) arguments.get("friendName");
      __outBundle.putString("friendName", friendName);
    }
    return __outBundle;
  }

  @SuppressWarnings("CheckReturnValue")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("friendName")) {
      String friendName = (String) arguments.get("friendName");
      __outSavedStateHandle.set("friendName", friendName);
    }
    return __outSavedStateHandle;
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
    AcceptFriendFragmentArgs that = (AcceptFriendFragmentArgs) object;
    // Rejects instances where only one side holds the key, before the values themselves are
    // compared.
    if (arguments.containsKey("friendName") != that.arguments.containsKey("friendName")) {
      return false;
    }
    // Null-aware string comparison: two nulls count as equal, a null and a non-null do not.
    if (getFriendName() != null ? !getFriendName().equals(that.getFriendName()) : that.getFriendName() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public int hashCode() {
    int result = 1;
    // Seeds with 1 and folds in the name's hash, so for "a" the result is 31 * 1 + 97 = 128, and a
    // null name gives 31.
    result = 31 * result + (getFriendName() != null ? getFriendName().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("CheckReturnValue")
  public String toString() {
    return "AcceptFriendFragmentArgs{"
        + "friendName=" + getFriendName()
        + "}";
  }

  /**
   * Mutable builder whose map is copied into each built instance, so one Builder can produce
   * several independent results.
   */
  public static final class Builder {
    @SuppressWarnings("CheckReturnValue")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("CheckReturnValue")
    public Builder(AcceptFriendFragmentArgs original) {
      // Starts from an existing instance's entries, whose name is already checked as non-null.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("CheckReturnValue")
    public Builder(String friendName) {
      // Null is rejected here so build() can never produce an instance without a name.
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
    }

    @SuppressWarnings("CheckReturnValue")
    public AcceptFriendFragmentArgs build() {
      AcceptFriendFragmentArgs result = new AcceptFriendFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("CheckReturnValue")
    public Builder setFriendName(String friendName) {
      // Replaces the stored name under the same null rule as the constructor, and returns this so
      // calls can chain.
      if (friendName == null) {
        throw new IllegalArgumentException("Argument \"friendName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("friendName", friendName);
      return this;
    }

    @SuppressWarnings("CheckReturnValue")
    public String getFriendName() {
      return (String) arguments.get("friendName");
    }
  }
}
