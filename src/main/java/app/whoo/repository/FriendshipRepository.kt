package app.whoo.repository

import app.whoo.api.response.Friends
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
        friendId: Long
    ): Flow<Result<Response<Void>>>
}
