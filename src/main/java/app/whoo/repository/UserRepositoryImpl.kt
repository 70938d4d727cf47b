package app.whoo.repository

import app.whoo.api.UserApi
import app.whoo.api.response.UserDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class UserRepositoryImpl @Inject constructor(
    private val userApi: UserApi,
) : UserRepository {

    /**
     * Any exception from the API call is emitted as a failed Result rather than thrown, so
     * collectors get one value either way.
     */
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
     * Unlike the lookups, API errors here propagate to the caller.
     */
    override suspend fun block(userId: Long) {
        userApi.block(userId)
    }

    override suspend fun blockRelease(userId: Long) {
        userApi.blockRelease(userId)
    }
}
