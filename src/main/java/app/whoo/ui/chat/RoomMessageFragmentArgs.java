/*
 * Holds the navigation arguments for the message room screen: one required RoomListItem under the
 * key "roomListItem". Instances come from fromBundle or fromSavedStateHandle, both of which reject
 * a missing or null item, or from Builder. toBundle and toSavedStateHandle write the item back
 * under the same key, choosing Parcelable or Serializable storage by the item's class. The key
 * matches the one RoomListFragmentDirections writes, so that action's Bundle can be read here.
 */
package app.whoo.ui.chat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class RoomMessageFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; every path that fills it rejects null, so "roomListItem"
   * always maps to a non-null item.
   */
  private final HashMap arguments = new HashMap();

  private RoomMessageFragmentArgs() {
  }

  /**
   * Copies the entries, so later setRoomListItem calls on the Builder that supplied the map do not
   * change this instance.
   */
  private RoomMessageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public static RoomMessageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RoomMessageFragmentArgs __result = new RoomMessageFragmentArgs();
    // Gives the Bundle this class's loader so it can unparcel RoomListItem; without it, reading a
    // custom parcelled type can fail to find the class.
    bundle.setClassLoader(RoomMessageFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("roomListItem")) {
      // The test is on the class, not the value, so it fails on every call if RoomListItem is
      // neither Parcelable nor Serializable, before anything is read.
      if (!Parcelable.class.isAssignableFrom(RoomListItem.class) && !Serializable.class.isAssignableFrom(RoomListItem.class)) {
        throw new UnsupportedOperationException(RoomListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // get returns null for a key stored with a null value, and the next check turns that into an
      // exception.
      RoomListItem roomListItem = (RoomListItem) bundle.get("roomListItem");
      if (roomListItem == null) {
        throw new IllegalArgumentException("Argument \"roomListItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roomListItem", roomListItem);
    } else {
      // A missing key is an error because the argument has no default value to fall back on.
      throw new IllegalArgumentException("Required argument \"roomListItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @CheckResult
  public static RoomMessageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RoomMessageFragmentArgs __result = new RoomMessageFragmentArgs();
    // Applies the same required, non-null rules as fromBundle, but reads straight from the handle
    // with no class-loader step or type check.
    if (savedStateHandle.contains("roomListItem")) {
      RoomListItem roomListItem = (RoomListItem) savedStateHandle.get("roomListItem");
      if (roomListItem == null) {
        throw new IllegalArgumentException("Argument \"roomListItem\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roomListItem", roomListItem);
    } else {
      throw new IllegalArgumentException("Required argument \"roomListItem\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public RoomListItem getRoomListItem() {
    // Non-null for every instance built by the paths in this class.
    return (RoomListItem) arguments.get("roomListItem");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("roomListItem")) {
      RoomListItem roomListItem = (RoomListItem) arguments.get("roomListItem");
      // Same class-based choice as RoomListFragmentDirections.getArguments, so both sides store
      // the item the same way.
      if (Parcelable.class.isAssignableFrom(RoomListItem.class) || roomListItem == null) {
        __result.putParcelable("roomListItem", Parcelable.class.cast(roomListItem));
      } else if (Serializable.class.isAssignableFrom(RoomListItem.class)) {
        __result.putSerializable("roomListItem", Serializable.class.cast(roomListItem));
      } else {
        throw new UnsupportedOperationException(RoomListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("roomListItem")) {
      RoomListItem roomListItem = (RoomListItem) arguments.get("roomListItem");
      if (Parcelable.class.isAssignableFrom(RoomListItem.class) || roomListItem == null) {
        // Uses the same key and storage choice as toBundle, so the output can be read back by
        // fromSavedStateHandle.
        __result.set("roomListItem", Parcelable.class.cast(roomListItem));
      } else if (Serializable.class.isAssignableFrom(RoomListItem.class)) {
        __result.set("roomListItem", Serializable.class.cast(roomListItem));
      } else {
        throw new UnsupportedOperationException(RoomListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    RoomMessageFragmentArgs that = (RoomMessageFragmentArgs) object;
    if (arguments.containsKey("roomListItem") != that.arguments.containsKey("roomListItem")) {
      return false;
    }
    // With no action id, equality rests only on the key being present and the items being equal.
    if (getRoomListItem() != null ? !getRoomListItem().equals(that.getRoomListItem()) : that.getRoomListItem() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Result is 31 + h for item hash h; for example, h = 5 gives 36, so equal items give equal
    // hashes.
    result = 31 * result + (getRoomListItem() != null ? getRoomListItem().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RoomMessageFragmentArgs{"
        + "roomListItem=" + getRoomListItem()
        + "}";
  }

  /**
   * Mutable staging area for the arguments; the item is required at construction, so build never
   * yields an instance without it.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RoomListItem roomListItem) {
      if (roomListItem == null) {
        throw new IllegalArgumentException("Argument \"roomListItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomListItem", roomListItem);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull RoomMessageFragmentArgs original) {
      // Copies the original's entries, so edits here leave the original unchanged; the
      // RoomListItem object itself is shared, not copied.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoomMessageFragmentArgs build() {
      // Each build makes a new instance with its own copy of the current map, so one builder can
      // produce several independent argument sets.
      RoomMessageFragmentArgs result = new RoomMessageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRoomListItem(@NonNull RoomListItem roomListItem) {
      if (roomListItem == null) {
        throw new IllegalArgumentException("Argument \"roomListItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomListItem", roomListItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoomListItem getRoomListItem() {
      return (RoomListItem) arguments.get("roomListItem");
    }
  }
}
