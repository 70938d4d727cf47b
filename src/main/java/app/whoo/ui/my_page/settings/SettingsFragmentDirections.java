/*
 * Builds the navigation actions that leave the settings screen. The four moves to terms, privacy
 * policy, logout and account deletion carry no arguments and are ActionOnlyNavDirections around a
 * destination id. The move to profile editing carries a UserDetail, so it has its own
 * NavDirections class. That class rejects a null value when created and in setUserDetail, and it
 * writes the value into a Bundle as Parcelable or Serializable when the navigator reads its
 * arguments.
 */
package app.whoo.ui.my_page.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.whoo.R;
import app.whoo.api.response.UserDetail;

import java.io.Serializable;
import java.util.HashMap;

public class SettingsFragmentDirections {
  /**
   * Not instantiable; callers use the static factory methods.
   */
  private SettingsFragmentDirections() {
  }

  @NonNull
  public static NavDirections moveToTerms() {
    return new ActionOnlyNavDirections(R.id.move_to_terms);
  }

  @NonNull
  public static MoveToProfileEdit moveToProfileEdit(@NonNull UserDetail userDetail) {
    return new MoveToProfileEdit(userDetail);
  }

  @NonNull
  public static NavDirections moveToPrivacyPolicy() {
    return new ActionOnlyNavDirections(R.id.move_to_privacy_policy);
  }

  @NonNull
  public static NavDirections moveToLogout() {
    return new ActionOnlyNavDirections(R.id.move_to_logout);
  }

  @NonNull
  public static NavDirections moveToDeleteAccount() {
    return new ActionOnlyNavDirections(R.id.move_to_delete_account);
  }

  /**
   * Mutable: setUserDetail replaces the stored value on this instance and returns it for chaining,
   * which also changes its hash.
   */
  public static class MoveToProfileEdit implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MoveToProfileEdit(@NonNull UserDetail userDetail) {
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
    }

    @NonNull
    public MoveToProfileEdit setUserDetail(@NonNull UserDetail userDetail) {
      if (userDetail == null) {
        throw new IllegalArgumentException("Argument \"userDetail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userDetail", userDetail);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("userDetail")) {
        UserDetail userDetail = (UserDetail) arguments.get("userDetail");
        // The constructor always stores the key, so the Bundle always gets a value. The Parcelable
        // branch comes first, a null value is also sent to putParcelable, and the last branch
        // throws if UserDetail implements neither interface.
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

    @Override
    public int getActionId() {
      // Fixed for every instance; equals and hashCode include it along with the UserDetail.
      return R.id.move_to_profile_edit;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public UserDetail getUserDetail() {
      return (UserDetail) arguments.get("userDetail");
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
      MoveToProfileEdit that = (MoveToProfileEdit) object;
      if (arguments.containsKey("userDetail") != that.arguments.containsKey("userDetail")) {
        return false;
      }
      if (getUserDetail() != null ? !getUserDetail().equals(that.getUserDetail()) : that.getUserDetail() != null) {
        return false;
      }
      // Every instance returns the same action id, so in practice equality is decided by the
      // UserDetail comparison above.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUserDetail() != null ? getUserDetail().hashCode() : 0);
      // With u as the UserDetail hash, result is 31 * (31 + u) + actionId; a null value makes it
      // 961 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoveToProfileEdit(actionId=" + getActionId() + "){"
          + "userDetail=" + getUserDetail()
          + "}";
    }
  }
}
