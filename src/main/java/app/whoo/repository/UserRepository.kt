/*
 * Declares user lookups and actions in two styles: flows that emit a Result, and suspend functions
 * called once. The get-style suspend calls return a Result, while the block calls return nothing.
 */
package app.whoo.repository

import app.whoo.api.response.BlockUsers
import app.whoo.api.response.Friends
import app.whoo.api.response.Room
import app.whoo.api.response.UserDetail
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    fun getUser(userName: String): Flow<Result<UserDetail>>
    fun getDetail(id: Long): Flow<Result<UserDetail>>

    /**
     * With no return value, a failure can only reach the caller as a thrown exception.
     */
    suspend fun block(userId: Long)

    suspend fun blockRelease(userId: Long)

    suspend fun getDetailV2(id: Long): Result<UserDetail>

    fun getDetailV2Flow(id: Long): Flow<Result<UserDetail>>

    /**
     * A room response without a room is a failure.
     */
    fun getUsersRoomMessage(userId: Long): Flow<Result<Room>>

    fun getPops(userId: Long, page: Int, limit: Int): Flow<Result<Friends>>

    fun getLeaderBoard(userId: Long): Flow<Result<Friends>>

    fun blockList(page: Int): Flow<Result<BlockUsers>>

    suspend fun getAppIcon(appIconTypeId: Long): Result<Unit>

}
