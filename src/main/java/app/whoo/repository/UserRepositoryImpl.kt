/*
 * Wraps UserApi calls so callers get Result values instead of thrown exceptions. Most read methods
 * return a cold Flow built with flow, so the API call runs again each time the flow is collected,
 * and it emits exactly one Result: success with the response, or failure from catch. getDetailV2
 * and getAppIcon do the same in a single suspend call through runCatching.
 */
package app.whoo.repository

import app.whoo.api.UserApi
import app.whoo.api.response.BlockUsers
import app.whoo.api.response.Friends
import app.whoo.api.response.Room
import app.whoo.api.response.UserDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
) : UserRepository {

    override fun getDetail(id: Long): Flow<Result<UserDetail>> = flow {
        emit(Result.success(userApi.detail(id)))
    }.catch {
        emit(Result.failure(it))
    }

    override fun getUser(userName: String): Flow<Result<UserDetail>> = flow {
        emit(Result.success(userApi.user(userName)))
    }.catch {
        emit(Result.failure(it))
    }

    /**
     * Unlike the other methods, block and blockRelease return nothing and let any exception from
     * the API call reach the caller.
     */
    override suspend fun block(userId: Long) {
        userApi.block(userId)
    }

    override suspend fun blockRelease(userId: Long) {
        userApi.blockRelease(userId)
    }

    override suspend fun getDetailV2(id: Long): Result<UserDetail> = runCatching {
        userApi.detailV2(id)
    }

    override fun getDetailV2Flow(id: Long): Flow<Result<UserDetail>> = flow {
        emit(Result.success(userApi.detailV2(id)))
    }.catch {
        emit(Result.failure(it))
    }

    override fun getUsersRoomMessage(userId: Long): Flow<Result<Room>> = flow {
        val response = userApi.room(userId)
        // A response without a room becomes a failure carrying the first error string, or "room
        // not found" when errors is null or empty.
        val room = response.room ?: throw Exception(response.errors?.firstOrNull() ?: "room not found")
        emit(Result.success(room))
    }.catch {
        emit(Result.failure(it))
    }

    override fun getPops(userId: Long, page: Int, limit: Int): Flow<Result<Friends>> = flow {
        emit(Result.success(userApi.pops(userId, page, limit)))
    }.catch {
        emit(Result.failure(it))
    }

    override fun getLeaderBoard(userId: Long): Flow<Result<Friends>> = flow {
        emit(Result.success(userApi.leaderBoard(userId)))
    }.catch {
        emit(Result.failure(it))
    }

    override fun blockList(page: Int): Flow<Result<BlockUsers>> = flow {
        emit(Result.success(userApi.blocks(page)))
    }.catch {
        emit(Result.failure(it))
    }

    override suspend fun getAppIcon(appIconTypeId: Long): Result<Unit> = runCatching {
        userApi.getAppIcon(appIconTypeId)
    }
}
