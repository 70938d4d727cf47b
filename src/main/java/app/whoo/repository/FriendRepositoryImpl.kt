/*
 * Wraps the friend and user network calls (search, add, delete, requests, recommendations, lists,
 * history, best friends and location sharing) so callers get each result or error in one form.
 * Most methods return a cold Flow that sends a single request each time it is collected and emits
 * one Result: success with the response, or a failure built by catch from any thrown exception.
 * The suspend methods use runCatching for the same Result shape without a Flow. deleteFriend and
 * getUserFriendsFlow do not wrap errors, so their exceptions reach the caller. Beyond the two
 * injected APIs, no state is kept between calls.
 */
package app.whoo.repository

import app.whoo.api.FriendApi
import app.whoo.api.UserApi
import app.whoo.api.throwUnlessSuccessful
import app.whoo.api.request.FriendRequest
import app.whoo.api.response.Friend
import app.whoo.api.response.FriendDetail
import app.whoo.api.response.Friends
import app.whoo.api.response.FriendsLocationSharings
import app.whoo.api.response.FriendsYourWorld
import app.whoo.api.response.User
import app.whoo.ui.userpage.ghostmode.Mode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class FriendRepositoryImpl @Inject constructor(
    private val friendApi: FriendApi,
    private val userApi: UserApi
) : FriendRepository {

    override fun getFriends(displayName: String): Flow<Result<Friends>> = flow {
        // Nothing is sent until collection, and collecting twice sends the request twice; an error
        // thrown by search is emitted as a failure rather than ending the flow with an exception.
        emit(Result.success(friendApi.search(displayName)))
    }.catch { emit(Result.failure(it)) }

    override fun addFriend(userId: Long): Flow<Result<Friend>> = flow {
        // With no filename, the id is a plain form field, so userId 42 is sent as the text "42".
        val body = listOf(
            MultipartBody.Part.createFormData("user_id", null, userId.toString().toRequestBody())
        )

        emit(Result.success(friendApi.add(body)))
    }.catch { emit(Result.failure(it)) }

    /**
     * Unlike delete, failures here reach the caller as thrown exceptions, an error status as an
     * HttpException.
     */
    override suspend fun deleteFriend(userId: Long) {
        friendApi.delete(userId).throwUnlessSuccessful()
    }

    /**
     * An error status is emitted as a failure holding an HttpException, so success always holds a
     * 2xx response.
     */
    override fun delete(id: Long): Flow<Result<Response<Void>>> = flow {
        return@flow emit(Result.success(friendApi.delete(id).throwUnlessSuccessful()))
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

    /**
     * Any exception thrown by list, such as an HTTP or IO error, comes back as Result.failure
     * instead of being thrown.
     */
    override suspend fun getList(): Result<Friends> = runCatching {
        friendApi.list()
    }

    override fun getListFlow(): Flow<Result<Friends>> = flow {
        emit(Result.success(friendApi.list()))
    }.catch { emit(Result.failure(it)) }


    /**
     * Keeps only the id and profile image of each friend; a failure from getList passes through
     * unchanged, and an empty list gives an empty success.
     */
    override suspend fun fetchFriends(): Result<List<app.whoo.model.Friend>> = getList().map { friends ->
        friends.friends.map { app.whoo.model.Friend(id = it.id, icon = it.profileImage) }
    }

    override suspend fun getListFriendHistory(): Result<Friends> = runCatching {
        friendApi.history()
    }

    override fun getListFriendHistoryFlow(): Flow<Result<Friends>> = flow {
        emit(Result.success(friendApi.history()))
    }.catch { emit(Result.failure(it)) }

    override fun getBestFriends(): Flow<Result<Friends>> = flow {
        emit(Result.success(friendApi.best()))
    }.catch { emit(Result.failure(it)) }


    /**
     * With no catch, an error from userApi.friends ends the flow with an exception at the
     * collector; nextPage is passed to the API as given, including null.
     */
    override fun getUserFriendsFlow(id: Long, nextPage: Int?): Flow<Friends> = flow {
        emit(userApi.friends(id, nextPage))
    }

    override fun getListFriendsLocationSharing(): Flow<Result<FriendsLocationSharings>> = flow {
        emit(Result.success(friendApi.locationSharings()))
    }.catch { emit(Result.failure(it)) }


    override fun updateFriendsLocationSharing(
        mode: Mode,
        userIds: List<Long>,
        expireTimeInMs: Int?
    ): Flow<Result<FriendsLocationSharings>> = flow {
        // A null filename makes these plain form fields; [3, 7] is sent as "3,7".
        val body = listOfNotNull(
            MultipartBody.Part.createFormData("location_sharing[mode]", null, mode.value.toString().toRequestBody()),
            MultipartBody.Part.createFormData("location_sharing[user_ids]", null, userIds.joinToString(",").toRequestBody()),
            expireTimeInMs?.let {
                MultipartBody.Part.createFormData("location_sharing[expire_time_in_ms]", null, it.toString().toRequestBody())
            }
        )
        emit(Result.success(friendApi.updateLocationSharings(body)))
    }.catch { emit(Result.failure(it)) }

    override suspend fun getFriendsYourWorlds(userId: Long): Result<FriendsYourWorld> = runCatching {
        userApi.yourWorld(userId)
    }
}
