package app.whoo.repository

import app.whoo.api.response.Friends
import app.whoo.api.response.User
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import kotlin.Result

interface FriendshipRepository {
    fun getHoldings(
        page: Int
    ): Flow<Result<Friends>>

    fun getRequests(
        page: Int
    ): Flow<Result<Friends>>

    /**
     * Takes a friendship id, whereas retireFriendship takes a friend id.
     */
    fun holdFriendship(
        friendshipId: Long
    ): Flow<Result<Response<Void>>>

    fun retireFriendship(
        id: Long
    ): Flow<Result<Response<Void>>>

    /**
     * The calls below act on the friendship with user. Each returns normally on success and
     * throws on failure, including a non-2xx status.
     */
    suspend fun approve(user: User)

    suspend fun hold(user: User)

    suspend fun reject(user: User)

    suspend fun retire(user: User)

    suspend fun block(user: User)

    suspend fun cancelBlock(user: User)
}
