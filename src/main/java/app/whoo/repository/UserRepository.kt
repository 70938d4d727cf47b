package app.whoo.repository

import app.whoo.api.response.UserDetail
import kotlinx.coroutines.flow.Flow

interface UserRepository {

    fun getUser(userName: String): Flow<Result<UserDetail>>
    fun getDetail(id: Long): Flow<Result<UserDetail>>

    /**
     * Unlike the getters, these suspend directly and return no Result.
     */
    suspend fun block(userId: Long)

    suspend fun blockRelease(userId: Long)

}
