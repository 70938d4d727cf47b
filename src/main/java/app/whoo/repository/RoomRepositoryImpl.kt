/*
 * Exposes the room list API as cold flows that emit one Result per collection, and each collection
 * makes a new list request.
 */
package app.whoo.repository

import app.whoo.api.RoomApi
import app.whoo.api.response.Rooms
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RoomRepositoryImpl @Inject constructor(
    private val roomApi: RoomApi
) : RoomRepository {

    override fun getRooms(): Flow<Result<Rooms>> = flow {
        try {
            val rooms = roomApi.list()
            emit(Result.success(rooms))
        } catch (e: Exception) {
            // Any Exception, including a failed request, becomes a failure value instead of ending
            // the flow.
            emit(Result.failure(e))
        }
    }

    override fun getHasUnreadMessagesCount(): Flow<Result<Boolean>> = flow {
        try {
            val rooms = roomApi.list()
            // Makes the same full list request as getRooms and keeps only its unread flag.
            emit(Result.success(
                rooms.hasUnreadMessagesCount
            ))
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }
}
