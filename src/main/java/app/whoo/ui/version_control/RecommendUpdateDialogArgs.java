/*
 * Carries the one required string argument "update_url" for a navigation destination, stored in a
 * private map under that key. fromBundle and fromSavedStateHandle rebuild an instance and reject a
 * missing or null value, while the nested Builder makes or edits one from code. toBundle and
 * toSavedStateHandle write the same key back, so reading their output returns an equal object.
 * Equality, hashing and the text form depend only on that entry.
 */
package app.whoo.ui.version_control;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RecommendUpdateDialogArgs implements NavArgs {
  /**
   * The key "update_url" is repeated in every method, so changing it anywhere means changing it
   * everywhere.
   */
  private final HashMap arguments = new HashMap();

  private RecommendUpdateDialogArgs() {
  }

  private RecommendUpdateDialogArgs(@NonNull HashMap argumentsMap) {
    // Entries are copied into a fresh map, so the Builder that supplied them can keep changing
    // without affecting this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RecommendUpdateDialogArgs fromBundle(@NonNull Bundle bundle) {
    RecommendUpdateDialogArgs __result = new RecommendUpdateDialogArgs();
    // The class loader is set before reading, so any parceled contents are rebuilt with this app's
    // classes.
    bundle.setClassLoader(RecommendUpdateDialogArgs.class.getClassLoader());
    // An absent key and a null value each throw IllegalArgumentException, so a returned instance
    // always has a non-null string.
    if (bundle.containsKey("update_url")) {
      String updateUrl;
      updateUrl = bundle.getString("update_url");
      if (updateUrl == null) {
        throw new IllegalArgumentException("Argument \"update_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("update_url", updateUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"update_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static RecommendUpdateDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RecommendUpdateDialogArgs __result = new RecommendUpdateDialogArgs();
    if (savedStateHandle.contains("update_url")) {
      String updateUrl;
      // The generic get result is assigned to a String, so a stored non-string value fails here
      // with ClassCastException.
      updateUrl = savedStateHandle.get("update_url");
      if (updateUrl == null) {
        throw new IllegalArgumentException("Argument \"update_url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("update_url", updateUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"update_url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUpdateUrl() {
    // The factories and Builder constructors always store the key, so this returns null only if
    // that guarantee were lost.
    return (String) arguments.get("update_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // If the key were absent the bundle would stay empty and fromBundle would refuse it.
    if (arguments.containsKey("update_url")) {
      String updateUrl = (String) arguments.get("update_url");
      __result.putString("update_url", updateUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same layout as toBundle, so fromSavedStateHandle can restore the value.
    if (arguments.containsKey("update_url")) {
      String updateUrl = (String) arguments.get("update_url");
      __result.set("update_url", updateUrl);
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
    RecommendUpdateDialogArgs that = (RecommendUpdateDialogArgs) object;
    // Checks presence first and then compares the strings by value; since the key is always
    // present, this reduces to the string comparison.
    if (arguments.containsKey("update_url") != that.arguments.containsKey("update_url")) {
      return false;
    }
    if (getUpdateUrl() != null ? !getUpdateUrl().equals(that.getUpdateUrl()) : that.getUpdateUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Begins at 1 and adds the field with factor 31; for "b" (hash 98) the result is 31 * 1 + 98 =
    // 129.
    result = 31 * result + (getUpdateUrl() != null ? getUpdateUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For the value "y" the text is RecommendUpdateDialogArgs{updateUrl=y}.
    return "RecommendUpdateDialogArgs{"
        + "updateUrl=" + getUpdateUrl()
        + "}";
  }

  /**
   * Builds or edits args; both constructors store the key, so build never yields an instance
   * without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull RecommendUpdateDialogArgs original) {
      // Copies the entries, so changes made here leave the original instance as it was.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String updateUrl) {
      // @NonNull does not stop a null at run time, so the value is checked explicitly.
      if (updateUrl == null) {
        throw new IllegalArgumentException("Argument \"update_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("update_url", updateUrl);
    }

    @NonNull
    public RecommendUpdateDialogArgs build() {
      // Each call copies the current map, so repeated builds give independent instances.
      RecommendUpdateDialogArgs result = new RecommendUpdateDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUpdateUrl(@NonNull String updateUrl) {
      if (updateUrl == null) {
        throw new IllegalArgumentException("Argument \"update_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("update_url", updateUrl);
      // Returns this so calls can be chained.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUpdateUrl() {
      return (String) arguments.get("update_url");
    }
  }
}
