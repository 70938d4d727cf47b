package app.whoo.repository

import app.whoo.api.FriendApi
import app.whoo.api.FriendshipApi
import app.whoo.api.UserApi
import app.whoo.api.throwUnlessSuccessful
import app.whoo.api.request.FriendRequest
import app.whoo.api.response.Friends
import app.whoo.api.response.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The Flow methods emit exactly one Result each. The suspend methods throw instead, so a caller's
 * runCatching sees a non-2xx status as a failure.
 */
class FriendshipRepositoryImpl @Inject constructor(
    private val friendshipApi: FriendshipApi,
    private val friendApi: FriendApi,
    private val userApi: UserApi,
) : FriendshipRepository {

    /**
     * Requests sent to the current user that it has put on hold.
     */
    override fun getHoldings(page: Int): Flow<Result<Friends>> = flow {
        emit(Result.success(friendshipApi.friendshipList(STATE_HOLD, page)))
    }.catch { emit(Result.failure(it)) }

    /**
     * Requests the current user has sent and that are not yet answered.
     */
    override fun getRequests(page: Int): Flow<Result<Friends>> = flow {
        emit(Result.success(friendshipApi.friendshipList(STATE_REQUEST, page)))
    }.catch { emit(Result.failure(it)) }

    override fun holdFriendship(friendshipId: Long): Flow<Result<Response<Void>>> = flow {
        emit(Result.success(friendshipApi.holdFriendship(friendshipId)))
    }.catch { emit(Result.failure(it)) }

    override fun retireFriendship(id: Long): Flow<Result<Response<Void>>> = flow {
        emit(Result.success(friendshipApi.retireFriendship(id)))
    }.catch { emit(Result.failure(it)) }

    /**
     * Accepting a request is the same call as sending one back to its sender.
     */
    override suspend fun approve(user: User) {
        friendApi.request(FriendRequest(user.id))
    }

    /**
     * Needs the friendship the request made; a user without one fails.
     */
    override suspend fun hold(user: User) {
        val friendship = user.friendship ?: throw IllegalStateException("no friendship")
        friendshipApi.holdFriendship(friendship.id).throwUnlessSuccessful()
    }

    override suspend fun reject(user: User) {
        val friendship = user.friendship ?: throw IllegalStateException("no friendship")
        friendshipApi.rejectFriendship(friendship.id).throwUnlessSuccessful()
    }

    override suspend fun retire(user: User) {
        friendshipApi.retireFriendship(user.id).throwUnlessSuccessful()
    }

    override suspend fun block(user: User) {
        userApi.block(user.id).throwUnlessSuccessful()
    }

    override suspend fun cancelBlock(user: User) {
        userApi.blockRelease(user.id).throwUnlessSuccessful()
    }

    private companion object {
        const val STATE_HOLD = "hold"
        const val STATE_REQUEST = "request"
    }
}
