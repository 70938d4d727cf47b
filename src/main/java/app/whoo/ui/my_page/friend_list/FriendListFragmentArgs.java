/*
 * Carries the one required navigation argument, a UserDetail under the key "userDetail", into the
 * friend list screen and back out again. Values come in through fromBundle, fromSavedStateHandle
 * or the Builder, and each of these rejects a missing or null value before it stores anything. The
 * value is held in a private map keyed by argument name. toBundle and toSavedStateHandle write
 * that same key back out, trying Parcelable storage before Serializable. equals, hashCode and
 * toString all read through getUserDetail, so two instances are equal when they hold equal
 * UserDetail values.
 */
package app.whoo.ui.my_page.friend_list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.whoo.api.response.UserDetail;

import java.io.Serializable;
import java.util.HashMap;

public class FriendListFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only "userDetail" is ever put, and no method changes it
   * after the constructor or static factory returns.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty starting point for the static factories, which either fill the map or throw before they
   * return the instance.
   */
  private FriendListFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private FriendListFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this object's own map, so a later setUserDetail on the
    // same builder leaves an already built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static FriendListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FriendListFragmentArgs __result = new FriendListFragmentArgs();
    // Gives the bundle the app's class loader so it can rebuild the app's own UserDetail class
    // when it reads the stored value.
    bundle.setClassLoader(FriendListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userDetail")) {
      // The check depends only on the interfaces UserDetail declares, so every call takes the same
      // branch; if UserDetail implemented neither interface, every call would throw.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || Serializable.class.isAssignableFrom(UserDetail.class)) {
        UserDetail userDetail = (UserDetail) bundle.get("userDetail");
        // The key is known to be present here, so a null means a null was stored explicitly, and
        // it is rejected rather than kept.
        if (userDetail == null) {
          throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
        } else {
          __result.arguments.put("userDetail", userDetail);
        }
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FriendListFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FriendListFragmentArgs __result = new FriendListFragmentArgs();
    // No class loader or Parcelable/Serializable check is done here, because the handle hands back
    // the stored object directly.
    if (savedStateHandle.contains("userDetail")) {
      UserDetail userDetail = savedStateHandle.get("userDetail");
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      } else {
        __result.arguments.put("userDetail", userDetail);
      }
    } else {
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public UserDetail getUserDetail() {
    // Returns null only when the map lacks the key, and none of the public ways to create an
    // instance allow that.
    return (UserDetail) arguments.get("userDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userDetail")) {
      UserDetail userDetail = (UserDetail) arguments.get("userDetail");
      // Parcelable is tested first, so a UserDetail that implements both interfaces is stored with
      // putParcelable; a null value also takes this branch.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || userDetail == null) {
        __result.putParcelable("userDetail", Parcelable.class.cast(userDetail));
      } else if (Serializable.class.isAssignableFrom(UserDetail.class)) {
        __result.putSerializable("userDetail", Serializable.class.cast(userDetail));
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userDetail")) {
      UserDetail userDetail = (UserDetail) arguments.get("userDetail");
      // Uses the same branch order as toBundle, so both outputs store the value the same way.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || userDetail == null) {
        __result.set("userDetail", Parcelable.class.cast(userDetail));
      } else if (Serializable.class.isAssignableFrom(UserDetail.class)) {
        __result.set("userDetail", Serializable.class.cast(userDetail));
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    FriendListFragmentArgs that = (FriendListFragmentArgs) object;
    // Instances that differ in whether the key is present are unequal even before their values are
    // compared.
    if (arguments.containsKey("userDetail") != that.arguments.containsKey("userDetail")) {
      return false;
    }
    // Null-tolerant comparison: two absent values are equal, and one absent with one present is
    // not.
    if (getUserDetail() != null ? !getUserDetail().equals(that.getUserDetail()) : that.getUserDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The result starts at 1 and is folded by 31, matching the single field used in equals; a
    // UserDetail hash of 5 gives 31 * 1 + 5 = 36, and an absent value gives 31.
    result = 31 * result + (getUserDetail() != null ? getUserDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FriendListFragmentArgs{"
        + "userDetail=" + getUserDetail()
        + "}";
  }

  /**
   * Starts from an existing args object or from a UserDetail, lets the value be replaced, and
   * build() copies the current map into a new args object.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull FriendListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserDetail userDetail) {
      // The explicit check is needed because @NonNull is only an annotation and does not stop a
      // null from being passed at run time.
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
    }

    @NonNull
    public FriendListFragmentArgs build() {
      FriendListFragmentArgs result = new FriendListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserDetail(@NonNull UserDetail userDetail) {
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public UserDetail getUserDetail() {
      // Reads the builder's own map, so it reflects the latest setUserDetail call rather than any
      // object already built.
      return (UserDetail) arguments.get("userDetail");
    }
  }
}
