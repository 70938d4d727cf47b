/*
 * Builds the three navigation actions that leave the group chat settings screen: to the message
 * list, to the room list and to member selection. Callers reach them only through the companion
 * factories, since the action classes and the constructor are private. Each action pairs a
 * destination id from R.id with a Bundle built anew whenever arguments is read. The message list
 * action requires Params and throws if that type is neither Parcelable nor Serializable, while the
 * other two take optional values that default to null.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import app.whoo.R
import app.whoo.model.ShareData

import java.io.Serializable

class SettingGroupChatFragmentDirections private constructor() {
  private data class ActionToMessageList(
    public val params: MessageListFragment.Params,
  ) : NavDirections {
    /**
     * Navigation resolves the destination by this id, so it must match the action declared in the
     * navigation graph.
     */
    public override val actionId: Int = R.id.action_to_message_list

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
          result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MessageListFragment.Params::class.java)) {
          result.putSerializable("params", this.params as Serializable)
        } else {
          throw UnsupportedOperationException(MessageListFragment.Params::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionToRoomList(
    public val shareData: ShareData? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_room_list

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ShareData::class.java)) {
          // A null shareData is still written under the key as a null value. If ShareData is
          // neither Parcelable nor Serializable, no key is written and, unlike
          // ActionToMessageList, nothing is thrown.
          result.putParcelable("shareData", this.shareData as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShareData::class.java)) {
          result.putSerializable("shareData", this.shareData as Serializable?)
        }
        return result
      }
  }

  private data class ActionToSelectMember(
    public val members: SettingGroupChatFragment.SelectFriendItems? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_select_member

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
          // Same pattern as shareData: the key is written even when members is null, and skipped
          // silently when the type is neither Parcelable nor Serializable.
          result.putParcelable("members", this.members as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.SelectFriendItems::class.java)) {
          result.putSerializable("members", this.members as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * With the default, the destination receives a null "members" entry rather than a missing one.
     */
    public fun actionToSelectMember(members: SettingGroupChatFragment.SelectFriendItems? = null):
        NavDirections = ActionToSelectMember(members)

    public fun actionToMessageList(params: MessageListFragment.Params): NavDirections =
        ActionToMessageList(params)

    public fun actionToRoomList(shareData: ShareData? = null): NavDirections =
        ActionToRoomList(shareData)
  }
}
