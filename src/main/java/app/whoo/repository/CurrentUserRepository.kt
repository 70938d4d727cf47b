package app.whoo.repository

import app.whoo.api.response.User
import kotlin.Result
import kotlinx.coroutines.flow.Flow

interface CurrentUserRepository {

    /**
     * Suspends and returns the user directly; getCurrentUser delivers it through a Flow instead.
     */
    suspend fun syncCurrentUser(): Result<User>

    fun getCurrentUser(): Flow<Result<User>>
    fun saveCurrentUser(user: User)
    suspend fun saveCurrentUserData(email: String, password: String)
    fun resetCurrentUser()
    fun update(value: HashMap<String, String>): Flow<Result<User>>
}
