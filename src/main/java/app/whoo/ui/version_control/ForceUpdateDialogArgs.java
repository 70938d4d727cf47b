/*
 * Holds the single required string argument "update_url" for a navigation destination, kept in a
 * private map under that same key. Instances come from fromBundle or fromSavedStateHandle, which
 * check that the key is present and non-null, or from the nested Builder. toBundle and
 * toSavedStateHandle write the value back under the same key, so a round trip restores an equal
 * object. equals, hashCode and toString look only at that one entry.
 */
package app.whoo.ui.version_control;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ForceUpdateDialogArgs implements NavArgs {
  /**
   * Every read and write uses the literal key "update_url", so renaming it in one place alone
   * breaks the round trip through bundles and saved state.
   */
  private final HashMap arguments = new HashMap();

  private ForceUpdateDialogArgs() {
  }

  private ForceUpdateDialogArgs(@NonNull HashMap argumentsMap) {
    // Copies the Builder's entries into this object's own map, so later setUpdateUrl calls on that
    // Builder leave an already built instance unchanged.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ForceUpdateDialogArgs fromBundle(@NonNull Bundle bundle) {
    ForceUpdateDialogArgs __result = new ForceUpdateDialogArgs();
    // Sets the class loader before any read, so unparceling the bundle's contents uses the loader
    // that holds this app's classes.
    bundle.setClassLoader(ForceUpdateDialogArgs.class.getClassLoader());
    // A missing key and a key mapped to null both throw IllegalArgumentException, so any returned
    // instance holds a non-null string.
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
  public static ForceUpdateDialogArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    ForceUpdateDialogArgs __result = new ForceUpdateDialogArgs();
    if (savedStateHandle.contains("update_url")) {
      String updateUrl;
      // get is generic and the result is assigned to a String, so a stored value of another type
      // fails here with ClassCastException.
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
    // Returns null only if the key is absent, which the factories and both Builder constructors
    // prevent.
    return (String) arguments.get("update_url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Without the key the result is an empty bundle, which fromBundle would then reject as missing
    // the required argument.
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
    // Mirrors toBundle for a SavedStateHandle, so fromSavedStateHandle can read the value back.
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
    ForceUpdateDialogArgs that = (ForceUpdateDialogArgs) object;
    // Presence is compared first, then the strings by value; because every instance holds the key,
    // this comes down to comparing the two strings.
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
    // Starts at 1 and folds in the one field with factor 31; for "a" (hash 97) the result is 31 *
    // 1 + 97 = 128.
    result = 31 * result + (getUpdateUrl() != null ? getUpdateUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // For the value "x" this yields ForceUpdateDialogArgs{updateUrl=x}.
    return "ForceUpdateDialogArgs{"
        + "updateUrl=" + getUpdateUrl()
        + "}";
  }

  /**
   * Mutable helper for making or editing args; both constructors put the key in the map, so build
   * always yields an instance that holds it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull ForceUpdateDialogArgs original) {
      // Copies the entries, so edits through this Builder leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String updateUrl) {
      // @NonNull does not stop a null at run time, so the value is checked here as well.
      if (updateUrl == null) {
        throw new IllegalArgumentException("Argument \"update_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("update_url", updateUrl);
    }

    @NonNull
    public ForceUpdateDialogArgs build() {
      // Each call copies the current map, so one Builder can produce several independent
      // instances.
      ForceUpdateDialogArgs result = new ForceUpdateDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUpdateUrl(@NonNull String updateUrl) {
      if (updateUrl == null) {
        throw new IllegalArgumentException("Argument \"update_url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("update_url", updateUrl);
      // Returns this so setter calls can be chained before build.
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUpdateUrl() {
      return (String) arguments.get("update_url");
    }
  }
}
