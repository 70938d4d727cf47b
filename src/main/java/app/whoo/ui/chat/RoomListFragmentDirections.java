/*
 * Builds the navigation action from the room list to a message room, which carries one required
 * RoomListItem. moveToMessageRoom creates a MoveToMessageRoom that rejects a null item and stores
 * it in its argument map under "roomListItem". The navigation library then reads getActionId for
 * the destination and getArguments for the Bundle. RoomMessageFragmentArgs.fromBundle reads the
 * item back under the same key.
 */
package app.whoo.ui.chat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import app.whoo.R;

import java.io.Serializable;
import java.util.HashMap;

public class RoomListFragmentDirections {
  private RoomListFragmentDirections() {
  }

  @NonNull
  public static MoveToMessageRoom moveToMessageRoom(@NonNull RoomListItem roomListItem) {
    return new MoveToMessageRoom(roomListItem);
  }

  public static class MoveToMessageRoom implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor and setter are the only writers and
     * both reject null, so the one key always maps to a non-null item.
     */
    private final HashMap arguments = new HashMap();

    private MoveToMessageRoom(@NonNull RoomListItem roomListItem) {
      if (roomListItem == null) {
        throw new IllegalArgumentException("Argument \"roomListItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomListItem", roomListItem);
    }

    @NonNull
    public MoveToMessageRoom setRoomListItem(@NonNull RoomListItem roomListItem) {
      if (roomListItem == null) {
        throw new IllegalArgumentException("Argument \"roomListItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roomListItem", roomListItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("roomListItem")) {
        RoomListItem roomListItem = (RoomListItem) arguments.get("roomListItem");
        // The Parcelable test is made on the RoomListItem class, not on the instance, so every
        // item goes down the same branch; the null test sends a null value to putParcelable, which
        // cannot occur here because null is refused on entry.
        if (Parcelable.class.isAssignableFrom(RoomListItem.class) || roomListItem == null) {
          __result.putParcelable("roomListItem", Parcelable.class.cast(roomListItem));
        } else if (Serializable.class.isAssignableFrom(RoomListItem.class)) {
          __result.putSerializable("roomListItem", Serializable.class.cast(roomListItem));
        } else {
          // Reached only when RoomListItem implements neither interface, so if it fails, every
          // call fails.
          throw new UnsupportedOperationException(RoomListItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public RoomListItem getRoomListItem() {
      return (RoomListItem) arguments.get("roomListItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MoveToMessageRoom that = (MoveToMessageRoom) object;
      if (arguments.containsKey("roomListItem") != that.arguments.containsKey("roomListItem")) {
        return false;
      }
      // Two directions are equal when both hold the key, their items are equal by
      // RoomListItem.equals, and their action ids match; hashCode mixes those same two values.
      if (getRoomListItem() != null ? !getRoomListItem().equals(that.getRoomListItem()) : that.getRoomListItem() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked value: start at 1, then 31*1 + h for an item hash h, then 31*(31 + h) + actionId;
      // with h = 2 the result is 1023 + actionId.
      result = 31 * result + (getRoomListItem() != null ? getRoomListItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MoveToMessageRoom(actionId=" + getActionId() + "){"
          + "roomListItem=" + getRoomListItem()
          + "}";
    }

    @Override
    public int getActionId() {
      // A fixed resource id shared by every instance; navigation uses it to pick the action, so
      // equals and hashCode include it.
      return R.id.move_to_message_room;
    }
  }
}
