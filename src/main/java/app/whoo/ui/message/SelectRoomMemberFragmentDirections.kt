/*
 * Builds the navigation action that leads to group chat editing, carrying a required Params value
 * under the key "params". Callers get it only through actionToEditGroupChat.
 */
package app.whoo.ui.message

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import java.io.Serializable

class SelectRoomMemberFragmentDirections private constructor() {
  private data class ActionToEditGroupChat(
    val params: SettingGroupChatFragment.Params
  ) : NavDirections {
    /**
     * Navigation resolves this action id against the nav graph to find the destination.
     */
    override val actionId: Int = R.id.action_to_edit_group_chat

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
      // A new Bundle is built on each read of arguments. Parcelable takes precedence over
      // Serializable, and the casts are non-null because params is required.
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
        result.putParcelable("params", this.params as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(SettingGroupChatFragment.Params::class.java)) {
        result.putSerializable("params", this.params as Serializable)
      } else {
        // The type check happens only when arguments is read, not when the action is created.
        throw UnsupportedOperationException(SettingGroupChatFragment.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToEditGroupChat(params: SettingGroupChatFragment.Params): NavDirections =
        ActionToEditGroupChat(params)
  }
}
