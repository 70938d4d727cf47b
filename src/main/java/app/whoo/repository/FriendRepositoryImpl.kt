package app.whoo.repository

import app.whoo.api.FriendApi
import app.whoo.api.UserApi
import app.whoo.api.request.FriendRequest
import app.whoo.api.response.Friend
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * Each Flow method emits exactly one value: the API result as success, or any upstream exception
 * as failure, so collectors need no try/catch.
 */
class FriendRepositoryImpl @Inject constructor(
    private val friendApi: FriendApi,
    private val userApi: UserApi
) : FriendRepository {

    override fun getFriends(displayName: String): Flow<Result<Friends>> = flow {
        emit(Result.success(friendApi.search(displayName)))
    }.catch { emit(Result.failure(it)) }

    override fun addFriend(userId: Long): Flow<Result<Friend>> = flow {
        // A null filename sends user_id as a plain form field, not a file part.
        val body = listOf(
            MultipartBody.Part.createFormData("user_id", null, userId.toString().toRequestBody())
        )

        emit(Result.success(friendApi.add(body)))
    }.catch { emit(Result.failure(it)) }

    /**
     * Unlike delete, failures here reach the caller as thrown exceptions.
     */
    override suspend fun deleteFriend(userId: Long) {
        friendApi.delete(userId)
    }

    /**
     * A Retrofit Response return does not throw on non-2xx status, so success may still hold an
     * error code.
     */
    override fun delete(userId: Long): Flow<Result<Response<Void>>> = flow {
        return@flow emit(Result.success(friendApi.delete(userId)))
    }.catch { emit(Result.failure(it)) }

    override fun request(friendId: Long): Flow<Result<FriendDetail>> = flow {
        emit(Result.success(friendApi.request(FriendRequest(friendId))))
    }.catch { emit(Result.failure(it)) }

    override fun getRequests(): Flow<Result<Friends>> = flow {
        emit(Result.success(friendApi.requests()))
    }.catch { emit(Result.failure(it)) }

    override fun getRecommend(page: Int): Flow<Result<Friends>> {
        return flow {
            emit(Result.success(friendApi.recommend(page)))
        }.catch { emit(Result.failure(it)) }
    }
}
