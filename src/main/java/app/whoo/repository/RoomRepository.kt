/*
 * Exposes an unread-messages flag and the room list as flows of Result.
 */
package app.whoo.repository

import app.whoo.api.response.Rooms
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface RoomRepository {

    fun getHasUnreadMessagesCount(): Flow<Result<Boolean>>

    fun getRooms(): Flow<Result<Rooms>>
}
