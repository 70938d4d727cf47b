/*
 * Maps integer friendship codes from -4 to 5 to states, each paired with a string resource to
 * display.
 */
package app.whoo.model

import app.whoo.R

enum class FriendState(val value: Int, val resId: Int) {
    PrivateMode(-4, R.string.privacy_setting_private_mode),
    Own(-3, R.string.friend_state_own),
    Nothing(-2, R.string.friend_state_nothing_or_rejected),
    Requesting(-1, R.string.friend_state_requesting),
    Requested(0, R.string.friend_state_requested),
    Approve(1, R.string.friend_state_approve),
    /**
     * Rejected shares its display string with Nothing.
     */
    Rejected(2, R.string.friend_state_nothing_or_rejected),
    Blocking(3, R.string.friend_state_blocking),
    Blocked(4, R.string.friend_state_blocked),
    /**
     * Holding uses 0 where the other states give a string resource id.
     */
    Holding(5, 0);

    companion object {
        /**
         * Scans every constant; null or an unmatched code returns null.
         */
        fun byValue(value: Int?): FriendState? {
            return values().find { it.value == value }
        }
    }
}
