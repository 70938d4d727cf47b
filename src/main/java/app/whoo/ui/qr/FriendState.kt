/*
 * Maps numeric relation codes to friend states, each with a display string; Nothing and Rejected
 * share the same text.
 */
package app.whoo.ui.qr

import androidx.annotation.StringRes
import app.whoo.R

enum class FriendState(private val value: Int, @StringRes val resId: Int) {


    Own(-3, R.string.friend_state_own), // 同じユーザの場合

    Nothing(-2, R.string.friend_state_nothing_or_rejected),    // なにもない場合


    Requesting(-1, R.string.friend_state_requesting),     // 自分がフレンドリクエストを出す途中


    Requested(0, R.string.friend_state_requested),        // 自分がフレンドリクエストを出した結果

    Approve(1, R.string.friend_state_approve),

    Rejected(2, R.string.friend_state_nothing_or_rejected),


    Blocking(3, R.string.friend_state_blocking),      // 自分がBlockしてる状態

    Blocked(4, R.string.friend_state_blocked),        // 相手がBlockしてる状態
    ;

    companion object {
        /**
         * Returns null for a null or unknown code. For example, byValue(2) gives Rejected and
         * byValue(5) gives null.
         */
        fun byValue(value: Int?): FriendState? = values().firstOrNull { value != null && it.value == value }
    }
}
