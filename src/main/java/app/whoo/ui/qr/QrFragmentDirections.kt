/*
 * Builds the navigation actions that leave the QR screen, each pairing a fixed action id with its
 * arguments. The constructor and the action classes are private, so callers only use the companion
 * factories, and each read of arguments builds a new Bundle.
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.User
import java.io.Serializable

class QrFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with equal title and ordinal compare equal.
   */
  private data class ActionQrToAccountEdit(
    val title: Int,
    val ordinal: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_qr_to_account_edit

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("title", this.title)
        result.putInt("ordinal", this.ordinal)
        return result
      }
  }

  private data class ActionQrToRequestFriend(
    val user: User
  ) : NavDirections {
    override val actionId: Int = R.id.action_qr_to_request_friend

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a User that implements both is stored as a
        // Parcelable under "user".
        if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          // This throws when arguments is read, not when actionQrToRequestFriend creates the
          // action.
          throw UnsupportedOperationException(User::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionQrToShare(
    val randomValue: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_qr_to_share

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("randomValue", this.randomValue)
        return result
      }
  }

  companion object {
    fun actionQrToAccountEdit(title: Int, ordinal: Int): NavDirections =
        ActionQrToAccountEdit(title, ordinal)

    fun actionQrToShare(randomValue: Int): NavDirections = ActionQrToShare(randomValue)

    /**
     * This action carries only its id and has an empty argument set.
     */
    fun actionQrToScanFriendQr(): NavDirections =
        ActionOnlyNavDirections(R.id.action_qr_to_scan_friend_qr)

    fun actionQrToRequestFriend(user: User): NavDirections = ActionQrToRequestFriend(user)
  }
}
