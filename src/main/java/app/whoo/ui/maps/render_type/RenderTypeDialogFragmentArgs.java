/*
 * Holds the one required boolean argument, "isSatellite", for the render type dialog in a raw
 * HashMap. The map is filled from a Bundle, from a SavedStateHandle or through Builder, and the
 * value can be written back to either form. Both static readers throw IllegalArgumentException
 * when the key is absent, and both Builder constructors put it, so every instance made through
 * them carries the flag. Equality, hashing and toString read only that flag.
 */
package app.whoo.ui.maps.render_type;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RenderTypeDialogFragmentArgs implements NavArgs {
  /**
   * Maps argument names to boxed values; readers unbox with a cast, so a non-Boolean value stored
   * under "isSatellite" throws ClassCastException on read.
   */
  private final HashMap arguments = new HashMap();

  private RenderTypeDialogFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RenderTypeDialogFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setIsSatellite calls on the Builder do not change an
    // instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RenderTypeDialogFragmentArgs fromBundle(Bundle bundle) {
    RenderTypeDialogFragmentArgs __result = new RenderTypeDialogFragmentArgs();
    // The class loader is set before reading, so any Parcelable values in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(RenderTypeDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isSatellite")) {
      boolean isSatellite;
      // If the key holds a value of another type, Bundle.getBoolean returns false rather than
      // throwing.
      isSatellite = bundle.getBoolean("isSatellite");
      __result.arguments.put("isSatellite", isSatellite);
    } else {
      throw new IllegalArgumentException("Required argument \"isSatellite\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static RenderTypeDialogFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    RenderTypeDialogFragmentArgs __result = new RenderTypeDialogFragmentArgs();
    if (savedStateHandle.contains("isSatellite")) {
      boolean isSatellite;
      // Unboxes the stored Object; a value that is not a Boolean throws ClassCastException instead
      // of falling back to false.
      isSatellite = savedStateHandle.get("isSatellite");
      __result.arguments.put("isSatellite", isSatellite);
    } else {
      throw new IllegalArgumentException("Required argument \"isSatellite\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSatellite() {
    return (boolean) arguments.get("isSatellite");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the same key with putBoolean, so fromBundle(toBundle()) gives back an equal instance.
    if (arguments.containsKey("isSatellite")) {
      boolean isSatellite = (boolean) arguments.get("isSatellite");
      __result.putBoolean("isSatellite", isSatellite);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("isSatellite")) {
      boolean isSatellite = (boolean) arguments.get("isSatellite");
      __result.set("isSatellite", isSatellite);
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
    RenderTypeDialogFragmentArgs that = (RenderTypeDialogFragmentArgs) object;
    // Presence is compared first, though in practice both sides always hold the key.
    if (arguments.containsKey("isSatellite") != that.arguments.containsKey("isSatellite")) {
      return false;
    }
    if (getIsSatellite() != that.getIsSatellite()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Maps the flag to 1 or 0, so true hashes to 32 and false to 31.
    result = 31 * result + (getIsSatellite() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RenderTypeDialogFragmentArgs{"
            + "isSatellite=" + getIsSatellite()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's arguments, so the flag can be changed without
     * touching the original.
     */
    public Builder(RenderTypeDialogFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The flag is required, so the Builder takes it in its constructor and never starts empty.
     */
    public Builder(boolean isSatellite) {
      this.arguments.put("isSatellite", isSatellite);
    }

    public RenderTypeDialogFragmentArgs build() {
      RenderTypeDialogFragmentArgs result = new RenderTypeDialogFragmentArgs(arguments);
      return result;
    }

    public Builder setIsSatellite(boolean isSatellite) {
      this.arguments.put("isSatellite", isSatellite);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSatellite() {
      return (boolean) arguments.get("isSatellite");
    }
  }
}
