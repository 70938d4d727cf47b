package app.whoo.repository

import app.whoo.api.response.Errors
import app.whoo.api.response.Registered
import app.whoo.api.response.UserResponse
import kotlin.Result
import kotlinx.coroutines.flow.Flow

/**
 * Every operation wraps its outcome in Result inside a Flow; logout is the only one that emits no
 * Result.
 */
interface AccountRepository {

    fun validateUserName(userName: String): Flow<Result<Errors>>

    fun validateMail(mail: String): Flow<Result<Errors>>

    fun createAccount(mail: String, password: String, displayName: String, userName: String, profileImage: String): Flow<Result<UserResponse>>

    fun validateRegistration(): Flow<Result<Errors>>

    fun getRegisteredCount(): Flow<Result<Registered>>

    fun logout(): Flow<Unit>

    fun delete(): Flow<Result<Unit>>

    fun login(email: String, password: String): Flow<Result<UserResponse>>

}
