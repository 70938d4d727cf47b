/*
 * Turns a launching Intent into one DeepLink case, first by its "name" extra (friend, focus or
 * room with a numeric id), then by its data URI (password reset or user profile path), falling
 * back to Unsupported.
 */
package app.whoo.model

import android.content.Intent

sealed interface DeepLink {
    object Unsupported : DeepLink
    data class FriendRequest(val userName: String) : DeepLink
    data class NewFriend(val friendId: Long) : DeepLink
    data class BumpFocus(val friendId: Long) : DeepLink
    data class MessageList(val roomId: Long) : DeepLink

    data class ResetPassword(val token: String) : DeepLink
    companion object {
        fun parse(intent: Intent?): DeepLink {
            // A null intent or a missing "name" extra reaches the else branch; the three named
            // cases need an "id" extra holding a Long in decimal, since toLong throws otherwise.
            return when (intent?.getStringExtra("name") ?: "") {
                "friend" -> return NewFriend((intent?.getStringExtra("id") ?: "").toLong())
                "focus_friend" -> return BumpFocus((intent?.getStringExtra("id") ?: "").toLong())
                "room" -> return MessageList((intent?.getStringExtra("id") ?: "").toLong())
                else -> {
                    return if (intent?.data != null) {
                        // Only the last path segment is compared, so any path ending in
                        // password_reset qualifies; a missing token query parameter gives
                        // Unsupported.
                        if (intent.data?.lastPathSegment == "password_reset") {
                            // 端末に whoo がインストールされていてパスワードリセットの URL を開いた場合
                            val token = intent.data?.getQueryParameter("token")
                                ?: return Unsupported
                            ResetPassword(token = token)
                        } else {
                            // Needs exactly two segments with "users" first: /users/abc gives
                            // FriendRequest("abc"), while /users or /users/abc/def gives
                            // Unsupported.
                            if (intent.data?.pathSegments?.size == 2 && intent.data?.pathSegments?.get(
                                    0
                                )
                                == "users"
                            ) {
                                val userName = intent.data?.pathSegments?.get(1)
                                FriendRequest(userName = userName!!)
                            } else {
                                Unsupported
                            }
                        }
                    } else {
                        Unsupported
                    }
                }
            }
        }
    }
}
