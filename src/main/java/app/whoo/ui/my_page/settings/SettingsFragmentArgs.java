/*
 * Carries the single required UserDetail argument for the settings screen, moving it between an
 * internal map and Android's Bundle or SavedStateHandle. The two static readers take "userDetail"
 * from a Bundle or a handle and throw IllegalArgumentException if it is missing or null. toBundle
 * and toSavedStateHandle write it back out as Parcelable or Serializable, depending on what
 * UserDetail implements. Builder fills a separate map and build copies it into a new instance.
 * Equality and hashing use only the stored UserDetail.
 */
package app.whoo.ui.my_page.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.whoo.api.response.UserDetail;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "userDetail" is the only key stored, and every read casts it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle and fromSavedStateHandle, which store a checked value or throw before
   * returning.
   */
  private SettingsFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later changes to that builder do not reach this instance.
   */
  private SettingsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromBundle(Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // Setting the class loader first lets the Bundle rebuild UserDetail, an app class, while
    // reading.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userDetail")) {
      // If UserDetail implemented neither interface, a Bundle could not have carried it, so the
      // else branch throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || Serializable.class.isAssignableFrom(UserDetail.class)) {
        UserDetail userDetail = (UserDetail) bundle.get("userDetail");
        if (userDetail == null) {
          throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("userDetail", userDetail);
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // With no default value, an absent key ends construction here instead of yielding an empty
      // args object.
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SettingsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // The handle returns the stored object directly, so no class loader or interface check is
    // made.
    if (savedStateHandle.contains("userDetail")) {
      UserDetail userDetail = (UserDetail) savedStateHandle.get("userDetail");
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("userDetail", userDetail);
    } else {
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public UserDetail getUserDetail() {
    // Null only if the key is absent, which the static readers and Builder rule out.
    return (UserDetail) arguments.get("userDetail");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userDetail")) {
      UserDetail userDetail = (UserDetail) arguments.get("userDetail");
      // Non-null values take the Parcelable branch before the Serializable one; a null value is
      // sent to putParcelable, which stores null whatever the declared type.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || userDetail == null) {
        __result.putParcelable("userDetail", (Parcelable) Parcelable.class.cast(userDetail));
      } else if (Serializable.class.isAssignableFrom(UserDetail.class)) {
        __result.putSerializable("userDetail", (Serializable) Serializable.class.cast(userDetail));
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("userDetail")) {
      UserDetail userDetail = (UserDetail) arguments.get("userDetail");
      // Mirrors toBundle's branch order, so both outputs carry the value in the same form under
      // the same key.
      if (Parcelable.class.isAssignableFrom(UserDetail.class) || userDetail == null) {
        __result.set("userDetail", (Parcelable) Parcelable.class.cast(userDetail));
      } else if (Serializable.class.isAssignableFrom(UserDetail.class)) {
        __result.set("userDetail", (Serializable) Serializable.class.cast(userDetail));
      } else {
        throw new UnsupportedOperationException(UserDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    // Compared before the values, because getUserDetail gives null both when the key is missing
    // and when it maps to null.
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
    // Matches equals: equal UserDetail values hash alike, and a null value contributes 0, leaving
    // 31.
    result = 31 * result + (getUserDetail() != null ? getUserDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SettingsFragmentArgs{"
        + "userDetail=" + getUserDetail()
        + "}";
  }

  /**
   * Builder whose constructors both leave a userDetail entry in the map; setUserDetail can only
   * replace it with another non-null value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UserDetail userDetail) {
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
    }

    /**
     * Copies an existing instance's entries so one value can be changed while the original stays
     * as it was.
     */
    public Builder(SettingsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call snapshots the current entries into a fresh instance, so repeated builds are
     * independent of each other.
     */
    public SettingsFragmentArgs build() {
      SettingsFragmentArgs result = new SettingsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserDetail(UserDetail userDetail) {
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserDetail getUserDetail() {
      // Non-null when the builder came from either constructor, because every stored value was
      // checked first.
      return (UserDetail) arguments.get("userDetail");
    }
  }
}
