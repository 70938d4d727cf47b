/*
 * Carries the single required UserDetail argument for the search-friend screen, moving it between
 * an internal map and Android's Bundle or SavedStateHandle. fromBundle and fromSavedStateHandle
 * read the "userDetail" key and throw IllegalArgumentException when it is missing or null.
 * toBundle and toSavedStateHandle write it back out, picking Parcelable or Serializable storage
 * from the interfaces UserDetail implements. The nested Builder fills its own map and build hands
 * it to a private constructor that copies the entries, so a built instance does not share its map
 * with the builder. Equality and hashing depend only on the stored UserDetail.
 */
package app.whoo.ui.my_page.search_friend;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import app.whoo.api.response.UserDetail;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFriendFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name, so every read needs a cast; "userDetail" is the only key ever
   * stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Starts empty; only the two static readers use it, and each stores a checked value or throws
   * before returning.
   */
  private SearchFriendFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later setUserDetail calls on that builder leave this instance
   * unchanged.
   */
  private SearchFriendFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SearchFriendFragmentArgs fromBundle(Bundle bundle) {
    SearchFriendFragmentArgs __result = new SearchFriendFragmentArgs();
    // The class loader is set before any read so the Bundle can rebuild UserDetail, an app class,
    // when it unparcels its contents.
    bundle.setClassLoader(SearchFriendFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("userDetail")) {
      // Tested at runtime against the class itself; if UserDetail implemented neither interface
      // the Bundle could not hold it, and the else branch throws UnsupportedOperationException.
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
      // The argument has no default, so a Bundle without the key fails here instead of producing
      // an args object with no value.
      throw new IllegalArgumentException("Required argument \"userDetail\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static SearchFriendFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    SearchFriendFragmentArgs __result = new SearchFriendFragmentArgs();
    // No class loader or interface check here, because the handle returns the stored object as is.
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
    // Returns null only if the key is absent, which neither static reader nor Builder allows.
    return (UserDetail) arguments.get("userDetail");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("userDetail")) {
      UserDetail userDetail = (UserDetail) arguments.get("userDetail");
      // A non-null value goes to Parcelable storage first and Serializable second; the null test
      // sends a null value to putParcelable, which accepts null whatever the declared type.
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
      // Same branch order as toBundle, so both outputs hold the value under the same key in the
      // same form.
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
    SearchFriendFragmentArgs that = (SearchFriendFragmentArgs) object;
    // Key presence is compared first because getUserDetail returns null both for a missing key and
    // for a stored null, and the two cases must not count as equal.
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
    // Consistent with equals: equal UserDetail values give equal hashes, and a missing value adds
    // 0, giving 31.
    result = 31 * result + (getUserDetail() != null ? getUserDetail().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchFriendFragmentArgs{"
        + "userDetail=" + getUserDetail()
        + "}";
  }

  /**
   * Collects the argument before build; both constructors leave the map holding a userDetail
   * entry, and setUserDetail only replaces it with another non-null value.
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
     * Starts from an existing instance's entries, so a new value can be set without changing the
     * original.
     */
    public Builder(SearchFriendFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call copies the current entries into a new instance, so one builder can produce several
     * independent args objects.
     */
    public SearchFriendFragmentArgs build() {
      SearchFriendFragmentArgs result = new SearchFriendFragmentArgs(arguments);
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
      // Non-null as long as the builder was seeded by either constructor, since every path that
      // stores the value checks it first.
      return (UserDetail) arguments.get("userDetail");
    }
  }
}
