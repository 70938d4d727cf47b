/*
 * Holds one search result row: its username, friend state and user record.
 */
package app.whoo.model

import app.whoo.api.response.User

data class IdSearchListItem(
    val username: String,
    val friendState: FriendState,
    val user: User
)
