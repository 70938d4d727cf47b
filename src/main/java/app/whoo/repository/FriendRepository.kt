package app.whoo.repository

import app.whoo.api.response.Friend
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Each call returns a Flow of Result, so failures arrive as values, not thrown exceptions.
 */
interface FriendRepository {

    fun getFriends(displayName: String): Flow<Result<Friends>>

    fun getRecommend(page: Int): Flow<Result<Friends>>

    fun getRequests(): Flow<Result<Friends>>

    fun request(friendId: Long): Flow<Result<FriendDetail>>

    fun delete(userId: Long): Flow<Result<Response<Void>>>

    /**
     * Suspends and returns nothing, unlike delete, which emits the raw response.
     */
    suspend fun deleteFriend(userId: Long)

    fun addFriend(userId: Long): Flow<Result<Friend>>
}
