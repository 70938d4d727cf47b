/*
 * Builds the navigation action from friend-QR scanning to the friend request screen, carrying the
 * friend's id name and User. The companion factory is the only way to create it, and the arguments
 * bundle is rebuilt on every read.
 */
package app.whoo.ui.qr

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.whoo.R
import app.whoo.api.response.User
import java.io.Serializable

class ScanFriendQrFragmentDirections private constructor() {
    private data class ActionScanFriendQrToRequestFriend(
        public val friendIdName: String,
        public val user: User
    ) : NavDirections {
        public override val actionId: Int = R.id.action_scan_friend_qr_to_request_friend

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("friendIdName", this.friendIdName)
                // User is stored as Parcelable if it implements that, otherwise as Serializable; a
                // type with neither throws when arguments are read, not when the action is
                // created.
                if (Parcelable::class.java.isAssignableFrom(User::class.java)) {
                    result.putParcelable("user", this.user as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(User::class.java)) {
                    result.putSerializable("user", this.user as Serializable)
                } else {
                    throw UnsupportedOperationException(User::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        public fun actionScanFriendQrToRequestFriend(friendIdName: String, user: User):
                NavDirections = ActionScanFriendQrToRequestFriend(friendIdName, user)
    }
}
