/*
 * Carries the one required navigation argument of the profile edit screen: a UserDetail stored
 * under the key "userDetail" in a private map. Instances are read from a Bundle or a
 * SavedStateHandle, or assembled with Builder, and written back with toBundle or
 * toSavedStateHandle, so both directions depend on that key. The read paths and the UserDetail
 * Builder constructor reject a missing or null value. equals, hashCode and toString consider only
 * that single entry.
 */
package app.whoo.ui.my_page.profile_edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.whoo.api.response.UserDetail;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileEditFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. It holds at most the "userDetail" entry, so each read casts
   * the value back to UserDetail.
   */
  private final HashMap arguments = new HashMap();

  private ProfileEditFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ProfileEditFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later edits to the Builder's map do not reach an args object already
    // built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static ProfileEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfileEditFragmentArgs result = new ProfileEditFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild UserDetail, an app class,
    // from its stored form.
    bundle.setClassLoader(ProfileEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userDetail")) {
      // The check is on the class, not the value: UserDetail must be Parcelable or Serializable to
      // be stored in a Bundle, otherwise reading throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || Serializable.class.isAssignableFrom(UserDetail.class)) {
        UserDetail userDetail = (UserDetail) bundle.get("userDetail");
        if (userDetail == null) {
          throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("userDetail", userDetail);
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A bundle without the key throws IllegalArgumentException, because the argument has no
      // default to fall back on.
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  public static ProfileEditFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ProfileEditFragmentArgs result = new ProfileEditFragmentArgs();
    // Mirrors fromBundle: a missing key or a null value throws IllegalArgumentException, and a
    // present value is copied into a new args object.
    if (savedStateHandle.contains("userDetail")) {
      UserDetail userDetail = savedStateHandle.get("userDetail");
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      result.arguments.put("userDetail", userDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  public UserDetail getUserDetail() {
    // Returns null only when the map lacks the entry, which the read paths do not allow.
    return (UserDetail) arguments.get("userDetail");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // An args object without the entry produces an empty Bundle instead of failing.
    if (arguments.containsKey("userDetail")) {
      UserDetail userDetail = (UserDetail) arguments.get("userDetail");
      // Parcelable is tried first, and a null value also takes this branch, because casting null
      // succeeds and putParcelable then stores null under the key.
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
      // Uses the same branch order as toBundle, so the value is stored the way
      // fromSavedStateHandle later reads it back.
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
    ProfileEditFragmentArgs that = (ProfileEditFragmentArgs) object;
    // Key presence is compared first, then the values with UserDetail.equals, where two nulls
    // count as equal.
    if (arguments.containsKey("userDetail") != that.arguments.containsKey("userDetail")) {
      return false;
    }
    if (getUserDetail() != null ? !getUserDetail().equals(that.getUserDetail()) : that.getUserDetail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Follows the 31-multiplier pattern over the one field: a detail whose hashCode is 5 gives 31
    // * 1 + 5 = 36, and a null detail gives 31.
    result = 31 * result + (getUserDetail() != null ? getUserDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileEditFragmentArgs{"
        + "userDetail=" + getUserDetail()
        + "}";
  }

  /**
   * Mutable helper for assembling args. build copies its map into each result, so one Builder can
   * produce several independent args objects.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ProfileEditFragmentArgs original) {
      // Copies the original's entries, so setting values here leaves the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UserDetail userDetail) {
      // Explicit check because @NonNull is only an annotation, and Java callers can still pass
      // null.
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
    }

    @NonNull
    public ProfileEditFragmentArgs build() {
      ProfileEditFragmentArgs result = new ProfileEditFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserDetail(@NonNull UserDetail userDetail) {
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier detail and returns this builder, so calls can be chained before
      // build.
      this.arguments.put("userDetail", userDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserDetail getUserDetail() {
      // Reads the Builder's current value, which can differ from args already built from it.
      return (UserDetail) arguments.get("userDetail");
    }
  }
}
