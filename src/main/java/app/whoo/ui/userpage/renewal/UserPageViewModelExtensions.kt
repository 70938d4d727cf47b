/*
 * Works out how the signed-in user stands toward a viewed user as one FriendState, where a
 * friendship record takes priority over block and private-mode flags.
 */
@file:JvmName("UserPageViewModelKt")

package app.whoo.ui.userpage.renewal

import app.whoo.api.response.User
import app.whoo.model.FriendState

/**
 * The first matching check wins: self, then any friendship record, then blocking, blocked and
 * private mode, so a friendship record hides the block flags.
 */
fun User.toFriendState(me: User): FriendState {
    return if (this.id == me.id) {
        FriendState.Own
    } else if (this.friendship != null) {
        if (FriendState.byValue(this.friendship.state) == FriendState.Approve) {
            FriendState.Approve
        } else if ((this.friendship.holdedAt ?: "").isNotEmpty()) {
            FriendState.Holding
        } else if (FriendState.byValue(this.friendship.state) == FriendState.Requested) {
            // The direction of the pending request decides who is waiting on whom
            if (this.friendship.userId == this.id && this.friendship.friendId == me.id.toInt()) {
                FriendState.Requested
            } else if (this.friendship.userId == me.id && this.friendship.friendId == this.id.toInt()) {
                FriendState.Requesting
            } else {
                FriendState.Nothing
            }
        } else FriendState.Nothing
    } else if (this.blockInformation?.isBlocking == true) {
        FriendState.Blocking
    } else if (this.blockInformation?.isBlocked == true) {
        FriendState.Blocked
    } else if (this.privateMode == true) {
        FriendState.PrivateMode
    } else FriendState.Nothing
}
